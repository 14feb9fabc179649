/*
 * Connection and disconnection callbacks, plus a nested Callback that receives screen orientation
 * events.
 */
package unnamed;

public interface Listener {

    interface Callback {
        void onEvent(ScreenOrientation screenOrientation);
    }

    void onConnected();

    void onDisconnected();
}
