package unnamed;

public class FlagController {

    /**
     * Target of toggle; must be non-null when toggle runs.
     */
    public Switchable object;

    public FlagController(Switchable zu) {
        this.object = zu;
    }

    public void toggle() {
        object.setEnabled(false);
    }

}
