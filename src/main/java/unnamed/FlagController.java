/*
 * Holds a FlagStore, and each call to toggle sets its enabled flag to false.
 */
package unnamed;

public class FlagController {

    public FlagStore object;

    public FlagController(FlagStore zu) {
        this.object = zu;
    }

    public void toggle() {
        object.setEnabled(false);
    }

}
