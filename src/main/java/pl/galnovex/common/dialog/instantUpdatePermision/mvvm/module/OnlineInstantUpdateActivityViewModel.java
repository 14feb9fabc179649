/*
 * Holds the state of a confirm/cancel dialog as LiveData. The title and message come from a saved
 * Bundle in restoreState, checked starts at false and then follows setChecked, and confirm or
 * cancel post true or false to dialogResult wrapped in an Event. The getters expose the public
 * MutableLiveData fields as read-only LiveData.
 */
package pl.galnovex.common.dialog.instantUpdatePermision.mvvm.module;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;
import android.os.Bundle;

import unnamed.BaseViewModel;
import unnamed.Event;
import pl.galnovex.common.util.PrefKeys;

public class OnlineInstantUpdateActivityViewModel extends BaseViewModel{


    public final MutableLiveData<String> title = new MutableLiveData<>();

    public final MutableLiveData<String> message = new MutableLiveData<>();

    public final MutableLiveData<Boolean> checked = new MutableLiveData<>();

    public final MutableLiveData<Event<Boolean>> dialogResult = new MutableLiveData<>();


    public OnlineInstantUpdateActivityViewModel() {
        // postValue delivers false later on the main thread, so a setChecked call made before that
        // delivery is overwritten by it.
        checked.postValue(false);
    }


    public LiveData<String> getTitle() {
        return title;
    }

    public LiveData<String> getMessage() {
        return message;
    }

    public LiveData<Boolean> getChecked() {
        return checked;
    }


    public void confirm(){
        dialogResult.postValue(new Event<>(true));
    }

    public void cancel(){
        dialogResult.postValue(new Event<>(false));
    }

    public void setChecked(final boolean checked){
        this.checked.setValue(checked);
    }

    public void restoreState(final Bundle savedInstanceState) {
        // A null bundle leaves title and message untouched, while a bundle that lacks a key sets
        // that value to null.
        if(savedInstanceState == null){
            return;
        }

        String titleState = savedInstanceState.getString(PrefKeys.IntentExtras.instantUpdateTitle);
        this.title.setValue(titleState);

        String messageState = savedInstanceState.getString(PrefKeys.IntentExtras.instantUpdateMessage);
        this.message.setValue(messageState);
    }
}
