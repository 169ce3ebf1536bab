// Stand-in for ML Kit (not served here): keeps the set of "downloaded" models in process memory.
// Downloads succeed at once; the English translation model is present from the start, as in ML Kit.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import java.util.LinkedHashSet;
import java.util.Set;

public final class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private final Set<RemoteModel> downloaded = new LinkedHashSet<>();

    private RemoteModelManager() {
        downloaded.add(new TranslateRemoteModel.Builder("en").build());
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        // Marks the model downloaded at once, ignoring conditions; ML Kit downloads it first.
        synchronized (downloaded) {
            downloaded.add(model);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> deleteDownloadedModel(RemoteModel model) {
        synchronized (downloaded) {
            downloaded.remove(model);
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> isModelDownloaded(RemoteModel model) {
        return Tasks.forResult(isDownloaded(model));
    }

    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        Set<T> result = new LinkedHashSet<>();
        synchronized (downloaded) {
            for (RemoteModel m : downloaded) {
                if (type.isInstance(m)) result.add(type.cast(m));
            }
        }
        return Tasks.forResult(result);
    }

    /** Synchronous check used by the translator stand-in. */
    public boolean isDownloaded(RemoteModel model) {
        synchronized (downloaded) {
            return downloaded.contains(model);
        }
    }
}
