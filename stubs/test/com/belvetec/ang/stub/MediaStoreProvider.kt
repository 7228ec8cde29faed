// Stand-in for the device's media store (MediaStore's "media" provider), which the JVM host lacks: keeps
// each inserted row's file in a temp folder so that a saved picture can be read back. Tests install it
// with Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").
package com.belvetec.ang.stub

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

class MediaStoreProvider : ContentProvider() {

    private val dir by lazy { File(context!!.cacheDir, "media").apply { mkdirs() } }

    /** The files saved so far, by display name. */
    val saved = LinkedHashMap<String, File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val name = values?.getAsString("_display_name") ?: "item${saved.size}"
        saved[name] = File(dir, name)
        return uri.buildUpon().appendPath(name).build()
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(saved.getValue(uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))

    /**
     * This query always gives null and update and delete change nothing, unlike Android's media
     * provider.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}
