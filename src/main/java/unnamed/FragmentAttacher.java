package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Attaches fragments using a given {@link FragmentManager}.
 */
public interface FragmentAttacher {

    /**
     * Attaches the given fragment.
     *
     * @param childFragmentManager The {@link FragmentManager} used for the fragment.
     * @param fragmentToShow       The {@link Fragment} to be shown.
     */
    void attach(FragmentManager childFragmentManager, Fragment fragmentToShow);
}
