package app.appcontrol

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Process
import app.billing.ApplicationType
import app.billing.PackageState
import app.billing.Size
import com.valnono.adbappcontrol.tv.ui.domain.AppItem
import java.io.File
import java.util.Date

/**
 * Loads the apps the TV has installed for this user from the package manager, and holds the two
 * callbacks the list load reports to.
 */
class AppListHost(private val context: Context) {
    /** Whether "pm list packages -u" lists the TV provider; null until the first load answered. */
    @JvmField var hasTvProvider: Boolean? = null

    /** Run when the shell's package list came back empty. */
    @JvmField var onListFailed: (() -> Unit)? = null

    /** Run when the list load has finished. */
    @JvmField var onListLoaded: (() -> Unit)? = null

    /**
     * One item per installed package, enabled or disabled, with its label, icon, dates and sizes.
     * Packages uninstalled for this user are not among them.
     */
    fun loadInstalledApps(): MutableList<AppItem> {
        val packageManager = context.packageManager
        val apps = ArrayList<AppItem>()
        val flags = PackageManager.MATCH_DISABLED_COMPONENTS or PackageManager.MATCH_DISABLED_UNTIL_USED_COMPONENTS
        for (info in packageManager.getInstalledPackages(flags)) {
            val appInfo = info.applicationInfo ?: continue
            val type = if (appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) ApplicationType.SYSTEM else ApplicationType.USER
            val state = if (appInfo.enabled) PackageState.ENABLED else PackageState.DISABLED
            val item = AppItem(info.packageName, type, state)
            item.name = appInfo.loadLabel(packageManager).toString()
            item.icon = appInfo.loadIcon(packageManager)
            item.installDate = Date(info.firstInstallTime)
            item.updateDate = Date(info.lastUpdateTime)
            item.sizeInfo = sizeOf(appInfo)
            apps.add(item)
        }
        return apps
    }

    /**
     * The app's code, data and cache sizes. Without usage access only the size of its APK is
     * known, and data and cache count as 0.
     */
    private fun sizeOf(appInfo: ApplicationInfo): Size {
        return try {
            val storageStats = context.getSystemService(StorageStatsManager::class.java)
            val stats = storageStats.queryStatsForPackage(appInfo.storageUuid, appInfo.packageName, Process.myUserHandle())
            Size(stats.appBytes, stats.dataBytes - stats.cacheBytes, stats.cacheBytes)
        } catch (e: Exception) {
            Size(appInfo.sourceDir?.let { File(it).length() } ?: 0L, 0L, 0L)
        }
    }

    companion object {
        /** The package names in "pm list packages" output, one "package:<name>" per line. */
        @JvmStatic
        fun parsePackageNames(output: String): Set<String> {
            val names = LinkedHashSet<String>()
            for (line in output.lines()) {
                val trimmed = line.trim()
                if (trimmed.startsWith("package:")) {
                    val name = trimmed.removePrefix("package:").trim()
                    if (name.isNotEmpty()) names.add(name)
                }
            }
            return names
        }
    }
}
