/*
 * Dagger Android injector for ChooseDeviceDialogFragment, with the abstract Builder Dagger uses to
 * create it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ChooseDeviceDialogFragmentInjector extends AndroidInjector<ChooseDeviceDialogFragment> {


    abstract public static class Builder extends AndroidInjector.Builder<ChooseDeviceDialogFragment> {


    }
}
