/*
 * Logging contract: each method takes a message with varargs format arguments, and error, fatal
 * and wtf also take a throwable to report.
 */
package unnamed;

public interface Logger5 {
    void debug(String message, Object... args);

    void error(Throwable throwable, String message, Object... args);

    void fatal(Throwable throwable, String message, Object... args);

    void info(String message, Object... args);

    void verbose(String message, Object... args);

    void warn(String message, Object... args);

    void wtf(Throwable throwable, String message, Object... args);
}
