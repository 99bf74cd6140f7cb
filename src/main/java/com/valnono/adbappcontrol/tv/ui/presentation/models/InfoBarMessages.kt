/*
 * Wrapper around a list of InfoBarMessage. equals and hashCode delegate to the list, so two
 * wrappers match when their messages are equal in the same order. Reading messages before it is
 * set throws.
 */
package com.valnono.adbappcontrol.tv.ui.presentation.models

import androidx.annotation.Keep

class InfoBarMessages {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InfoBarMessages) {
            return false
        }
        if (messages != other.messages) {
            return false
        }
        return true
    }
    override fun hashCode(): Int = messages.hashCode()
    override fun toString(): String = "InfoBarMessages(messages=$messages)"
    @Keep
    lateinit var messages: List<InfoBarMessage>
        private set
}
