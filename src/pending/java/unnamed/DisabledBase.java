/*
 * Subclass of TypedValue2 whose isEnabled always reports false.
 */
package unnamed;

public class DisabledBase extends TypedValue2 {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
