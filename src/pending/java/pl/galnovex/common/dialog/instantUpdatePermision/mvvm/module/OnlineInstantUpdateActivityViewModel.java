package pl.galnovex.common.dialog.instantUpdatePermision.mvvm.module;

import android.arch.lifecycle.LiveData;
import android.os.Bundle;

import unnamed.BaseViewModel;
import unnamed.Event;
import unnamed.LogTags;
import unnamed.SettableLiveData;

/**
 * Holds the dialog's title, message, checkbox state and result. The fields are public and
 * settable, and the getters hand out the read-only LiveData type.
 */
public class OnlineInstantUpdateActivityViewModel extends BaseViewModel{


    public final SettableLiveData<String> title = new SettableLiveData<>();

    public final SettableLiveData<String> message = new SettableLiveData<>();

    public final SettableLiveData<Boolean> checked = new SettableLiveData<>();

    public final SettableLiveData<Event<Boolean>> dialogResult = new SettableLiveData<>();


    public OnlineInstantUpdateActivityViewModel() {
        // The checkbox starts unchecked. restoreState does not restore it.
        checked.post(false);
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
        // confirm posts true and cancel posts false on the same stream.
        dialogResult.post(new Event<>(true));
    }

    public void cancel(){
        dialogResult.post(new Event<>(false));
    }

    public void setChecked(final boolean checked){
        this.checked.set(checked);
    }

    /**
     * A null bundle means a fresh start: title and message stay unset. Only title and message are
     * read back.
     */
    public void restoreState(final Bundle savedInstanceState) {
        if(savedInstanceState == null){
            return;
        }

        String titleState = savedInstanceState.getString(LogTags.Keys.TITLE_KEY);
        this.title.set(titleState);

        String messageState = savedInstanceState.getString(LogTags.Keys.MESSAGE_KEY);
        this.message.set(messageState);
    }
}
