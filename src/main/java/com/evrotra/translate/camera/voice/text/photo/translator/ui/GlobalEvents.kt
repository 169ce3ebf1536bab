/*
 * Acts as an app-wide event hub. It mirrors the language-selection state into both LiveData and
 * StateFlow, and it forwards ad-shown events as a collapse signal on a channel.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GlobalEvents : AppOpenAds.AdEvent {
    /**
     * Every update is launched on the main dispatcher, so callers on any thread can publish, and
     * LiveData is only written on the main thread.
     */
    private val localScope = CoroutineScope(Dispatchers.Main)
    val openLangSelectingLiveData = MutableLiveData<Boolean>()
    private val _openLangSelectingFlow = MutableStateFlow(false)
    val openLangSelectingFlow: StateFlow<Boolean> = _openLangSelectingFlow.asStateFlow()
    /**
     * A default Channel has no buffer, so each send suspends until a collector receives it, and
     * each value reaches one receiver.
     */
    val collapseChannel = Channel<Boolean>()

    private fun setCollapseChannel(collapse: Boolean) {
        // The send runs inside a launch, so onAdShown returns immediately even if no collector is
        // waiting.
        localScope.launch {
            collapseChannel.send(collapse)
        }
    }

    fun setSelectLangAction(isActivityOpen: Boolean) {
        localScope.launch {
            openLangSelectingLiveData.value = isActivityOpen
            // Setting the StateFlow to the value it already holds emits nothing new, while
            // LiveData observers are still notified.
            _openLangSelectingFlow.value = isActivityOpen
        }
    }

    override fun onAdShown() {
        setCollapseChannel(true)
    }

}
