package unnamed;

/**
 * A request callback that is given the reply's text value (a channel name) before it runs.
 */
public abstract class StringRunnable implements Runnable {
    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
