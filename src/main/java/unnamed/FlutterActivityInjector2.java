/*
 * Declares a Dagger Android injector for AMFlutterOnlyOneFragmentActivity together with its
 * matching abstract builder type.
 */
package unnamed;

import dagger.android.AndroidInjector;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;

public interface FlutterActivityInjector2 extends AndroidInjector<AMFlutterOnlyOneFragmentActivity> {

    abstract class Builder extends AndroidInjector.Builder<AMFlutterOnlyOneFragmentActivity> {
    }
}
