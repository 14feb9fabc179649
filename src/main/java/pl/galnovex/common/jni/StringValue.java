package pl.galnovex.common.jni;

/**
 * A text passed to and from the engine together with the engine's code of its character set.
 * The engine may replace the value. Text made in Java carries code 7, which the Java side passes
 * for its own strings.
 */
public class StringValue implements java.io.Serializable {

    private String value;
    private int charset;

    public StringValue(String value) {
        this(value, 7);
    }

    public StringValue(String value, int charset) {
        this.value = value;
        this.charset = charset;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setCharset(int charset) {
        this.charset = charset;
    }

    @Override
    public String toString() {
        return value;
    }
}
