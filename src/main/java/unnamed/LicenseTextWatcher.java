package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import pl.galnovex.common.configuration.ConfigurationOrangeLicenseRetrievalActivity;

/**
 * While the licence field is empty the screen's button leads to the map; once a licence is typed it
 * sends it (OK).
 */
public class LicenseTextWatcher implements TextWatcher {

    private final ConfigurationOrangeLicenseRetrievalActivity activity;

    public LicenseTextWatcher(ConfigurationOrangeLicenseRetrievalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ConfigurationOrangeLicenseRetrievalActivity.setGoToMapState(activity, TextUtils.isEmpty(s));
    }
}
