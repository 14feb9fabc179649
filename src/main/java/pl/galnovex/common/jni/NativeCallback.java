package pl.galnovex.common.jni;

/**
 * Work for the engine: run() is called on the engine's thread, then onNativeCallback() hands the
 * outcome back (see unnamed.AsyncRunner, which calls it on the main thread).
 */
public interface NativeCallback extends Runnable {

    void onNativeCallback();
}
