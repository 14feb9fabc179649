/*
 * Callback pair told when data for a key and Digestible field arrives or is removed.
 */
package unnamed;

public interface ResultListener7 {

  void onDataReceived(ResourceKey<?> key, Digestible field, EngineResource<?> data);

  void onDataRemoved(ResourceKey<?> key, Digestible field);
}
