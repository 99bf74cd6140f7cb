/*
 * Holder for one info-bar message. equals, hashCode and toString all use the same six fields in
 * the same order, so two messages are equal only if every field matches. No shown code assigns the
 * fields, and reading id, locale or text before it is set throws
 * UninitializedPropertyAccessException.
 */
package com.valnono.adbappcontrol.tv.ui.presentation.models

import androidx.annotation.Keep

class InfoBarMessage {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InfoBarMessage) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (locale != other.locale) {
            return false
        }
        if (condition != other.condition) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (buttonText != other.buttonText) {
            return false
        }
        if (buttonAction != other.buttonAction) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        // Also throws if id, locale or text is unset; null buttonText or buttonAction contributes
        // 0.
        var result = id.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + condition.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + buttonAction.hashCode()
        return result
    }
    override fun toString(): String =
        "InfoBarMessage(" +
        "id=$id" +
        ", locale=$locale" +
        ", condition=$condition" +
        ", text=$text" +
        ", buttonText=$buttonText" +
        ", buttonAction=$buttonAction" +
        ")"
    @Keep
    lateinit var id: String
        private set
    @Keep
    private lateinit var locale: String
    @Keep
    var condition: Int = 0
        private set
    @Keep
    lateinit var text: String
        private set
    @Keep
    var buttonText: String? = null
        private set
    @Keep
    var buttonAction: String? = null
        private set
}
