/*
 * Subclass of NamedValue2 that passes the fixed string "license" to its constructor.
 */
package unnamed;

public class LicenseHandler extends NamedValue2 {
    public LicenseHandler() {
        super("license");
    }
}
