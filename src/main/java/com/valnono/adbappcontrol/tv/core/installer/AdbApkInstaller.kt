package com.valnono.adbappcontrol.tv.core.installer

import shell.ShellAccess

import androidx.annotation.Keep

import com.valnono.adbappcontrol.tv.ui.domain.AdbAppManager

import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object AdbApkInstaller {
    private val appManager = AdbAppManager()
    var failedFiles: ArrayList<String> = ArrayList()
    @JvmField
    var running: Boolean = false
    /** Set when the result of an install batch has arrived. */
    @JvmField
    var installFinished: Boolean = false
    var progressListener: ((String) -> Unit)? = null

    // Wraps a value in single quotes so the shell takes it literally
    private fun shellQuote(value: String): String = "'" + value.replace("'", "'\\''") + "'"

    // Called back by name from native code for each file to install
    @Keep
    @Throws(IllegalAccessException::class, InterruptedException::class, InvocationTargetException::class)
    fun iNa(path: String, action: Any)
    {
        val file = File(path)
        progressListener?.invoke(file.name)
        // action must be a Method on AdbAppManager taking a path and an Int and returning Boolean;
        // anything else throws here.
        val method = action as Method
        val absolutePath = file.absolutePath
        // The APK is copied to the shell-readable temp folder and installed from there
        val tmpFile = File("/data/local/tmp/", File(absolutePath).name)
        ShellAccess.run("cp " + shellQuote(absolutePath) + " " + shellQuote(tmpFile.absolutePath))
        if(!(method.invoke(
                appManager,
                tmpFile.absolutePath,
                0) as Boolean)) {
            // The bare file name is recorded, not the full path.
            failedFiles.add(file.name)
        }
        Thread.sleep(500)
        ShellAccess.run("rm " + shellQuote(tmpFile.absolutePath))
    }

    @Keep
    external fun installApps(files: Array<String>)
}
