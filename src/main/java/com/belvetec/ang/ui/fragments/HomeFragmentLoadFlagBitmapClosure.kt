/*
 * Suspend block that downloads the image at url and decodes it into a Bitmap, returning null on
 * any failure.
 */
package com.belvetec.ang.ui.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import java.net.HttpURLConnection
import java.net.URL

internal class HomeFragmentLoadFlagBitmapClosure(
    private val url: String
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        // runCatching turns a bad URL, a failed cast, a timeout or an I/O error into null.
        // decodeStream also returns null for bytes it cannot decode.
        return runCatching {
            val connection = URL(url).openConnection() as HttpURLConnection
            // Connect and read each time out after 5000 ms.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.doInput = true
            // use closes the stream and finally disconnects, even when decoding throws.
            try {
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        }.getOrNull()
    }
}
