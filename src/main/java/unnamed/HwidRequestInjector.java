/*
 * Dagger Android members injector for HWIDRequestActivity, paired with the abstract Builder form
 * that Dagger uses to create it.
 */
package unnamed;

import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;

public interface HwidRequestInjector extends dagger.android.AndroidInjector<HWIDRequestActivity> {
   public abstract static class Builder extends dagger.android.AndroidInjector.Builder<HWIDRequestActivity> {
   }
}
