package unnamed;

/**
 * A list screen whose rows must be read again after a change to them (a favourite removed).
 */
public interface RefreshableFragment {

    void refresh();
}
