package unnamed;

import android.os.AsyncTask;

/**
 * Prepares the login page off the main thread: the session provider works out the page's options
 * (skip, HWID sign-in) on the fragment, which then loads the page with them (requestReload).
 */
public class WarmupTask extends AsyncTask<Void, Void, Void> {
    public final LoginFragment fragment;

    public WarmupTask(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        LibCore.getInstance().getSessionProvider().onAdded(fragment);
        return null;
    }
}
