package unnamed;

/*
 * The app's hidden-string decoder is not part of this build and none is written: the members that
 * would reveal hidden text (decode, wrap, fromText, расшифрируй, transform of a String) hand the
 * stored text back unchanged. The members that turn a device id into key bytes do that for real.
 */
public final class StringCodec {
    private static final StringCodec DEFAULT = new StringCodec();

    /** The shared instance (flat-buffer tables hold one). */
    public static StringCodec getDefault() {
        return DEFAULT;
    }

    public static String decode(String text) {
        return text;
    }

    public static String wrap(String text) {
        return text;
    }

    public static String fromText(String text) {
        return text;
    }

    public static String расшифрируй(String text) {
        return text;
    }

    public static String transform(String text) {
        return text;
    }

    /** The key bytes of a raw device id: a copy of the id, which the ciphers fold into an AES key. */
    public static byte[] transform(byte[] deviceId) {
        return deviceId == null ? null : deviceId.clone();
    }

    public static byte[] toBytes(byte[] deviceId) {
        return transform(deviceId);
    }

    public static byte[] fromBytes(byte[] deviceId) {
        return transform(deviceId);
    }
}
