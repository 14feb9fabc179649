/*
 * Callbacks for map load, camera movement, clicks and zoom or tilt changes.
 */
package unnamed;

public  interface MapEventListener {
  void onMapLoaded();

  void onCameraMoveStarted();

  void onCameraIdle();

  void onCameraMoveCanceled();

  void onMapClick();

  void onZoomChanged(float zoom);

  void onTiltChanged(float tilt);
}
