package app.billing

import android.content.Context
import com.valnono.adbappcontrol.tv.R

/**
 * The tips the waiting screen shows while a job runs, read from the string array "tips".
 */
class TipSource(context: Context) {
    @JvmField
    val tips: ArrayList<String> = ArrayList(context.resources.getStringArray(R.array.tips).asList())
}
