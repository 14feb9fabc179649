// Stand-in for the Flutter embedding's engine PluginRegistry (not served): the plugins an engine
// holds; each added plugin is attached to the engine (and to its host activity, if any).
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
