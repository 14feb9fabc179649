/*
 * Declares setting, reading and clearing a held Android WindowManager.
 */
package unnamed;

import android.view.WindowManager;

public interface WindowManagerHolder2 {
    void setWindowManager(WindowManager windowManager);

    WindowManager getWindowManager();

    void clearWindowManager();
}
