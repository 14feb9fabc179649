/*
 * Single-method callback interface with a no-argument onClick, usable as a lambda.
 */
package unnamed;

public interface ClickListener {
    void onClick();
}
