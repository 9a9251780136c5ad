package com.zallalio.wcea.zipmanager

import android.content.Context
import com.zallalio.wcea.common.encryption.NewEncryptioUtils
import io.reactivex.Single
import java.io.File
import java.util.zip.ZipInputStream

/**
 * Reads an encrypted course package (see NewEncryptioUtils) without writing it out: loadZip()
 * lists its entries, readText() gives one entry's content, e.g. the courselauncher.json that names
 * the package's start page.
 */
class ZipHandler(private val file: File?, context: Context, private val key: String) {

    /** The entry names (paths inside the zip) once loadZip() has run. */
    var entries: List<String> = emptyList()
        private set

    /**
     * Lists the package's entries, to run off the main thread. A package that is missing or does
     * not open with the key gives an empty list, so the caller finds no launcher file.
     */
    fun loadZip(): Single<List<String>> = Single.fromCallable {
        val names = ArrayList<String>()
        try {
            read { name, _ -> names.add(name); false }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        entries = names
        names
    }

    /**
     * The UTF-8 content of the entry with this name, or else of the first entry ending in
     * "/name"; null when there is none.
     */
    fun readText(name: String): String? {
        val entry = entries.firstOrNull { it == name } ?: entries.firstOrNull { it.endsWith("/$name") } ?: name
        var text: String? = null
        try {
            read { entryName, zip ->
                if (entryName == entry) text = zip.readBytes().toString(Charsets.UTF_8)
                entryName == entry
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return text
    }

    // Walks the entries until visit returns true.
    private fun read(visit: (String, ZipInputStream) -> Boolean) {
        val f = file ?: return
        ZipInputStream(NewEncryptioUtils.openDecrypted(f, key)).use { zip ->
            var e = zip.nextEntry
            while (e != null) {
                if (!e.isDirectory && visit(e.name, zip)) return
                e = zip.nextEntry
            }
        }
    }
}
