package com.evrotra.translate.camera.voice.text.photo.translator.model

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Registered with Hilt's view-model maps (OfflineTransViewModel_HiltModules); it holds no state of
 * its own.
 */
class OfflineTransViewModel @Inject constructor() : ViewModel()
