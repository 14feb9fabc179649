/*
 * Dagger Android injector for WelcomePlayPhoneNumberActivity; Dagger uses its abstract Builder
 * subclass to create the injector.
 */
package unnamed;

import dagger.android.AndroidInjector;
import pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui.WelcomePlayPhoneNumberActivity;

public interface WelcomePlayPhoneNumberInjector extends AndroidInjector<WelcomePlayPhoneNumberActivity> {


    abstract public static class Builder extends AndroidInjector.Builder<WelcomePlayPhoneNumberActivity> {


    }
}
