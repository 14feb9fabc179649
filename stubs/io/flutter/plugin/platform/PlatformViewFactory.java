// Stand-in for the Flutter embedding's PlatformViewFactory (not served): makes the platform views
// of one view type.
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;

public abstract class PlatformViewFactory {
    // The codec would decode creation arguments sent by Dart; none come here.
    public PlatformViewFactory(StandardMessageCodec createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
