// Stand-in for the file hosting service that backups are uploaded to: an HTTP server on 127.0.0.1
// only (port: system property upload.port; unset or 0, a free port) that keeps each file sent to it
// in memory and answers with a link that serves the file back.
package com.caltemex.opentune.utils

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UploadService {
    private val files = ConcurrentHashMap<String, ByteArray>()

    private val server: HttpServer by lazy {
        val address = InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("upload.port", 0))
        HttpServer.create(address, 0).apply {
            createContext("/") { exchange ->
                exchange.use {
                    val path = it.requestURI.rawPath
                    if (it.requestMethod == "PUT") {
                        // A file's link is named by its content and keeps the name it was sent with.
                        val bytes = it.requestBody.readBytes()
                        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
                        val key = "/" + digest.take(6).joinToString("") { b -> "%02x".format(b) } + path
                        files[key] = bytes
                        val answer = "http://127.0.0.1:${this.address.port}$key".toByteArray()
                        it.sendResponseHeaders(200, answer.size.toLong())
                        it.responseBody.write(answer)
                    } else {
                        val bytes = files[path]
                        it.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
                        bytes?.let(it.responseBody::write)
                    }
                }
            }
            start()
        }
    }

    // Sends the file and gives the link the service answers with.
    suspend fun upload(file: File): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            val url = URL("http://127.0.0.1:${server.address.port}/" + URLEncoder.encode(file.name, "UTF-8"))
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.doOutput = true
            file.inputStream().use { it.copyTo(connection.outputStream) }
            check(connection.responseCode == 200) { "Upload failed: ${connection.responseCode}" }
            connection.inputStream.use { String(it.readBytes()) }
        }
    }
}
