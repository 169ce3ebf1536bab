/*
 * Drives on-device translation with ML Kit: the source text, source language and target language
 * feed a mediator that reruns translate() whenever any of them changes, and publishes the latest
 * task's result or error. Translator clients are kept in a small LRU cache keyed by their options,
 * and each is closed when it leaves the cache or the model is cleared. modelState merges the
 * repository's downloaded and pending model lists into one pair. Downloading and deleting models
 * are handed to the repository by language code.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.model

import android.util.Log
import android.util.LruCache
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import com.evrotra.translate.camera.voice.text.photo.translator.repo.LanguageModelRepository
import java.util.Locale
import javax.inject.Inject

class LanguageViewModel @Inject constructor(private val repository: LanguageModelRepository) : ViewModel() {

    /**
     * Exactly one field is set by the completion listener below; an empty input still yields
     * result "" rather than an error.
     */
    inner class ResultOrError {
        var result: String?
        var error: Exception?

        constructor(result: String?, e: Exception?) {
            this.result = result
            error = e
        }
    }

    /**
     * A lookup of a missing key calls create, so callers never see null; at most NUM_TRANSLATORS
     * clients are held.
     */
    private val translators = object : LruCache<TranslatorOptions, Translator>(NUM_TRANSLATORS) {
        override fun create(options: TranslatorOptions): Translator {
            return Translation.getClient(options)
        }

        override fun entryRemoved(
            evicted: Boolean,
            key: TranslatorOptions,
            oldValue: Translator,
            newValue: Translator?
        ) {
            // Runs both on LRU eviction and on evictAll, so every client that leaves the cache is
            // closed here.
            oldValue.close()
        }
    }

    private val sourceLang = MutableLiveData<LangData>()
    private val targetLang = MutableLiveData<LangData>()
    private val sourceText = MutableLiveData<String>()
    private val translatedText = MediatorLiveData<ResultOrError>()
    /** The newest translation; an older one that finishes later is not published. */
    private var latestTranslation: Task<String>? = null
    private val firstLangCode = MutableLiveData<String>()
    private val secondLangCode = MutableLiveData<String>()

    /**
     * First list is downloaded models, second is pending ones.
     */
    val modelState = MediatorLiveData<Pair<List<String>, List<String>>>()

    /**
     * Each entry carries the ML Kit language value in mLang, with all other fields left at their
     * defaults.
     */
    val availableLanguages: List<LangData> = TranslateLanguage.getAllLanguages().map { LangData(it) }

    init {
        modelState.addSource(
            repository.downloadedModels
        ) {
            // Whichever list changes, the other is read from the repository's current value, with
            // null treated as an empty list.
            modelState.value = Pair(it, (repository.pendingModels.value ?: emptyList()))
        }

        modelState.addSource(
            repository.pendingModels
        ) {
            modelState.value = Pair((repository.downloadedModels.value ?: emptyList()), it)
        }
    }

    init {
        // Makes translatedText respond to changes of sourceText, sourceLang and targetLang
        // by translating again and publishing the result or the error.
        val resultOrError =
            OnCompleteListener<String> { task ->
                if (task !== latestTranslation) return@OnCompleteListener
                if (task.isSuccessful) {
                    translatedText.value = ResultOrError(task.result, null)
                } else {
                    translatedText.value = ResultOrError(null, task.exception)
                }
            }

        // The emitted text is not used directly; translate() reads all three inputs itself, so the
        // current language values apply.
        translatedText.addSource(
            sourceText
        ) { input: String ->
            latestTranslation = translate().addOnCompleteListener(
                resultOrError
            )
        }

        // Language changes reuse the same listener, so a result from an earlier input is dropped
        // once a newer task exists.
        val translateOnLangChange =
            Observer<LangData> { latestTranslation = translate().addOnCompleteListener(resultOrError) }
        translatedText.addSource(sourceLang, translateOnLangChange)
        translatedText.addSource(targetLang, translateOnLangChange)
    }

    /**
     * Equality and hash use only the code, but ordering uses the display name, so two codes with
     * the same display name compare as 0 while not being equal.
     */
    class Language(
        val code: String
    ) :
        Comparable<Language> {
        private val displayName: String
            /**
             * Computed on every access from the default locale, so ordering can change with the
             * device language.
             */
            private get() = Locale(code).displayName

        override fun equals(obj: Any?): Boolean {
            if (obj === this) {
                return true
            }
            if (obj !is Language) {
                return false
            }
            return obj.code == code
        }

        override fun hashCode(): Int {
            return code.hashCode()
        }

        override fun toString(): String {
            return "$code - $displayName"
        }

        override operator fun compareTo(other: Language): Int {
            return displayName.compareTo(other.displayName)
        }
    }

    /**
     * These getters hand out the mutable holders; setting a value on the source or target language
     * or the text triggers a new translation.
     */
    fun getSourceLang(): MutableLiveData<LangData> {
        return sourceLang
    }

    fun getTargetLang(): MutableLiveData<LangData> {
        return targetLang
    }

    fun getSourceText(): MutableLiveData<String> {
        return sourceText
    }

    fun getTranslatedText(): MediatorLiveData<ResultOrError> {
        return translatedText
    }

    fun getFirstLangCode(): MutableLiveData<String> {
        return firstLangCode
    }

    fun getSecondLangCode(): MutableLiveData<String> {
        return secondLangCode
    }

    fun fetchDownloadedModels() {
        repository.fetchDownloadedModels()
    }

    /**
     * The optional callback is passed through to the repository unchanged.
     */
    internal fun downloadLanguage(language: LangData, downloadCompleted: ((Boolean) -> Unit)? = null) {
        repository.downloadLanguage(
            langCode = language.mLangCode,
            downloadCompleted = downloadCompleted
        )
    }

    internal fun deleteLanguage(language: LangData) {
        repository.deleteLanguage(
            langCode = language.mLangCode
        )
    }

    /**
     * Returns an already completed task holding "" when either language is unset or the text is
     * null or empty, e.g. text "" with both languages set.
     */
    @VisibleForTesting
    fun translate(): Task<String> {
        val text = sourceText.value
        val source = sourceLang.value
        val target = targetLang.value
        if (source == null || target == null
            || text == null || text.isEmpty()
        ) {
            return Tasks.forResult("")
        }

        // Both codes must be tags that fromLanguageTag recognises; a null result makes !! throw.
        val sourceLangCode: String = TranslateLanguage.fromLanguageTag(source.mLangCode)!!
        val targetLangCode: String = TranslateLanguage.fromLanguageTag(target.mLangCode)!!
        val options: TranslatorOptions =
            TranslatorOptions.Builder()
                .setSourceLanguage(sourceLangCode)
                .setTargetLanguage(targetLangCode)
                .build()
        // Options with the same language pair reuse one client; a fourth distinct pair evicts and
        // closes the least recently used one.
        val translator: Translator = translators[options]

        // A successful task is passed through as is; a failure is logged and rewrapped with its
        // own exception, or a generic one when that is null.
        return translator.translate(text).continueWithTask { task ->
            if (!task.isSuccessful) {
                Log.d("Offline", "Error: ${task.exception?.message}")
                Tasks.forException(
                    task.exception ?: Exception("Translation failed")
                )
            } else {
                task
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closes every cached translator through entryRemoved.
        translators.evictAll()
    }

    companion object {
        private const val NUM_TRANSLATORS = 3
    }
}
