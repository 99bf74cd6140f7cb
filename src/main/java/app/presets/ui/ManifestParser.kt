/*
 * Splits the fetched manifest on semicolons and copies the recognised entries into the shared
 * UpdateManager. A "ver=" entry sets remoteVersion and, unless it equals the built-in version
 * string, fetches version details. A "url=" entry sets downloadUrl, and a null manifest changes
 * nothing.
 */
package app.presets.ui

/** Parses the remote manifest's `key=value` entries, separated by `;`. */
class ManifestParser(
    private val updateInfo: UpdateManager,
) {
    suspend fun parse() {
        val manifest = updateInfo.fetchManifest()
        manifest?.split(";")?.forEach { line ->
            when {
                line.startsWith(prefix = "ver=") -> {
                    // replace removes every "ver=" occurrence, not only the prefix: "ver=1.13 "
                    // becomes "1.13".
                    updateInfo.remoteVersion=line.replace("ver=", "").trim()
                    if (updateInfo.remoteVersion!="1.12"){
                        updateInfo.versionDetails=updateInfo.fetchVersionDetails(updateInfo.remoteVersion as String)
                    }
                }
                line.startsWith(prefix = "url=") -> {
                    updateInfo.downloadUrl=line.replace("url=","").trim()
                }
                line.startsWith(prefix = "hash=") -> {
                    val dataHash=line.replace("hash=", "").trim()
                }
            }
        }
    }
}
