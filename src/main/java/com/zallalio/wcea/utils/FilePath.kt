/*
 * Holds shared constants for the storage folder, archive extension and private directory name.
 */
package com.zallalio.wcea.utils

import android.os.Environment

class FilePath {

    companion object
    {
        val FILE_PATH = Environment.DIRECTORY_DOWNLOADS + "/.wceaDirectory"
        const val ZIP_FILE_EXTENSION = ".zip"
        const val DIR_NAME = "wcea"
    }

}
