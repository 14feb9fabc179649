package unnamed;

/**
 * Refreshes a list screen; posted to the screen's thread when a background change ends.
 */
public class FragmentRefresher implements Runnable {

    private final RefreshableFragment fragment;

    public FragmentRefresher(RefreshableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refresh();
    }
}
