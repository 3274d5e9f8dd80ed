/*
 * Initializes the GDT ad SDK once per process with the app's Application and the given app id,
 * turns on its multi-process mode and sets the hostname verifier on the shared SSL socket factory.
 */
package ad.headline.splash;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTADManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

import ad.session.AdHub;

public class GdtInitializer {

  /**
   * Set only after a full setup with a non-null app id, so it guards every later call to init.
   */
  public static boolean initialized = false;

  public static void init(String appId) {
    if (initialized) {
      return;
    }

    // A null appId does nothing and leaves initialized false, so a later call with a real id still
    // runs the whole setup.
    if (appId != null) {
      GDTADManager.getInstance().initWith(AdHub.instance().getApplication(), appId);
      MultiProcessFlag.setMultiProcess(true);

      SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
      sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
      initialized = true;
    }
  }
}
