/*
 * Value type for a payload: its source, timestamp, offset, length, code, format and privacy
 * payload, with content as bytes or text. Instances are made through the abstract Builder,
 * implemented by the AutoValue-generated AutoValue_Envelope.Builder. fromBytes and fromString
 * return a builder that already holds the content, so callers set the remaining fields and then
 * call build.
 */
package unnamed;

public abstract class Envelope {
    public abstract EncryptedBlob getSource();

    public abstract long getTimestamp();

    public abstract PrivacyContext getPayload();

    public abstract long getOffset();

    public abstract long getLength();

    public abstract Integer getCode();

    public abstract NetworkInfo2 getFormat();

    public abstract byte[] getBytes();

    public abstract String getText();

    public static Envelope.Builder fromBytes(byte[] bytes) {
        return builder().setBytes(bytes);
    }

    public static Envelope.Builder fromString(String text) {
        return builder().setText(text);
    }

    public static Envelope.Builder builder() {
        return new AutoValue_Envelope.Builder();
    }

    public abstract static class Builder {
        public abstract Envelope.Builder setOffset(long offset);

        public abstract Envelope.Builder setLength(long length);

        public abstract Envelope.Builder setCode(Integer code);

        public abstract Envelope.Builder setBytes(byte[] bytes);

        public abstract Envelope.Builder setText(String text);

        public abstract Envelope.Builder setFormat(NetworkInfo2 format);

        public abstract Envelope.Builder setTimestamp(long timestamp);

        public abstract Envelope.Builder setPayload(PrivacyContext payload);

        public abstract Envelope.Builder setSource(EncryptedBlob source);

        public abstract Envelope build();
    }
}
