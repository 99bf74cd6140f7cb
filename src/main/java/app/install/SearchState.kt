package app.install

/**
 * What the APK scan of USB storage works with: the search text, and the storage volume the scan
 * chose under /storage/, from which the picked APK is then copied.
 */
class SearchState(@JvmField val kind: Int) {
    @JvmField var text: String = ""
    @JvmField var storageName: String = ""
}
