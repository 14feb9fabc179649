package unnamed;

/**
 * Base of the codec wrappers whose work is done by a native library through JNI.
 */
public abstract class NativeCodec {
}
