/*
 * Contract for closing or refreshing a screen and reaching its Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextHost {
    void closeScreen();
    void refreshScreen();

    Context getContext();
}
