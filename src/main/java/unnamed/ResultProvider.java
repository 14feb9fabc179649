/*
 * Contract for an object that accepts a ValueWriter3 callback and exposes a string result.
 */
package unnamed;

public interface ResultProvider {
    void setCallback(ValueWriter3 callback);

    String getResult();
}
