package importer

import app.control.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import parsing.ParseOptions

/**
 * Imports the settings typed into the list's command dialog (any command but "reg"): each
 * "name=value" pair of [text] is stored as that setting, read as [options] say. Text without a
 * '=' in a pair is no setting and is skipped.
 */
suspend fun settingsImportCoroutine(text: String, options: ParseOptions) {
    withContext(Dispatchers.IO) {
        for (entry in text.split('\n', ';')) {
            val separator = entry.indexOf('=')
            if (separator <= 0) continue
            var name = entry.substring(0, separator)
            var value = entry.substring(separator + 1)
            if (options.trim) {
                name = name.trim()
                value = value.trim()
            }
            if (name.isEmpty()) continue
            if (value.isEmpty()) {
                if (options.removeEmpty) SettingsStore.removeSetting(name)
            } else {
                SettingsStore.putSetting(name, value)
            }
        }
    }
}
