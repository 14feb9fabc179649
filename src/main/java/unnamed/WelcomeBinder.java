/*
 * Static setters that assign a ReferrerPrefs to promoController and a DualStateFlags to deviceInfo
 * on a WelcomeActivity.
 */
package unnamed;

import pl.galnovex.common.configuration.welcome.WelcomeActivity;

public final class WelcomeBinder {

  public static void injectPromoController(WelcomeActivity instance, ReferrerPrefs importer) {
    instance.promoController = importer;
  }

  public static void injectDeviceInfo(WelcomeActivity instance, DualStateFlags selector) {
    instance.deviceInfo = selector;
  }

}
