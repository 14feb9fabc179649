/*
 * Dagger Android injector for OnlyOneDialogFragmentWrapper, with an abstract builder for creating
 * it.
 */
package unnamed;

import dagger.android.AndroidInjector;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialogFragmentWrapper;

public interface DialogFragmentInjector extends AndroidInjector<OnlyOneDialogFragmentWrapper> {

    abstract class Builder extends AndroidInjector.Builder<OnlyOneDialogFragmentWrapper> {}
}
