/*
 * Gets a smart card list file into the app's private files directory and hands it to the callback.
 * doInBackground first reuses an existing "smartcard_list.txt" and only downloads when there isn't
 * one, streaming the body of the URL in params[0] into that file. On cancellation or on any
 * exception it deletes the partly written file and returns null. onPostExecute then passes the
 * result to the callback.
 */
package com.payu.nfc.tasks

import android.content.Context
import androidx.biometric.v
import com.payu.nfc.tasks.base.BackgroundTask
import com.payu.nfc.utils.NfcLoggers
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

class SmartCardListDownloader(
        private val context: Context,
        private val callback: v?) : BackgroundTask<String?, Int?, File?>() {

    private val logger : Logger = LoggerFactory.getLogger(SmartCardListDownloader::class.java)
    /**
     * Kept as a field so the catch block can still reach the target file and delete a partial
     * download.
     */
    private var downloadedFile: File? = null

    override fun doInBackground(vararg params: String?): File? {
        var smartCardListFile: File? = File(context.filesDir, "smartcard_list.txt")
        // An existing file is returned as it is, with no network access and no check of its
        // contents.
        smartCardListFile = if (smartCardListFile!!.exists()) smartCardListFile else null

        if (smartCardListFile != null) {
            return smartCardListFile
        }

        // Only the first parameter is read; a null URL skips the download and ends at the final
        // null.
        if (params[0] != null) {
            var input: InputStream? = null
            var output: OutputStream? = null
            var connection: HttpURLConnection? = null

            try {
                downloadedFile = File(context.filesDir, "smartcard_list.txt")

                val url = URL(params[0])
                connection = url.openConnection() as HttpURLConnection
                connection!!.connect()

                // Any status other than 200, including redirects, ends the task with null before
                // the file is opened.
                if (connection!!.responseCode != 200) {
                    logger.debug("Server returned HTTP ${connection!!.responseCode}: ${connection!!.responseMessage}")
                    return null
                }

                input = BufferedInputStream(connection!!.inputStream)
                output = FileOutputStream(downloadedFile!!)

                val data = ByteArray(4096)
                var count: Int
                // Each read fills at most 4096 bytes, and only count bytes are written; a
                // 5000-byte body is written as 4096 bytes, then 904.
                while (input!!.read(data).also { count = it } != -1) {
                    // Cancellation is checked once per chunk, and the partial file is removed so a
                    // later run does not reuse it as a cached copy.
                    if (cancelRequested.get()) {
                        input!!.close()
                        output!!.close()
                        // Remove the partially written file, if any
                        val deleted = downloadedFile?.takeIf { it.exists() }?.delete()
                        if (deleted == true) NfcLoggers.logger.debug("File deleted successfully.") else if (deleted == false) NfcLoggers.logger.debug("Failed to delete the file.")
                        return null
                    }
                    output!!.write(data, 0, count)
                }

                output!!.close()
                input!!.close()

                return downloadedFile
            } catch (e: Exception) {
                // Each close sits in its own runCatching, so one failing close does not skip the
                // others; the method then falls through to return null.
                logger.debug("Error: ${e.message}")
                runCatching { input?.close() }
                runCatching { output?.close() }
                runCatching { connection?.disconnect() }
                // delete() gives null when no file exists, so nothing is logged in that case.
                val deleted = downloadedFile?.takeIf { it.exists() }?.delete()
                if (deleted == true) NfcLoggers.logger.debug("File deleted successfully.") else if (deleted == false) NfcLoggers.logger.debug("Failed to delete the file.")
            }
        }

        return null
    }

    /** The caller's callback gets the list file, or null when it could not be had. */
    override fun onPostExecute(result: File?) {
        callback?.onSmartCardListDownloaded(result)
    }
}
