/*
 * Scroll listener that hides the soft keyboard on every scroll state change. It uses the input
 * method service taken once, at construction, from the application context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import pl.galnovex.common.AppBase;

public class SoftKeyboardHider extends EndlessScrollListener
{

    public InputMethodManager inputMethodManager;

    public SoftKeyboardHider(EventCallback loadWhenShort, int center) {
        super(loadWhenShort, center);
        inputMethodManager = (InputMethodManager) AppBase.getAppCtx().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void handleScrollStateChange(View list, int newState)
    {
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly forced it open. This
        // override does not call the base class's handleScrollStateChange.
        inputMethodManager.hideSoftInputFromWindow(list.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
