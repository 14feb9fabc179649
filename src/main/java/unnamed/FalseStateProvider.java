/*
 * LocationScreen variant whose canNavigateUp always returns false.
 */
package unnamed;

public class FalseStateProvider extends LocationScreen {

  @Override
  public boolean canNavigateUp() {
    return false;
  }
}
