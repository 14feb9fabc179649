/*
 * Adds nothing to EndIconDelegate; it only forwards the layout to the superclass constructor.
 */
package unnamed;

public class LocationSettingsDialogHelper extends EndIconDelegate {
    public LocationSettingsDialogHelper(com.google.android.material.textfield.EndCompoundLayout textInputLayout) {
        super(textInputLayout);
    }
}
