package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The CB about screen: the app's version and the two links it offers.
 */
public class CbAboutViewModel extends ViewModel {
    private final SingleLiveEvent<Boolean> aboutClick = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> webUrlChanged = new SingleLiveEvent<>();

    public String getVersion() {
        return LibCore.getInstance().getAppVersion();
    }

    /** Opens the page about the CB radio. */
    public void onAboutClick() {
        aboutClick.setValue(true);
    }

    /** Opens the CB web site. */
    public void onWebClick() {
        webUrlChanged.setValue(true);
    }

    public SingleLiveEvent<Boolean> getAboutClick() {
        return aboutClick;
    }

    public SingleLiveEvent<Boolean> getWebUrlChanged() {
        return webUrlChanged;
    }
}
