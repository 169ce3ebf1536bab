// Stand-in for ML Kit on-device translation (not served here): cannot really translate, so the
// result is "[<target>] " + text; fails with MlKitException when the source or target model is
// not downloaded (see RemoteModelManager) or after close().
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

/**
 * Returns "[target] " plus the unchanged input instead of a translation.
 */
public class Translator {
    private final TranslatorOptions options;
    private volatile boolean closed;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<String> translate(String text) {
        if (closed) {
            return Tasks.forException(new MlKitException("Translator has been closed", MlKitException.INVALID_ARGUMENT));
        }
        RemoteModelManager manager = RemoteModelManager.getInstance();
        for (String lang : new String[] {options.getSourceLanguage(), options.getTargetLanguage()}) {
            if (!manager.isDownloaded(new TranslateRemoteModel.Builder(lang).build())) {
                return Tasks.forException(new MlKitException(
                        "Translation model for '" + lang + "' is not downloaded", MlKitException.NOT_FOUND));
            }
        }
        return Tasks.forResult("[" + options.getTargetLanguage() + "] " + text);
    }

    public Task<Void> downloadModelIfNeeded() {
        return downloadModelIfNeeded(new DownloadConditions.Builder().build());
    }

    /**
     * The conditions are ignored, so both downloads succeed at once whatever the network state,
     * unlike ML Kit. The returned task covers only the target download.
     */
    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        RemoteModelManager manager = RemoteModelManager.getInstance();
        manager.download(new TranslateRemoteModel.Builder(options.getSourceLanguage()).build(), conditions);
        return manager.download(new TranslateRemoteModel.Builder(options.getTargetLanguage()).build(), conditions);
    }

    public void close() {
        closed = true;
    }
}
