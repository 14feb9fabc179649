package unnamed;

import pl.galnovex.cb.api.model.UserNote;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRateUserViewModelBase;

/**
 * Rates one CB user: the note goes to the radio, and the result comes back as a note event
 * (success) or a mute event (failure); either way the rating view is then closed.
 */
public class CbRateUserViewModel extends CbRateUserViewModelBase {

    public final LiveValue<String> userName = new LiveValue<>("");
    public final LiveValue<String> avatarId = new LiveValue<>("");
    public final LiveValue<Boolean> visibilityEvent = new LiveValue<>(true);

    public CbRateUserViewModel(ProviderRegistry appSchedulers) {
        super(appSchedulers);
    }

    public CbRateUserViewModel(ProviderRegistry appSchedulers, String userName, String avatarId) {
        this(appSchedulers);
        this.userName.set(userName);
        this.avatarId.set(avatarId);
        titleText.set(userName);
    }

    public LiveValue<String> getUserName() {
        return userName;
    }

    public LiveValue<String> getAvatarId() {
        return avatarId;
    }

    @Override
    public boolean applyNote(UserNote note) {
        final String name = userName.get();
        if (name == null || name.isEmpty()) {
            return false;
        }
        AppServices.get().sendNoteToChannel(name, note, () -> onRated(noteEvents, note), () -> onRated(muteEvents, note));
        return true;
    }

    private void onRated(SingleLiveEvent<Event> events, UserNote note) {
        events.postValue(toEvent(note));
        visibilityEvent.postValue(false);
    }
}
