/*
 * Robolectric tests that drive the splash, onboarding and purchase screens. Each screen is built
 * from the intent the one before it started, and the main Looper's clock is moved forward so that
 * posted delays fire. The tests check four things: a first run goes to onboarding and a later run
 * goes to MainActivity; shared text reaches MainActivity as "contentReceive"; the onboarding
 * buttons lead to purchase or main; and restore reports the PREMIUM_USER flag through a toast.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.content.Intent
import android.os.Looper
import com.appizona.yehiahd.fastsave.FastSave
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 1, 2 and 13: splash, onboarding and the purchase screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Moves the paused main Looper's clock forward by whole seconds and runs every task that falls
     * due, so delayed handlers fire without real waiting.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Starts the splash with [intent] and returns the intent it hands on after its delay. */
    private fun splash(intent: Intent? = null): Intent {
        // setup() takes the activity through create, start and resume, which schedules the
        // splash's delayed hand-off.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Three seconds must cover the splash delay. If the splash waits longer, isFinishing is
        // still false and the assertion fails before any intent is read.
        idleFor(3)
        assertTrue(splash.isFinishing)
        // nextStartedActivity removes the most recent started intent from the shadow's queue, so a
        // second call would not see the same intent again.
        return shadowOf(splash).nextStartedActivity
    }

    /**
     * One second after setup lets the onboarding screen's posted UI work run before its views are
     * read.
     */
    private fun onBoarding(intent: Intent): OnBoardingActivity =
        Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get().also { idleFor(1) }

    @Test
    fun firstRunShowsOnboardingThenLaterRunsTheMainScreen() {
        val first = splash()
        assertEquals(OnBoardingActivity::class.java.name, first.component?.className)
        val onBoarding = onBoarding(first)
        // Compares the title with the string resource, so the check holds in any locale the
        // resources provide.
        assertEquals(onBoarding.getString(R.string.languages_translator),
            onBoarding.findViewById<android.widget.TextView>(R.id.prem_title).text.toString())

        // A second splash in the same test sees the state left by the first pass, so this time it
        // routes straight to MainActivity.
        assertEquals(MainActivity::class.java.name, splash().component?.className)
    }

    @Test
    fun sharedTextReachesTheMainScreenThroughOnboarding() {
        // The text enters through ACTION_SEND with EXTRA_TEXT. The splash passes it to onboarding,
        // which must hand it on when the screen is closed.
        val shared = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello")
        val onBoarding = onBoarding(splash(shared))
        onBoarding.findViewById<android.view.View>(R.id.img_close).performClick()
        val main = shadowOf(onBoarding).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("hello", main.getStringExtra("contentReceive"))

        // A later run skips onboarding. Text from ACTION_PROCESS_TEXT under EXTRA_PROCESS_TEXT
        // lands in the same "contentReceive" extra.
        val later = splash(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "again"))
        assertEquals("again", later.getStringExtra("contentReceive"))
    }

    @Test
    fun continueLeadsToPurchaseAndItsCloseToMain() {
        val onBoarding = onBoarding(splash())
        onBoarding.findViewById<android.view.View>(R.id.btn_cont).performClick()
        val purchaseIntent = shadowOf(onBoarding).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, purchaseIntent.component?.className)

        // The purchase screen is built from the intent onboarding started, so whatever extras it
        // carries are seen here too.
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, purchaseIntent).setup().get()
        idleFor(1)
        purchase.findViewById<android.view.View>(R.id.img_close).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(purchase).nextStartedActivity.component?.className)
    }

    @Test
    fun buyLeavesTheUserUnpaidAndRestoreReportsTheFlag() {
        // Built with no intent, then given three seconds before and after the buy click for any
        // posted billing work to run.
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        idleFor(3)
        purchase.findViewById<android.view.View>(R.id.btn_cont).performClick()
        idleFor(3)
        // The flag stays false after the buy click. Passing false as the default also makes an
        // unset key read as unpaid.
        assertFalse(FastSave.getInstance().getBoolean(MyApplication.PREMIUM_USER, false))

        purchase.findViewById<android.view.View>(R.id.tv_restore).performClick()
        assertEquals(purchase.getString(R.string.no_purchases), ShadowToast.getTextOfLatestToast())
        // Restore reads the flag at click time, so setting it between the two clicks switches the
        // toast from no_purchases to already_purchases.
        FastSave.getInstance().saveBoolean(MyApplication.PREMIUM_USER, true)
        purchase.findViewById<android.view.View>(R.id.tv_restore).performClick()
        assertEquals(purchase.getString(R.string.already_purchases), ShadowToast.getTextOfLatestToast())
    }
}
