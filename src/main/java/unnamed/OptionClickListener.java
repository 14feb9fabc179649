package unnamed;

/**
 * Runs an option's action when its row in the options list is clicked.
 */
public interface OptionClickListener {
    void onClick();
}
