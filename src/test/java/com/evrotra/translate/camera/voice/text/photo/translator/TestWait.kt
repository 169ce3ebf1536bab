package com.evrotra.translate.camera.voice.text.photo.translator

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Idles the main looper until [done] holds, for up to 30 s of real time: background requests and
 * class loading are slow on a loaded machine.
 */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        // Each round advances the looper by 20 ms. The short sleep gives background threads real
        // time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(5)
    }
    fail("timed out waiting for $what")
}
