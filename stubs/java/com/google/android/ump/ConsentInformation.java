// Stand-in for the Google User Messaging Platform (not served here): consent is never required,
// privacy options are not required, ads may be requested; updates succeed at once (posted).
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Gives fixed answers: consent not required, privacy options not required, ads allowed, no form
 * available. Unlike the User Messaging Platform, it makes no request: requestConsentInfoUpdate
 * ignores its parameters, never calls onFailure and posts onSuccess to the main thread.
 */
public class ConsentInformation {

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
        private ConsentStatus() {}
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    ConsentInformation() {}

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        if (onSuccess != null) new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public int getConsentStatus() { return ConsentStatus.NOT_REQUIRED; }

    public boolean canRequestAds() { return true; }

    public boolean isConsentFormAvailable() { return false; }
}
