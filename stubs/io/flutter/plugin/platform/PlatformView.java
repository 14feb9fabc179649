// Stand-in for the Flutter embedding's PlatformView (not served): an Android view that Flutter
// would embed in its screen.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();

    default void onFlutterViewAttached(View flutterView) {
    }

    default void onFlutterViewDetached() {
    }
}
