/*
 * Callback interface whose single method receives a Marker2 result.
 */
package unnamed;

public interface ResultListener4 {
  void onResult(Marker2 markerId);
}
