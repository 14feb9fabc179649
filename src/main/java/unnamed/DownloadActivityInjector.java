/*
 * Dagger Android injector for DownloadActivity, with an abstract builder that Dagger uses to
 * create it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import pl.galnovex.common.download.ui.DownloadActivity;

public interface DownloadActivityInjector extends AndroidInjector<DownloadActivity> {

  abstract class Builder extends AndroidInjector.Builder<DownloadActivity> {
  }
}
