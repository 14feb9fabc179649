/*
 * Lets the keyboard's Go key in the licence field confirm through the activity's own confirm path,
 * only while its OK button is enabled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import pl.galnovex.common.configuration.ConfigurationOrangeLicenseRetrievalActivity;

/**
 * The keyboard's Go key in the licence field confirms like the screen's OK button.
 */
public class LicenseEditorActionListener implements TextView.OnEditorActionListener {

    private final ConfigurationOrangeLicenseRetrievalActivity activity;

    public LicenseEditorActionListener(ConfigurationOrangeLicenseRetrievalActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves other actions to default handling, so Go never confirms what the
        // disabled button would refuse.
        if (actionId != EditorInfo.IME_ACTION_GO || !activity.okButton.isEnabled()) {
            return false;
        }
        activity.onConfirmClicked(activity.okButton);
        return true;
    }
}
