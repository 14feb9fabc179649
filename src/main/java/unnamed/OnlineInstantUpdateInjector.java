/*
 * Dagger Android injector contract for OnlineInstantUpdateActivity, with the abstract builder used
 * to create it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import pl.galnovex.common.dialog.instantUpdatePermision.mvvm.ui.OnlineInstantUpdateActivity;

public interface OnlineInstantUpdateInjector extends AndroidInjector<OnlineInstantUpdateActivity> {

    abstract class Builder extends AndroidInjector.Builder<OnlineInstantUpdateActivity> {
    }
}
