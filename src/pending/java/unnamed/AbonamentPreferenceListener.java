package unnamed;

import android.app.Activity;

/**
 * A screen that buys an operator abonament: it shows the progress of the purchase and hears its
 * outcome.
 */
public interface AbonamentPreferenceListener {

    Activity getActivity();

    void showProgress();

    void hideProgress();

    void onStateChanged(BillingResult state);
}
