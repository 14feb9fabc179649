package unnamed;

import io.reactivex.Observable;

/**
 * Emits the value of the setting that another setting depends on, now and after every change.
 */
public interface SettingsChangeSource {

    Observable<OptionItem> observeChanges();
}
