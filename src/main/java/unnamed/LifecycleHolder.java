package unnamed;

import android.app.Activity;

/**
 * The activity the Google Api Availability plugin is attached to, or null between attaches.
 * Dialogs and resolutions need it; the plain availability checks do not.
 */
public final class LifecycleHolder {
  public Activity activity;
}
