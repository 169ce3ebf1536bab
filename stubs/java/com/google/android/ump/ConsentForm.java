// Stand-in for the Google User Messaging Platform (not served here): holds the form-dismissed
// callback type; no form is ever shown.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
