/*
 * Declares a Dagger Android injector for the Flutter fragment activity, with a nested abstract
 * builder base.
 */
package unnamed;

import dagger.android.AndroidInjector;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;

public interface FlutterActivityInjector extends AndroidInjector<AMFlutterFragmentActivity>
{
    abstract class FlutterActivityInjectorBase extends AndroidInjector.Builder<AMFlutterFragmentActivity>
    {}
}
