package com.zallalio.wcea.utils

import com.google.gson.Gson
import com.zallalio.wcea.data.model.LauncherFileModel
import com.zallalio.wcea.zipmanager.ZipHandler

object ScormPlayerUtils {

    /**
     * The start page that the package's launcher file (e.g. courselauncher.json, JSON
     * {"launcherfile": "<path in the package>"}) names, or null when the package has no such file
     * or it does not parse. Needs the ZipHandler's loadZip to have run.
     */
    fun getNewLauncherFile(zipHandler: ZipHandler?, launcherFileName: String): String? {
        val json = zipHandler?.readText(launcherFileName) ?: return null
        return try {
            Gson().fromJson(json, LauncherFileModel::class.java)?.launcherfile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
