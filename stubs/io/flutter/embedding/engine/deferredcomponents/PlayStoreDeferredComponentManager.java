// Stand-in for the Flutter embedding's PlayStoreDeferredComponentManager (not served). The code
// only holds it.
package io.flutter.embedding.engine.deferredcomponents;

public class PlayStoreDeferredComponentManager {
}
