/*
 * Declares the callbacks for start, resume, pause and destroy, and for saving instance state into
 * a Bundle.
 */
package unnamed;

import android.os.Bundle;

/**
 * ライフサイクルコールバック
 */
public interface LifecycleCallbacks2 {
    void onStart();
    void onResume();
    void onPause();
    void onDestroy();
    void onSaveInstanceState(Bundle bundle);
}
