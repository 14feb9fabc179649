/*
 * Callback contract with start, flush, shutdown and release hooks, per-frame and data-available
 * notifications, and state restore from a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface RecorderListener {
    void onRelease();

    void flush();

    void onFrameEncoded(int fps, int crypto, CryptoInfoHolder cryptoInfo, long frameTime, int ts);

    void onDataAvailable(int id, int inbound, int pendingBuffers, long start, int shutdown);

    void onRestoreState(Bundle bytes);

    void shutdown();

    void start();
}
