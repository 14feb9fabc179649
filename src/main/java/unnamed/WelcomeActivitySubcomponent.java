/*
 * Dagger Android injector for WelcomeActivity, with an abstract Builder for Dagger to implement.
 */
package unnamed;

import dagger.android.AndroidInjector;

import pl.galnovex.common.configuration.welcome.WelcomeActivity;

public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    abstract class Builder extends AndroidInjector.Builder<WelcomeActivity> {
    }
}
