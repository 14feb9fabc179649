/*
 * Checked exception used as a guard that fails when a shared AtomicBoolean liveness flag reads
 * false.
 */
package pl.galnovex.dsp.speexdsp.exception;

import java.util.concurrent.atomic.AtomicBoolean;

public class SpeexPreprocessDestroyedException extends SpeexException {
    /**
     * Reads the flag once, so a change after the check is not seen; the exception carries no
     * message.
     */
    public static void ensureAlive(AtomicBoolean alive) throws SpeexPreprocessDestroyedException {
        if (!alive.get()) {
            throw new SpeexPreprocessDestroyedException();
        }
    }
}
