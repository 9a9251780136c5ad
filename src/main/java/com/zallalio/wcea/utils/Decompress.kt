package com.zallalio.wcea.utils

import androidx.lifecycle.MutableLiveData
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import java.io.File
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
                val folder = File(location).apply { mkdirs() }
                val root = folder.canonicalPath + File.separator
                ZipInputStream(File(zipFile).inputStream().buffered()).use { zip ->
                    var entry = zip.nextEntry
                    while (entry != null) {
                        val target = File(folder, entry.name)
                        // Entries that would land outside location are skipped.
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
                processLiveData.postValue(NetworkResponse(STATUS.SUCCESS))
            } catch (e: Exception) {
                e.printStackTrace()
                processLiveData.postValue(NetworkResponse(STATUS.ERROR, e))
            }
        }.start()
    }
}
