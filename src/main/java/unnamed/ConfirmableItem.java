package unnamed;

/**
 * A settings source whose choice must be confirmed before it is saved.
 */
public interface ConfirmableItem {

    /** True while an earlier choice is still being handled; a new one is then ignored. */
    boolean isProcessing();

    /** True when the choice of item may be saved at once. */
    boolean confirm(OptionItem item);
}
