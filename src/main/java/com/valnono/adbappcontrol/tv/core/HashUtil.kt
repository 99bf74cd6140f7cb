package com.valnono.adbappcontrol.tv.core

import java.security.MessageDigest
import java.util.UUID

/** Ids and hashes for licensing. */
object HashUtil {
    /**
     * A new random id for this installation ("ii"), such as "3f2b6c1e-...": its first part names
     * the downloaded update file.
     */
    @JvmStatic
    fun generateUid(): String = UUID.randomUUID().toString()

    /** SHA-256 of [text] (UTF-8) in lower-case hex. */
    @JvmStatic
    fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
