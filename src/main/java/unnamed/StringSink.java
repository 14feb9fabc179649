/*
 * Three separate callbacks, each taking one string value.
 */
package unnamed;

public interface StringSink {
    void acceptFirst(String sink);
    void acceptSecond(String sink);
    void acceptThird(String sink);
}
