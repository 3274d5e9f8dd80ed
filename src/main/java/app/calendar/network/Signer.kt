package app.calendar.network

import java.security.MessageDigest

/** Signs request parameters: MD5 of the named parameters sorted by name as k=v&..., then the key. */
object Signer {
    fun sign(params: List<Pair<String, String>>, key: String): String {
        val text = params.filter { it.first.isNotEmpty() }.sortedBy { it.first }
            .joinToString("&") { "${it.first}=${it.second}" } + key
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
