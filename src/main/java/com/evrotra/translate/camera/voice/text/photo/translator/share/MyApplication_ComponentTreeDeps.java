/*
 * Empty final class with no members or state.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.share;

public final class MyApplication_ComponentTreeDeps {
}
