/*
 * Holds one native handle together with the atomic open flag that OpusDecoder checks before
 * decoding and clears when it frees the handle.
 */
package pl.galnovex.codec.opus;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.NativeCodec;

public abstract class OpusJni extends NativeCodec {

    public final long nativeHandle;
    public final AtomicBoolean isOpen = new AtomicBoolean(true);

    public OpusJni(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    public static native String version();
}
