// Stand-in for the Flutter embedding's ExclusiveAppComponent (not served): the one host an engine's
// plugins are attached to at a time; it lets go of the engine when another host takes it over.
package io.flutter.embedding.android;

public interface ExclusiveAppComponent<T> {
    void detachFromFlutterEngine();

    T getAppComponent();
}
