package app.control

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.valnono.adbappcontrol.tv.freshSettings

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    @Before
    fun setUp() {
        freshSettings()
    }

    @Test
    fun writesReadsBackAndRemoves() {
        assertNull(SettingsStore.getSetting("uid"))
        SettingsStore.putSetting("uid", "abc-123")
        assertEquals("abc-123", SettingsStore.getSetting("uid"))
        SettingsStore.removeSetting("uid")
        assertNull(SettingsStore.getSetting("uid"))
    }

    @Test
    fun isFirstStartDoneTurnsTrueOnceMarked() {
        assertFalse(SettingsStore.isFirstStartDone())
        SettingsStore.markFirstStartDone()
        assertTrue(SettingsStore.isFirstStartDone())
    }
}
