package app.storage

import android.support.v4.media.session.a_2
import io.ktor.utils.io.N_2
import java.io.File
import java.io.RandomAccessFile

/**
 * Copies the scope's channel into the file, then sets the file length
 * to the number of bytes copied.
 */
suspend fun N_2.writeToFile(file: File) {
    RandomAccessFile(file, "rw").use {
        val copied = a_2.h(d, it.channel, Long.MAX_VALUE)
        it.setLength(copied)
    }
}
