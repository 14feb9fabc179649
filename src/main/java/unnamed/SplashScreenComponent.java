/*
 * Dagger Android injector for SplashScreenActivity, with a builder the generated component
 * extends.
 */
package unnamed;

import dagger.android.AndroidInjector;
import pl.galnovex.automapa.info.SplashScreenActivity;

public interface SplashScreenComponent extends AndroidInjector<SplashScreenActivity> {
    public static abstract class Builder extends AndroidInjector.Builder<SplashScreenActivity> {
    }
}
