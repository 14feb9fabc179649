package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;
import pl.galnovex.cbui.radio.CbRadioImpl;
import pl.galnovex.cbui.radio.persistent.notifications.model.Notification;

/**
 * What the CB screens read and do, over the app's radio (AppServices) and the values it posts to
 * CbRadioUi. Each stream gives the current value first and then every change.
 */
public final class CbRepository {
    private static final CbRepository INSTANCE = new CbRepository();

    private final CbRadioUi ui = CbRadioUi.getInstance();
    private final PublishSubject<CbState> events = PublishSubject.create();
    private final Store store = new Store();
    private final Channels channels = new Channels();

    public static CbRepository getInstance() {
        return INSTANCE;
    }

    static CbRadioImpl radio() {
        return AppServices.get();
    }

    /** The values of a LiveData, observed on the main thread; nulls are left out. */
    static <T> Observable<T> stream(LiveData<T> data) {
        return Observable.<T>create(emitter -> {
            final Observer<T> observer = value -> {
                if (value != null) {
                    emitter.onNext(value);
                }
            };
            data.observeForever(observer);
            emitter.setCancellable(() -> MainThreadSchedulers.getMainThreadScheduler().scheduleDirect(() -> data.removeObserver(observer)));
        }).subscribeOn(MainThreadSchedulers.getMainThreadScheduler());
    }

    /** Whether the radio's channel list has loaded. */
    public Observable<Boolean> getChannelListLoadStatus() {
        return stream(ui.channels).map(list -> !list.isEmpty());
    }

    public Store store() {
        return store;
    }

    public Channels channels() {
        return channels;
    }

    public Recorder recorder() {
        return new Recorder();
    }

    public Player player() {
        return new Player();
    }

    public Queue queue() {
        return new Queue();
    }

    public NotificationActions notifications() {
        return new NotificationActions();
    }

    public Dialogs dialogs() {
        return new Dialogs();
    }

    /** Starts the radio client. */
    public void start(Context context) {
        radio().startClient();
    }

    /** Switches the radio off. */
    public void stop(Context context) {
        radio().releaseClient();
    }

    /** Starts the radio client and, from an activity, opens the CB screen. */
    public void startService(Context context) {
        radio().startClient();
        if (context instanceof Activity) {
            radio().openCbRadioActivity((Activity) context);
        }
    }

    /** Tunes to the current channel. */
    public void startPlayback(Context context) {
        final UiState state = ui.state.getValue();
        if (state != null && state.channel != null) {
            radio().switchToChannel(state.channel);
        }
    }

    void post(CbState event) {
        events.onNext(event);
    }

    public final class Store {
        public Observable<Boolean> recording() {
            return stream(ui.recording);
        }

        /** Off without a radio state, else tuned to the active channel, receiving while a message comes in. */
        public Observable<CbState> state() {
            return Observable.combineLatest(stream(ui.receiving), stream(ui.speakerChannel).startWith(""), uiStates(),
                    (receiving, speakerChannel, state) -> state.channel == null ? new CbState.Stopped()
                            : receiving ? new CbState.Playing(speakerChannel.isEmpty() ? state.channel : speakerChannel)
                            : new CbState.Seekable(state.channel));
        }

        /** The radio sets its state only while a channel is active: a list with none broadcasting (the channel left) is NONE. */
        private Observable<UiState> uiStates() {
            final Observable<UiState> states = Observable.<UiState>create(emitter -> {
                final Observer<UiState> observer = value -> emitter.onNext(value == null ? UiState.NONE : value);
                ui.state.observeForever(observer);
                emitter.setCancellable(() -> MainThreadSchedulers.getMainThreadScheduler().scheduleDirect(() -> ui.state.removeObserver(observer)));
            }).subscribeOn(MainThreadSchedulers.getMainThreadScheduler());
            return Observable.combineLatest(states, stream(ui.channels), (state, list) -> Iterables.any(list,
                    item -> item instanceof ChannelItem.Entry && ((ChannelItem.Entry) item).broadcasting) ? state : UiState.NONE);
        }

        /** Errors to tell the user. */
        public Observable<CbState> event() {
            return events;
        }

        /** The channel this session broadcasts on, or RadioChannel.none(). */
        public Observable<RadioChannel> channel() {
            return stateList().map(list -> {
                for (CbState row : list) {
                    if (row instanceof CbState.Item && ((CbState.Item) row).isSelected()) {
                        return (RadioChannel) row;
                    }
                }
                return RadioChannel.none();
            });
        }

        /** The rows of the channel list. */
        public Observable<ImmutableList<CbState>> stateList() {
            return stream(ui.channels).map(CbState.Item::of);
        }

        /** The input level while recording. */
        public Observable<Float> progress() {
            return stream(ui.level);
        }

        /** Whether a voice message is being received. */
        public Observable<Boolean> playerState() {
            return stream(ui.receiving);
        }

        /** Milliseconds recorded so far. */
        public Observable<Integer> volume() {
            return stream(ui.counter).map(seconds -> seconds * 1000);
        }

        /** The longest recording allowed, in milliseconds. */
        public Observable<Integer> maxVolume() {
            return stream(ui.talkState).map(times -> times[0]);
        }

        /** The user talking now. */
        public Observable<RadioUser> serviceInfo() {
            return stream(ui.speakerUser);
        }

        /** The name of the active channel. */
        public Observable<String> subtitle() {
            return uiStates().map(state -> state.channel == null ? "" : state.channel);
        }

        /** This session's user. */
        public Observable<RadioUser> user() {
            return stream(ui.profile);
        }

        public Observable<UserRoster> roster() {
            return stream(ui.roster);
        }

        public Observable<AvatarService> avatarService() {
            return stream(ui.avatarService);
        }

        /** Notifications not answered yet. */
        public Observable<Integer> unreadCount() {
            return stream(ui.notificationCount);
        }

        public Observable<Integer> notificationCount() {
            return stream(ui.notificationCount);
        }

        public Observable<Notification> notification() {
            return stream(ui.notification);
        }

        /** Broadcasts on the channel of the state. */
        public void setCurrent(CbState state) {
            if (state instanceof CbState.Seekable) {
                radio().selectChannel(((CbState.Seekable) state).id());
            }
        }

        public void setRecording(boolean recording) {
            if (recording) {
                recorder().start();
            } else {
                recorder().stop();
            }
        }
    }

    public final class Recorder {
        /** Starts recording, or stops the one running (the radio's toggle); without a connected radio an error is told instead. */
        public void start() {
            if (!radio().isRecording() && ui.state.getValue() == null) {
                post(new CbState.Fatal(R.string.cb_error_not_connected, null, false));
                return;
            }
            radio().toggleRecording();
        }

        public void stop() {
            radio().stopRecording();
        }
    }

    public final class Player {
        /** Rejoins the last channel. */
        public void play() {
            radio().ensureChannelSelected();
        }

        /** Tunes to the channel of the state. */
        public void play(CbState state) {
            if (state instanceof CbState.Seekable) {
                radio().switchToChannel(((CbState.Seekable) state).id());
            } else if (state instanceof RadioChannel.Standby) {
                radio().leaveCurrentChannel();
            }
        }

        /** Shows or hides the channel of the state (and listens to it or not). */
        public void dispatch(CbState state) {
            if (state instanceof CbState.Seekable) {
                final String id = ((CbState.Seekable) state).id();
                for (ChannelItem item : ui.channels.getValue()) {
                    if (item instanceof ChannelItem.Named && id.equals(((ChannelItem.Named) item).getChannelName())) {
                        radio().toggleSubscription(item);
                    }
                }
            }
        }
    }

    public final class Queue {
        /** Switches to the next channel. */
        public void next() {
            radio().selectNextChannel();
        }
    }

    public final class NotificationActions {
        /** The panel goes back to the first notification left (one picked from the list may not be it). */
        public void accept(Notification notification, Map<AcceptData, Object> values) {
            radio().acceptNotification(notification, values);
            ui.showNotification(radio().notifications.activeNotifications.peek());
        }

        public void reject(Notification notification) {
            radio().rejectNotification(notification);
            ui.showNotification(radio().notifications.activeNotifications.peek());
        }

        public void show(Notification notification) {
            ui.showNotification(notification);
        }
    }

    public final class Dialogs {
        /** Asks the user on the current activity; accept or reject runs on the answer. */
        public void show(String message, Runnable accept, Runnable reject) {
            final Activity activity = BaseAppCompatActivity.getCurrentActivity();
            if (activity == null) {
                return;
            }
            new AlertDialog.Builder(activity).setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> accept.run())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> reject.run())
                    .show();
        }
    }

    /** The channel screens' state and the users the radio knows. */
    public final class Channels {
        private final LiveValue<ChannelState> written = new LiveValue<>();

        /** This session's user as the roster lists it (with its channels), so the view models can leave it out. */
        public Observable<RadioUser> getActiveChannels() {
            return store.roster().map(UserRoster::self);
        }

        /** The state of the active channel, or the one a screen wrote since. */
        public Observable<ChannelState> getStateChanges() {
            return Observable.merge(store.uiStates().map(this::toState), stream(written));
        }

        private ChannelState toState(UiState state) {
            return state.channel == null ? ChannelState.IDLE : new ChannelState.Ready(state.channel, state.fullName, state.members.size() > 0);
        }

        public Observable<UserRoster> getUserChanges() {
            return store.roster();
        }

        public Channels getChannelWriter() {
            return this;
        }

        /** Moves a shown channel on: picking users for it once it is selected. */
        public void writeState(ChannelState state) {
            if (state instanceof ChannelState.Selected && !(state instanceof ChannelState.Opened)) {
                written.setValue(new ChannelState.Opened((ChannelState.Selected) state));
            }
        }

        /** Invites the picked users to the channel of the state. */
        public void storeChannelSelection(ChannelState state, ImmutableSet<RadioUser> users) {
            if (!(state instanceof ChannelState.Selected) || users == null || users.isEmpty()) {
                return;
            }
            final ChannelState.Selected selected = (ChannelState.Selected) state;
            written.setValue(new ChannelState.Busy(selected, true));
            for (RadioUser user : users) {
                // inviteToChannel (first commit) sends uninvite.json; sendToChannelSet sends invite.json.
                radio().sendToChannelSet(selected.channelId(), ImmutableSet.of(user.getName()));
            }
            written.setValue(new ChannelState.Busy(selected, false));
        }
    }
}
