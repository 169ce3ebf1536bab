/*
 * Checks the saved premium flag and sends users who are not premium to the purchase screen.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui;

import android.app.Activity;
import android.content.Intent;

import com.appizona.yehiahd.fastsave.FastSave;
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication;
import com.evrotra.translate.camera.voice.text.photo.translator.ui.activites.PurchaseActivity;

public class AdsHelper {
    /**
     * Returns true only for premium users; a missing flag counts as not premium, opens
     * PurchaseActivity and returns false.
     */
    public static boolean onClickAds(Activity activity) {
        if (!FastSave.getInstance().getBoolean(MyApplication.Companion.getPREMIUM_USER(), false)) {
            activity.startActivity(new Intent(activity, PurchaseActivity.class));
            return false;
        } else {
            return true;
        }
    }
}
