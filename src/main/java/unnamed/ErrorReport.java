/*
 * Holder for one error record: tag, source, category, message and an optional throwable, all
 * public and mutable, with getters that return them unchanged.
 */
package unnamed;

public class ErrorReport {
    public String tag;
    public String source;
    public String category;
    public String message;
    public Throwable cause;

    public ErrorReport(String tag, String source, String category, String message, Throwable cause) {
        this.tag = tag;
        this.source = source;
        this.category = category;
        this.message = message;
        this.cause = cause;
    }

    public ErrorReport(String tag, String source, String category, Throwable throwable) {
        this.tag = tag;
        this.source = source;
        this.category = category;
        this.cause = throwable;
        // With only a throwable given, the message is the fixed text "log", not anything taken
        // from the throwable.
        this.message = "log";
    }

    /**
     * This form leaves tag, source and cause null, so getter callers must allow null there.
     */
    public ErrorReport(String category, String message) {
        this.category = category;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public String getSource() {
        return source;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }

    public String getCategory() {
        return category;
    }
}
