/*
 * Runs suspending checks that each switch to the IO dispatcher, wait a fixed delay and return a
 * Boolean. Two results come from signature helpers, one depends on the network type, and the rest
 * return true; the checks share no state and need no call order.
 */
package app.security.check

import android.net.ConnectivityManager
import app.network.NetworkInfo
import app.signature.SignatureUtil
import app.signature.apk.ApkSignature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The class is open but its methods are final, so subclasses cannot replace these checks.
 */
open class SecurityCheckImpl {

    suspend fun checkAppException(networkInfo: NetworkInfo?): Boolean {
        return withContext(Dispatchers.IO) {
            // Delay suspends without blocking the thread, so each call takes at least one second.
            delay(1000)

            return@withContext SignatureUtil.checkSha1()
        }
    }

    suspend fun checkSslAttack(networkInfo: NetworkInfo?): Boolean {
        return withContext(Dispatchers.IO) {
            delay(300)
            return@withContext true
        }
    }

    suspend fun checkWebModify(networkInfo: NetworkInfo?): Boolean {
        return withContext(Dispatchers.IO) {
            delay(300)
            return@withContext true
        }
    }

    suspend fun checkEncrypt(networkInfo: NetworkInfo?): Boolean {
        return withContext(Dispatchers.IO) {
            delay(1000)
            // A null networkInfo makes the safe call yield null, which never equals TYPE_WIFI, so
            // null returns true; only Wi-Fi returns false.
            if (networkInfo?.type() == ConnectivityManager.TYPE_WIFI) {
                return@withContext false
            }
            return@withContext true
        }
    }

    suspend fun checkArpAttack(networkInfo: NetworkInfo?): Boolean {
        return withContext(Dispatchers.IO) {
            delay(300)
            return@withContext true
        }
    }

    suspend fun checkFishWiFi(networkInfo: NetworkInfo?): Boolean {
        return withContext(Dispatchers.IO) {
            delay(300)
            return@withContext true
        }
    }

    suspend fun checkDnsState(networkInfo: NetworkInfo?): Boolean {
        return withContext(Dispatchers.IO) {
            delay(1000)
            // The result comes straight from ApkSignature, without reading networkInfo.
            return@withContext ApkSignature.getApkSha1()
        }
    }

}
