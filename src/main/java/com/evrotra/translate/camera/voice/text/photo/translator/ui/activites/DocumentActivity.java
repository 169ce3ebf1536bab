/*
 * Shows a document translation web page in a WebView and routes the page's file uploads through
 * the system chooser. onCreate asks for storage read permission on older Android, sets up the
 * toolbar and the WebView, then loads the page. The WebChromeClient stores the page's upload
 * callback in mUploadMessage and launches the chooser, and onActivityResult later answers that
 * callback with the picked URIs. A failed main page, a denied permission or a null chooser result
 * while an upload is pending each close the activity.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.evrotra.translate.camera.voice.text.photo.translator.R;
import com.evrotra.translate.camera.voice.text.photo.translator.share.LocaleHelper;
import com.evrotra.translate.camera.voice.text.photo.translator.ui.AdsHelper;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Hosts the web translator's document page in a WebView and bridges its file picker to the system
 * chooser; below Android 13 it needs storage read permission to stay open.
 */
public class DocumentActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    WebView webView;
    private ProgressBar progressBar;

    /**
     * Request code for the chooser launched from onShowFileChooser; onActivityResult matches on
     * it.
     */
    private int FILECHOOSER_RESULTCODE = 1;
    /**
     * Request code passed to EasyPermissions for the storage read request; neither permission
     * callback checks it.
     */
    private int REQUEST_STORAGE = 2;
    /**
     * Upload callback handed over by the WebView; it is null until the page first opens a file
     * picker, and onActivityResult answers it.
     */
    private ValueCallback<Uri[]> mUploadMessage=null;

    /**
     * Base address of the page; makeUrl appends the fragment that opens the document view.
     */
    public static final String URL = "https://translate.google.com";

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A chooser result with no pending upload callback gets the default handling; every other
        // result is treated as an answer for the page.
        if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // A null intent, which is what a cancelled chooser gives, closes the activity without
        // answering the page's callback.
        if (data == null) {
            finish();
            return;
        }

        // Several picked files come as clip data with no data URI; one file comes as the data URI.
        ClipData clip = data.getClipData();
        // With no clip data, the single URI is parsed from the data string and becomes the whole
        // result.
        Uri imgData = clip == null ? Uri.parse(data.getDataString()) : clip.getItemAt(0).getUri();
        Uri[] result = new Uri[]{imgData};
        // Example: three picked files give clip data with three items, so result is rebuilt with
        // length 3 and holds the URIs in clip order.
        if (clip != null) {
            result = new Uri[clip.getItemCount()];
            for (int i = 0; i < result.length; i++) result[i] = clip.getItemAt(i).getUri();
        }
        Log.i("DocumentActivity", " - " + imgData + " - ");
        // Completes the page's pending file input with the chosen URIs.
        mUploadMessage.onReceiveValue(result);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.INSTANCE.onCreate(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_document);
        // Below Android 13 denial ends the activity through onPermissionsDenied, so the screen is
        // usable only with storage read permission granted. From 13 on that permission is never
        // granted and the system chooser needs none, so none is asked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(this,
                REQUEST_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .setRationale(getResources().getString(R.string.give_permission))
                .setPositiveButtonText(getResources().getString(R.string.ok))
                .setNegativeButtonText(getResources().getString(R.string.cancel))
                .build());

        TextView title = findViewById(R.id.title);
        title.setText(getResources().getString(R.string.document_translate));

        findViewById(R.id.back).setOnClickListener(v -> finish());
        // AdsHelper opens the purchase screen for users who are not premium and returns false;
        // only then is the button marked selected.
        findViewById(R.id.noAds).setOnClickListener(v -> {
            if (!(AdsHelper.onClickAds(DocumentActivity.this)))
                findViewById(R.id.noAds).setSelected(true);
        });
        progressBar = findViewById(R.id.progress);
        webView = findViewById(R.id.webview);
        // JavaScript and DOM storage let the web page run its scripts; file and content access let
        // the WebView read file and content URIs.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            // A failure of the main page shows a toast and closes the activity; a failed
            // subresource (an image, a script) leaves the loaded page open.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) return;
                progressBar.setVisibility(View.GONE);
                Toast.makeText(DocumentActivity.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                finish();
                Log.i("DocumentActivity", error.getDescription() + " | errorCode: " + error.getErrorCode() + " | failingUrl: " + request.getUrl());
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Keeps the callback for onActivityResult; a newer picker request replaces one
                // that was never answered.
                mUploadMessage = filePathCallback;

                // The WebView builds this intent from the page's file input parameters.
                Intent i = fileChooserParams.createIntent();
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);

                // Returning true tells the WebView that this activity will call filePathCallback
                // later.
                return true;
            }
        });

        webView.loadUrl(makeUrl());
    }

    /**
     * Opens the document mode with automatic source detection and English as the target, both set
     * in the URL fragment.
     */
    private String makeUrl() {
        return URL + "/#view=home&op=docs&sl=auto&tl=en";
    }


    /**
     * Nothing to do on grant, because onCreate already loads the page.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Called by EasyPermissions for a denied request; any denial closes the activity, whatever the
     * request code.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        finish();
    }
}
