/*
 * Task that reads the Angle3D value once when it is built and, on the native thread, hands it to
 * the renderer's setHorizonAlpha.
 */
package unnamed;

import pl.galnovex.common.jni.Angle3D;

public class SetAngleTask extends AbstractStrategy {

  public final float angle;
  public final OutlineSettingsSink mapRenderer;

  public SetAngleTask(OutlineSettingsSink mapRenderer, Angle3D angle) {
    this.mapRenderer = mapRenderer;
    // The float is copied here, so the task keeps the value read at construction.
    this.angle = angle.getAngle();
  }

  @Override
  public void runInNativeThread() {
    mapRenderer.setHorizonAlpha(angle);
  }
}
