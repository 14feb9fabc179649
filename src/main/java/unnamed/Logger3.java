/*
 * Declares four methods, each taking a tag string and a message string.
 */
package unnamed;

public interface Logger3 {

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);

    void d(String tag, String message);
}
