package app.tv.listeners

import android.view.View
import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.settle
import com.valnono.adbappcontrol.tv.showAppList
import com.valnono.adbappcontrol.tv.startDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import stubs.device.Adbd

@RunWith(RobolectricTestRunner::class)
class AuthInfoFragmentTest {
    private lateinit var adbd: Adbd

    @After
    fun close() = adbd.close()

    @Test
    fun licenceInfoFromTheListMenuShowsItsTextAndOpensTheVideo() {
        adbd = startDevice()
        val list = showAppList(adbd)
        settle(2500) // the list's own start-up screens come first
        list.binding.buttonMore.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.menu_auth_info, 0)
        val info = awaitShown { list.getMainActivity().supportFragmentManager.fragments.filterIsInstance<AuthInfoFragment>().firstOrNull() }
        assertTrue(info.binding.titleText.text.isNotEmpty())
        // No licence server answer in this process: the devices line stays hidden
        assertEquals(View.GONE, info.binding.authInfoLayout.visibility)

        installVideoApp("com.google.android.youtube.tv")
        info.binding.authInfoButton.performClick()
        settle(300)
        val video = shadowOf(list.requireActivity().application).nextStartedActivity
        assertEquals("com.google.android.youtube.tv", video.`package`)
        assertEquals(list.getString(R.string.video_guide_url), video.dataString)
    }
}
