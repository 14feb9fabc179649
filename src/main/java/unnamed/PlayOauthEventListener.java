package unnamed;

import android.content.Context;

/**
 * The screen a Play subscription activation reports to: a failed activation asks it to offer a
 * retry (refreshScreen), a done one closes it (closeScreen).
 */
public interface PlayOauthEventListener {

    void refreshScreen();

    void closeScreen();

    Context getContext();
}
