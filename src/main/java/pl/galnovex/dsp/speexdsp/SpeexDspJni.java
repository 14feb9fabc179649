/*
 * Holds the pointer to a native object plus an alive flag, which starts true and which
 * SpeexPreprocess clears on release.
 */
package pl.galnovex.dsp.speexdsp;

import java.util.concurrent.atomic.AtomicBoolean;

public class SpeexDspJni {
    public static native String version();

    public final long nativePointer;
    public AtomicBoolean nativeAlive = new AtomicBoolean(true);

    public SpeexDspJni(long nativePointer) {
        this.nativePointer = nativePointer;
    }
}
