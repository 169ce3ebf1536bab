/*
 * AndroidX FileProvider subclass with no added behavior, giving this package its own provider
 * class.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.utils.easy_image;

import androidx.core.content.FileProvider;

public class EasyImageFileProvider extends FileProvider {
}
