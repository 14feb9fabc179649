/*
 * Declares eleven public callbacks that take a Bundle, some with extra ints, a String or a Uri.
 * Every body is throw null, which raises NullPointerException, so no call returns normally and the
 * class keeps no state. None is final, so a subclass can override any of them.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public class BundleHandler {
    public void onPrepareFromBundle(Bundle bundle)
    {
        throw null;
    }

    public void onPlayFromBundle(Bundle bundle)
    {
        throw null;
    }

    public void onSeekTo(int i, int j, Bundle bundle)
    {
        throw null;
    }

    public void onCustomAction(String s, Bundle bundle)
    {
        throw null;
    }

    /**
     * Declared to return a Bundle, yet it can only throw, so no caller ever receives a value from
     * it.
     */
    public Bundle onExtrasRequest(String s, Bundle bundle)
    {
        throw null;
    }

    public void onSetExtras(Bundle bundle)
    {
        throw null;
    }

    public void onSkipTo(Bundle bundle)
    {
        throw null;
    }

    public void onSetPlaybackState(int i, int j, int k, int l, int i1, Bundle bundle)
    {
        throw null;
    }

    public void onSetRepeatMode(int i, Bundle bundle)
    {
        throw null;
    }

    public void onSetMediaUri(String s, Bundle bundle)
    {
        throw null;
    }

    public void onPrepareFromUri(int i, Uri uri, boolean flag, Bundle bundle)
    {
        throw null;
    }
}
