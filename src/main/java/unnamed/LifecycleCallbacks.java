/*
 * Four lifecycle hooks, for start, stop, pause and destroy, that an implementing class receives.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart3();
    void onStop2();
    void onPause2();
    void onDestroy2();
}
