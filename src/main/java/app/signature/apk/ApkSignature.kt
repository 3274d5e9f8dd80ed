package app.signature.apk

import app.signature.SignatureUtil

/**
 * Whether the installed APK's signing certificate can be read (its SHA1 taken).
 */
object ApkSignature {
    fun getApkSha1(): Boolean = SignatureUtil.getApkSha1() != null
}
