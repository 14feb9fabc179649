/*
 * Keeps a dialog's title, message and visibility as observable values and sends show or hide as
 * one-shot events; title and message come from a restored Bundle.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import pl.galnovex.common.util.PrefKeys;

public class LicenseDialogViewModel extends ViewModel {

    public final MutableValue<String> title = new MutableValue<>();
    public final MutableValue<String> message = new MutableValue<>();
    public final MutableValue<Boolean> visible = new MutableValue<>();
    public final MutableValue<Event<Boolean>> showEvent = new MutableValue<>();

    public LicenseDialogViewModel() {
        // Makes visible start at false rather than null, so the first observer gets a definite
        // value.
        visible.setValue(false);
    }

    public LiveData<Boolean> getVisible() {
        return visible;
    }

    public void showDialog() {
        // A new Event is created on every call, so repeated show requests post distinct objects
        // even with the same value.
        showEvent.setValue(new Event<>(true));
    }

    public void setVisible(boolean flag) {
        // Uses postValue, unlike setValue in the show and hide methods, so this may be called off
        // the main thread; the value is applied later.
        visible.postValue(flag);
    }

    public LiveData<String> getMessage() {
        return message;
    }

    public void hideDialog() {
        showEvent.setValue(new Event<>(false));
    }
    public LiveData<String> getTitle() {
        return title;
    }

    public void restoreState(Bundle bundle) {
        // A null bundle leaves title and message untouched.
        if (bundle == null) {
            return;
        }

        String title = bundle.getString(PrefKeys.IntentExtras.instantUpdateTitle);
        this.title.postValue(title);

        String updateMessage = bundle.getString(PrefKeys.IntentExtras.instantUpdateMessage);
        message.postValue(updateMessage);
    }
}
