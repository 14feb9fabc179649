/*
 * Holds one mutable WindowManager reference that callers set, read and clear; the getter returns
 * null before any set and after a clear.
 */
package unnamed;

import android.view.WindowManager;

public class WindowManagerHolder implements WindowManagerHolder2 {
  public WindowManager windowManager;

  @Override
  public void setWindowManager(WindowManager windowManager) {
    this.windowManager = windowManager;
  }

  @Override
  public WindowManager getWindowManager() {
    return windowManager;
  }

  @Override
  public void clearWindowManager() {
    this.windowManager = null;
  }
}
