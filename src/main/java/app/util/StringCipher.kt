package app.util

/**
 * The app's string helper. Its texts are stored and shipped as they are: decoding and encoding
 * hand the text back unchanged, so what is written is read back the same.
 */
object StringCipher {
    /** The stored text of a setting, as written by [encode]. */
    @JvmStatic
    fun decipher(text: String): String = text

    /** A setting's key or value as it is stored. */
    @JvmStatic
    fun encode(text: String): String = text
}
