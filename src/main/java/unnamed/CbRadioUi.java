/*
 * Keeps one shared set of LiveData values for the radio: setters write them and screens observe
 * the public fields. Every setter uses postValue, so it can be called from any thread. Observers
 * get the value later on the main thread, and only the last of several quick posts is delivered.
 * Fields with an initial value start empty, zero or false, and the rest have no value until first
 * set.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.ImmutableList;

import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import pl.galnovex.cbui.radio.persistent.notifications.model.Notification;

/**
 * The radio's state as its screens observe it; the radio posts to it from any thread.
 */
public final class CbRadioUi {
    /**
     * Created eagerly with the class, so getInstance always returns this one object.
     */
    private static final CbRadioUi INSTANCE = new CbRadioUi();

    public final MutableLiveData<ImmutableList<ChannelItem>> channels = new MutableLiveData<>(ImmutableList.of());
    public final MutableLiveData<Notification> notification = new MutableLiveData<>();
    public final MutableLiveData<Integer> notificationCount = new MutableLiveData<>(0);
    public final MutableLiveData<ImmutableList<Notification>> notifications = new MutableLiveData<>(ImmutableList.of());
    public final MutableLiveData<RadioUser> profile = new MutableLiveData<>();
    public final MutableLiveData<UiState> state = new MutableLiveData<>();
    public final MutableLiveData<Boolean> recording = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> receiving = new MutableLiveData<>(false);
    /**
     * Each post is a new two-element array, with onTime at index 0 and offTime at index 1.
     */
    public final MutableLiveData<int[]> talkState = new MutableLiveData<>();
    public final MutableLiveData<Float> level = new MutableLiveData<>(0f);
    public final MutableLiveData<Integer> counter = new MutableLiveData<>(0);
    public final MutableLiveData<RadioUser> speakerUser = new MutableLiveData<>();
    public final MutableLiveData<String> speakerChannel = new MutableLiveData<>();
    public final MutableLiveData<AvatarService> avatarService = new MutableLiveData<>();
    /**
     * The roster starts as UserRoster.none(), not null, unlike profile and state.
     */
    public final MutableLiveData<UserRoster> roster = new MutableLiveData<>(UserRoster.none());

    public static CbRadioUi getInstance() {
        return INSTANCE;
    }

    public void setChannels(ImmutableList<ChannelItem> channels) {
        this.channels.postValue(channels);
    }

    public void setRoster(UserRoster roster) {
        this.roster.postValue(roster);
    }

    /** A null notification (none left) is posted as Notification.NULL, which the screens read as "nothing shown". */
    public void showNotification(Notification notification) {
        this.notification.postValue(notification == null ? Notification.NULL : notification);
    }

    public void showNotificationCount(Integer count) {
        notificationCount.postValue(count);
    }

    public void setNotifications(ImmutableList<Notification> notifications) {
        this.notifications.postValue(notifications);
    }

    public void setProfile(String name, String avatarId) {
        profile.postValue(RadioUser.of(name, avatarId));
    }

    public void setState(UiState state) {
        this.state.postValue(state);
    }

    public void setRecording(boolean recording) {
        this.recording.postValue(recording);
    }

    public void setTalkState(int onTime, int offTime) {
        talkState.postValue(new int[] { onTime, offTime });
    }

    public void setLevel(float level) {
        this.level.postValue(level);
    }

    public void setReceiving(boolean receiving) {
        this.receiving.postValue(receiving);
    }

    public void setCounter(int seconds) {
        counter.postValue(seconds);
    }

    public void setSpeakerUser(RadioUser user) {
        speakerUser.postValue(user);
    }

    public void setSpeakerChannel(String channel) {
        speakerChannel.postValue(channel);
    }

    /** Nobody talks: RadioUser.NONE (no name), as the screens' streams leave nulls out. */
    public void clearSpeaker() {
        speakerUser.postValue(RadioUser.NONE);
        speakerChannel.postValue(null);
    }

    public void setAvatarService(AvatarService service) {
        avatarService.postValue(service);
    }

    /** Posts every value again, so observers redraw. */
    public void refresh() {
        // Re-posts only channels, state and profile, each with its current value, which may be
        // null.
        channels.postValue(channels.getValue());
        state.postValue(state.getValue());
        profile.postValue(profile.getValue());
    }

    /**
     * Resets recording, receiving, level, state and the speaker. The lists, profile, roster,
     * counter and other values are kept as they were.
     */
    public void onDisconnected() {
        recording.postValue(false);
        receiving.postValue(false);
        level.postValue(0f);
        // The state goes to null rather than to a UiState, so observers of state must handle a
        // missing value.
        state.postValue(null);
        clearSpeaker();
    }
}
