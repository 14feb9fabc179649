/*
 * Reads and writes referrer values in the default preferences of a PreferenceStore4: a stored use
 * string, an installation time and a use timestamp, which isInstallationNewerThanUse compares.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReferrerPrefs {

  public static final class Companion {
    public Companion() { }
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  public static final Companion Companion = new Companion(null);

  public static final Logger4 EMPTY = null;

  public final PreferenceStore4 prefs;

  public ReferrerPrefs(PreferenceStore4 sharedPrefSynchronizedWrapper)
  {
    Intrinsics.checkNotNull(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
    this.prefs = sharedPrefSynchronizedWrapper;
  }

  public final String getUseInformation() {
    return prefs.getDefaultPreferences().getString("useInformationGetsByReferrerKey", "");
  }

  /**
   * An install time of 0 counts as absent and gives false; otherwise a missing use time reads as
   * 0, so any positive install time counts as newer until markReferrerUsed stores a later
   * timestamp.
   */
  public final boolean isInstallationNewerThanUse() {
    long timeInstall = prefs.getDefaultPreferences().getLong("installationByReferrerTimeKey", 0L);
    if (timeInstall == 0L)
    {
      return false;
    }
    else
    {
      long timeUse = prefs.getDefaultPreferences().getLong("useReferrerTimestampKey", 0L);
      return timeUse < timeInstall;
    }
  }

  /**
   * Writes the current wall-clock milliseconds, so an install time recorded before this call makes
   * isInstallationNewerThanUse return false.
   */
  public final void markReferrerUsed() {
    prefs.putValue("useReferrerTimestampKey", System.currentTimeMillis());
  }

}
