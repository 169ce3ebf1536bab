/*
 * Shows a yes/no confirmation dialog built from the dialog_content layout, filling in the header
 * and content text given at construction. Tapping "no" only closes the dialog. Tapping "yes"
 * closes it and then runs the caller's callback, so the callback never fires on cancel or on "no".
 */
package com.evrotra.translate.camera.voice.text.photo.translator.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evrotra.translate.camera.voice.text.photo.translator.R;
import com.evrotra.translate.camera.voice.text.photo.translator.share.DisplayMetricsHandler;

public class DialogBuilder {
    private final String header, content;

    public DialogBuilder(String header, String content) {
        this.header = header;
        this.content = content;
    }

    public void build(final Activity activity, final OnCallBackListener onCallBackListener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_content);
        // The width is the screen width minus 50, and the height wraps its content.
        dialog.getWindow().setLayout(DisplayMetricsHandler.getScreenWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        // The back button can cancel the dialog, but touches outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TextView headerView = dialog.findViewById(R.id.header);
        TextView contentView = dialog.findViewById(R.id.content);
        headerView.setText(header);
        contentView.setText(content);
        Button yesButton = dialog.findViewById(R.id.yes);
        TextView noButton = dialog.findViewById(R.id.no);
        noButton.setOnClickListener(v -> dialog.dismiss());
        yesButton.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the callback always sees it
            // closed.
            dialog.dismiss();
            onCallBackListener.onCallBack();
        });
    }

    public interface OnCallBackListener {
        void onCallBack();
    }
}
