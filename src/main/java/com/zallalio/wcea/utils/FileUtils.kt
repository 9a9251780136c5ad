package com.zallalio.wcea.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileUtils {

    /**
     * A file path for a picked document. A file Uri gives its own path. Content (a provider's
     * document, possibly not on this device) is copied into the cache under its display name and
     * that copy's path is returned, replacing an earlier copy of the same name.
     */
    fun getPath(context: Context, uri: Uri?): String {
        requireNotNull(uri) { "No file was picked" }
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path!!
        }
        val resolver = context.contentResolver
        var name: String? = null
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) name = it.getString(0)
        }
        // Only the last path segment is used, so a name cannot point outside the folder.
        val fileName = File(name ?: uri.lastPathSegment ?: "picked_file").name
        val folder = File(context.cacheDir, "picked").apply { mkdirs() }
        val file = File(folder, fileName)
        resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }
}
