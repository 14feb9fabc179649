/*
 * Dagger Android injector for DisableMobileAbonamentDialogFragment, with an abstract builder to
 * create it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ActivityInjector2 extends AndroidInjector<DisableMobileAbonamentDialogFragment> {
    public static abstract class Builder extends AndroidInjector.Builder<DisableMobileAbonamentDialogFragment> {
    }
}
