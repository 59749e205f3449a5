// Part of the stand-ins for Discord's gateway, Last.fm, ListenBrainz and the PO-token generator (see
// those files): each listens on 127.0.0.1 only, at the port its system property gives (unset or 0, a
// free port), and takes form posts that it answers with a status and a form.
package com.caltemex.opentune.utils

import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StandInServer(
    private val portProperty: String,
    private val handle: (path: String, form: Map<String, String>) -> Pair<Int, Map<String, String>>,
) {
    private val server: HttpServer by lazy {
        val address = InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger(portProperty, 0))
        HttpServer.create(address, 0).apply {
            createContext("/") { exchange ->
                exchange.use {
                    val form = decode(String(it.requestBody.readBytes()))
                    val (status, answer) = synchronized(this@StandInServer) { handle(it.requestURI.path, form) }
                    val bytes = encode(answer).toByteArray()
                    it.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                    if (bytes.isNotEmpty()) it.responseBody.write(bytes)
                }
            }
            start()
        }
    }

    // Posts the form to path and gives the answer's form; a status other than 200 fails with its message.
    suspend fun post(path: String, form: Map<String, String>): Result<Map<String, String>> = withContext(Dispatchers.IO) {
        runCatching {
            val connection = URL("http://127.0.0.1:${server.address.port}$path").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(encode(form).toByteArray()) }
            val status = connection.responseCode
            val stream = if (status == 200) connection.inputStream else connection.errorStream
            val answer = decode(stream?.use { String(it.readBytes()) }.orEmpty())
            if (status != 200) throw IOException(answer["message"] ?: "HTTP $status")
            answer
        }
    }

    private fun encode(form: Map<String, String>) =
        form.entries.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }

    private fun decode(body: String) = body.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }
}

internal fun refused(message: String) = 401 to mapOf("message" to message)
