package com.welveno.tools.util

import java.io.File

object FileUtil {
    /** Makes [path]'s folders and the file if missing; false if it cannot be made or is a folder. */
    fun createOrExistsFile(path: String): Boolean {
        val file = File(path)
        if (file.exists()) return file.isFile
        // A path without a parent folder skips mkdirs and tries createNewFile directly.
        return (file.parentFile?.let { it.isDirectory || it.mkdirs() } ?: true) && file.createNewFile()
    }
}
