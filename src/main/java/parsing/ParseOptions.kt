package parsing

/**
 * How settings text is read by settingsImportCoroutine: "name=value" pairs, one per line or
 * separated by ';'. [flags]: [TRIM] trims names and values; [REMOVE_EMPTY] makes a pair with an
 * empty value remove that setting (without it such a pair is skipped).
 */
class ParseOptions(@JvmField val flags: Int) {
    val trim: Boolean get() = flags and TRIM != 0
    val removeEmpty: Boolean get() = flags and REMOVE_EMPTY != 0

    companion object {
        const val TRIM = 1
        const val REMOVE_EMPTY = 2
    }
}
