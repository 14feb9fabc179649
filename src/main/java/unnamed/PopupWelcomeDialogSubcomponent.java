/*
 * Declares the AndroidInjector for PopupWelcomeDialog, with an empty abstract Builder that takes
 * all its behaviour from AndroidInjector.Builder.
 */
package unnamed;

import dagger.android.AndroidInjector;

import pl.galnovex.common.dialog.instantUpdatePermision.welcome.PopupWelcomeDialog;

public interface PopupWelcomeDialogSubcomponent extends AndroidInjector<PopupWelcomeDialog> {

    abstract class Builder extends AndroidInjector.Builder<PopupWelcomeDialog> {

    }
}
