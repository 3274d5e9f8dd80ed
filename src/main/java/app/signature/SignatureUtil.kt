/*
 * Checks the app's signing certificate. getApkSha1 reads the first APK content signer, parses it
 * as an X.509 certificate and takes a SHA-1 digest of its encoding. bytesToHex turns that digest
 * into colon-separated uppercase hex, and checkSha1 compares the text with a fixed fingerprint.
 */
package app.signature

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.context.AppContext
import app.log.Logger
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Locale

/**
 *
 * 签名工具
 */
object SignatureUtil
{
  /**
   * 比较 SHA1
   */
  fun checkSha1(): Boolean
  {
    // Only API 28 and up are compared, since signingInfo needs that level; on older versions the
    // check passes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
    {
      val sha1: String? = getApkSha1()
      Logger.d("SignatureUtil", "checkSha1: sha1:$sha1")
      Logger.d("SignatureUtil", "checkSha1: SHA1:5B:CB:81:A1:F8:6C:5F:A3:7C:2A:F2:2A:69:AD:2C:8D:FE:32:2C:BC")
      // A null fingerprint from a failed lookup never equals the constant, so the check fails.
      return "5B:CB:81:A1:F8:6C:5F:A3:7C:2A:F2:2A:69:AD:2C:8D:FE:32:2C:BC" == sha1
    }
    return true
  }

  /**
   * 获取签名的 SHA1
   */
  fun getApkSha1(): String?
  {
    try
    {
      val application: Application = AppContext.getApplication2()
      val info: PackageInfo = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
      // Only the first signer is hashed; a null signingInfo throws here, is caught below, and
      // gives null.
      val signatureBytes: ByteArray = info.signingInfo!!.apkContentsSigners[0].toByteArray()
      val input: InputStream = ByteArrayInputStream(signatureBytes)
      val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X509")
      val x509Cert: Certificate = certificateFactory.generateCertificate(input)
      val md: MessageDigest = MessageDigest.getInstance("SHA1")
      // Holds the 20-byte SHA-1 digest of the whole encoded certificate.
      val publicKey: ByteArray = md.digest(x509Cert.encoded)
      return bytesToHex(publicKey)
    }
    catch (e: NoSuchFieldError)
    {
      e.printStackTrace()
    }
    catch (e: Exception)
    {
      e.printStackTrace()
    }
    return null
  }

  fun bytesToHex(bytes: ByteArray): String
  {
    val sb: StringBuilder = StringBuilder(bytes.size * 2)
    for (i in bytes.indices)
    {
      // toHexString sign-extends negative bytes, so -1 gives "ffffffff", which is cut below to
      // "ff"; 10 gives "a", which is padded to "0a".
      var hex: String = Integer.toHexString(bytes[i].toInt())
      val len: Int = hex.length
      if (len == 1)
      {
        hex = "0" + hex
      }
      if (len > 2)
      {
        hex = hex.substring(len - 2, len)
      }
      sb.append(hex.uppercase(Locale.getDefault()))
      // A colon goes between bytes but not after the last one, so 20 bytes give 59 characters.
      if (i < bytes.size - 1)
      {
        sb.append(':')
      }
    }
    return sb.toString()
  }
}
