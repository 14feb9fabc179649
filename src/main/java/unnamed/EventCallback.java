/*
 * Callback with a single no-argument event hook.
 */
package unnamed;

public interface EventCallback {
  void onEvent();
}
