/*
 * A command whose execute passes the flag fixed at construction to the native map setting that
 * shows road labels horizontally.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class HorizontalLabelsAction extends Command {
  public final boolean enabled;

  public HorizontalLabelsAction(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public void execute() {
    AmSettings.mapShowRoadsHorizontalLabels(enabled);
  }
}
