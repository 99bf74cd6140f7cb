package app.install

/** The result of installing a batch of APK files: the names of the files that did not install. */
class InstallResult(@JvmField val messages: List<String>)
