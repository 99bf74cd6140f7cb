package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The app's string helper. Its texts are stored and shipped as they are: decoding and encoding
 * hand the text back unchanged, so what is written is read back the same. Texts asked for by a
 * name are looked up as string resources of that name; a name no resource can carry is the text.
 */
object StringCipher {
    @JvmStatic
    fun decode(text: String): String = text

    /** The string resource named [name], or the name itself when there is none. */
    @JvmStatic
    fun decode(context: Context, name: String): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) name else context.getString(id)
    }

    @JvmStatic
    fun decode(context: Context, id: Int): String = context.getString(id)

    /** The stored text of a setting, as written by [encode]. */
    @JvmStatic
    fun decipher(text: String): String = text

    @JvmStatic
    fun decrypt(text: String): String = text

    /** A setting's key or value as it is stored. */
    @JvmStatic
    fun encode(text: String): String = text

    @JvmStatic
    fun encrypt(text: String): String = text

    @JvmStatic
    fun resolve(text: String): String = text

    /** The console command as typed. */
    @JvmStatic
    fun convert(text: String): String = text

    @JvmStatic
    fun getString(context: Context, id: Int, vararg args: String): String = context.getString(id, *args)

    @JvmStatic
    fun getFormatted(context: Context, id: Int, arg: String): String = context.getString(id, arg)

    @JvmStatic
    fun formatString(context: Context, id: Int, args: Array<String>): String = context.getString(id, *args)

    /** An intent that opens [url] in the app [packageName]. */
    @JvmStatic
    fun createIntent(packageName: String, url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
}
