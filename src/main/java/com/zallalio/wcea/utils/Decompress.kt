package com.zallalio.wcea.utils

import androidx.lifecycle.MutableLiveData
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * Unzips a downloaded exam, pre-test or evaluation package (a plain zip) into location, keeping
 * its folders, so that location + "index.html" can be loaded.
 */
class Decompress(private val zipFile: String, private val location: String) {

    /** IN_PROGRESS when unzip starts, then SUCCESS, or ERROR with the exception. */
    val processLiveData = MutableLiveData<NetworkResponse>()

    /** Works on a background thread and reports through processLiveData. */
    fun unzip() {
        processLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
        Thread {
            try {
                extract(File(zipFile).inputStream().buffered(), File(location).apply { mkdirs() })
                processLiveData.postValue(NetworkResponse(STATUS.SUCCESS))
            } catch (e: Exception) {
                e.printStackTrace()
                processLiveData.postValue(NetworkResponse(STATUS.ERROR, e))
            }
        }.start()
    }

    companion object {
        /**
         * Saves the zip's files under folder, keeping its folders; entries that would land outside
         * it are skipped. Answers whether the zip held any entry.
         */
        fun extract(input: InputStream, folder: File): Boolean {
            val root = folder.canonicalPath + File.separator
            var found = false
            ZipInputStream(input).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    found = true
                    val target = File(folder, entry.name)
                    if (target.canonicalPath.startsWith(root)) {
                        if (entry.isDirectory) {
                            target.mkdirs()
                        } else {
                            target.parentFile?.mkdirs()
                            target.outputStream().use { zip.copyTo(it) }
                        }
                    }
                    entry = zip.nextEntry
                }
            }
            return found
        }
    }
}
