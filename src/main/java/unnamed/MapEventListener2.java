/*
 * Declares a single-method callback that receives a MapControllerEvent and can be written as a
 * lambda.
 */
package unnamed;

@FunctionalInterface
public interface MapEventListener2 {
  void onEvent(MapControllerEvent event);
}
