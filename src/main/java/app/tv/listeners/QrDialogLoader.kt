/*
 * Loads the bitmap at settings.qrUrl, suspending meanwhile. It then navigates the list fragment to
 * a CodeDisplayFragment carrying settings.code, that bitmap, fragment.showIcmNotice as
 * useCachedBitmap, and a StoragePermissionRequest built with argument 3 as callback.
 */
package app.tv.listeners

import app.control.BitmapLoader
import com.valnono.adbappcontrol.tv.core.models.UploaderSettings
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment

class QrDialogLoader(private val settings: UploaderSettings, private val fragment: AppListFragment) {
    suspend fun load() {
        val imageUrl = settings.qrUrl
        val codeBitmap = BitmapLoader.loadBitmap(imageUrl)
        val code = settings.code
        val noticeShown: Boolean = fragment.showIcmNotice

        val codeDisplayListener = StoragePermissionRequest(fragment, 3)

        fragment.navigateTo(CodeDisplayFragment().apply {
            this.code = code
            this.cachedBitmap = codeBitmap
            this.useCachedBitmap = noticeShown
            this.callback = codeDisplayListener
        })
    }
}
