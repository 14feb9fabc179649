/*
 * Contract for an object that can hand out its ActivityResultRegistry.
 */
package unnamed;

public interface ActivityResultHost {
  ActivityResultRegistry getActivityResultRegistry();
}
