/*
 * Covers the home screen: its six-item grid and header, a tile starting its screen, and the exit
 * dialog on Back. It also covers forwarding of text shared into the app, a chat tile whose ad
 * fails to show, and a recycled adapter row. Intents are read from the shadow's queue of started
 * activities. Listeners kept on the application instance are checked after the screens that use
 * them stop or move on.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.activites

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrotra.translate.camera.voice.text.photo.translator.R
import com.evrotra.translate.camera.voice.text.photo.translator.TestInterstitial
import com.evrotra.translate.camera.voice.text.photo.translator.model.HomeItemData
import com.evrotra.translate.camera.voice.text.photo.translator.share.MyApplication
import com.evrotra.translate.camera.voice.text.photo.translator.ui.adapters.HomeAdapter
import com.evrotra.translate.camera.voice.text.photo.translator.tapHomeTile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 3: the home grid and the exit dialog. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun homeShowsSixTilesAndBackAsksBeforeExit() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = main.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(6, recycler.adapter!!.itemCount)
        // Position 0 is a header row showing the voice translator title; the six items counted
        // above include it.
        val header = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(main.getString(R.string.voice_translator_title),
            header.findViewById<TextView>(R.id.homeTitle).text.toString())

        tapHomeTile(main, 5)
        assertEquals(BookmarksActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The screen is expected to finish after btn_yes in the dialog that Back shows.
        dialog.findViewById<TextView>(R.id.btn_yes).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun sharedTextIsForwardedOnceAndTheStoppedHomeIsLetGo() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("contentReceive", "hello")).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val forwarded = shadowOf(app).nextStartedActivity
        assertEquals(TranslatorActivity::class.java.name, forwarded.component?.className)
        assertEquals("hello", forwarded.getStringExtra("contentReceive"))

        // Recreating runs start-up again with the same intent; the empty queue afterwards shows
        // the shared text is not forwarded a second time.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        // Once stopped, the home screen is expected to leave no listener on the application
        // instance.
        controller.pause().stop()
        assertNull(MyApplication.getInstance().getListener())
    }

    @Test
    fun chatTileOpensChatWhenItsInterstitialFailsToShow() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The failing interstitial is set after the home screen starts, so the tap on tile 2 meets
        // it; the chat screen must still start and the ad listener end up cleared.
        MyApplication.getInstance().setAdManagerInterstitialAd(TestInterstitial(failToShow = true))
        tapHomeTile(main, 2)
        assertEquals(ChatActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertNull(MyApplication.getInstance().adManagerListener)
    }

    @Test
    fun reusedHomeRowShowsTheDescriptionOfItsNewItem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val adapter = HomeAdapter(main, listOf(HomeItemData("Header", "", R.drawable.voice_main),
            HomeItemData("Plain", null, R.drawable.camera_main), HomeItemData("Described", "Its text", R.drawable.camera_main)))
        // One holder, of the view type of position 1, is bound first to the item with a null
        // description and then to the one with text, as happens when a row is recycled.
        val holder = adapter.onCreateViewHolder(FrameLayout(main), adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        adapter.onBindViewHolder(holder, 2)
        val desc = holder.itemView.findViewById<TextView>(R.id.homeDesc)
        // Binding the null description must not leave the view hidden for the next item bound to
        // the same holder.
        assertEquals(View.VISIBLE, desc.visibility)
        assertEquals("Its text", desc.text.toString())
    }
}
