/*
 * Tracks on-device ML Kit translation models as two LiveData lists of language codes. The
 * downloaded list is read from RemoteModelManager. The pending list is kept in FastSave as a
 * comma-joined string so it survives restarts. downloadLanguage marks a code pending before the
 * download starts, clears it on success or failure and then refreshes. fetchDownloadedModels also
 * drops any pending code that is already downloaded. Construction starts an initial fetch, and all
 * publishing uses postValue so it works from any callback thread.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.appizona.yehiahd.fastsave.FastSave
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LanguageModelRepository @Inject constructor() {

    private val modelManager = RemoteModelManager.getInstance()

    /**
     * Both lists start empty, so observers get a non-null value before the first fetch completes.
     */
    private val _downloadedModels = MutableLiveData<List<String>>(emptyList())
    val downloadedModels: LiveData<List<String>> = _downloadedModels

    private val _pendingModels = MutableLiveData<List<String>>(emptyList())
    val pendingModels: LiveData<List<String>> = _pendingModels

    init {
        fetchDownloadedModels()
    }

    // ── Persistence helpers ──────────────────────────────────────────────────

    private fun loadPendingCodes(): MutableSet<String> {
        // An empty stored string means no pending codes, and blank pieces are dropped, so "fr,,de"
        // yields {fr, de}.
        val raw = FastSave.getInstance()
            .getString(MyApplication.KEY_PENDING_CODES, "") ?: ""
        return if (raw.isEmpty()) mutableSetOf()
        else raw.split(",").filter { it.isNotBlank() }.toMutableSet()
    }

    private fun savePendingCodes(codes: Set<String>) {
        FastSave.getInstance().saveString(
            MyApplication.KEY_PENDING_CODES,
            codes.joinToString(",")
        )
    }

    /**
     * Each change reloads the stored set, edits it, saves it and publishes it, which keeps storage
     * and pendingModels in step. Adding a code that is already present changes nothing.
     */
    private fun addPendingCode(code: String) {
        val codes = loadPendingCodes()
        codes.add(code)
        savePendingCodes(codes)
        _pendingModels.postValue(codes.toList())
    }

    private fun removePendingCode(code: String) {
        val codes = loadPendingCodes()
        codes.remove(code)
        savePendingCodes(codes)
        _pendingModels.postValue(codes.toList())
    }

    // ── MLKit helpers ────────────────────────────────────────────────────────

    fun fetchDownloadedModels() {
        modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener { models ->
                val downloadedCodes = models.map { it.language }

                // Clear any pending codes that are now confirmed downloaded
                val pending = loadPendingCodes()
                // With pending {de, fr} and downloaded [de, en], resolved is {de}, so only de is
                // cleared and fr stays pending.
                val resolved = pending.intersect(downloadedCodes.toSet())
                if (resolved.isNotEmpty()) {
                    resolved.forEach { removePendingCode(it) }
                }

                _downloadedModels.postValue(downloadedCodes)
                // The set is re-read after the removals so the published list matches what is now
                // stored.
                _pendingModels.postValue(loadPendingCodes().toList())
            }
            .addOnFailureListener { e ->
                Log.e("REPOSITORY", "Failed to fetch models: ${e.message}")
            }
    }

    fun downloadLanguage(langCode: String, downloadCompleted: ((Boolean) -> Unit)? = null) {
        // Ignore duplicate requests
        if (loadPendingCodes().contains(langCode)) return
        // An unrecognised tag also returns before any state changes, and the callback is not
        // invoked.
        val mlKitLang = TranslateLanguage.fromLanguageTag(langCode) ?: return

        addPendingCode(langCode)

        val model = TranslateRemoteModel.Builder(mlKitLang).build()
        // Default DownloadConditions set no Wi-Fi or charging requirement.
        modelManager.download(model, DownloadConditions.Builder().build())
            .addOnSuccessListener {
                removePendingCode(langCode)
                fetchDownloadedModels()
                downloadCompleted?.invoke(true)
            }
            .addOnFailureListener { e ->
                Log.e("REPOSITORY", "Download failed: $langCode", e)
                // The pending mark is cleared on failure too, so the same language can be
                // requested again.
                removePendingCode(langCode)
                fetchDownloadedModels()
                downloadCompleted?.invoke(false)
            }
    }

    fun deleteLanguage(langCode: String) {
        val mlKitLang = TranslateLanguage.fromLanguageTag(langCode) ?: return
        // The pending mark is removed before deletion, and the refresh below runs whether or not
        // the deletion succeeded.
        removePendingCode(langCode)
        val model = TranslateRemoteModel.Builder(mlKitLang).build()
        modelManager.deleteDownloadedModel(model)
            .addOnCompleteListener {
                fetchDownloadedModels()
            }
    }
}
