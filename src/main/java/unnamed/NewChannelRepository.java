package unnamed;

import com.google.common.collect.ImmutableSet;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The channel the user is about to create: its draft (name, full name, open or not) and the users
 * picked for it, until creation sends it to the radio.
 */
public final class NewChannelRepository {
    private static final NewChannelRepository INSTANCE = new NewChannelRepository();

    private final BehaviorSubject<ChannelState.NewChannel> state = BehaviorSubject.createDefault(new ChannelState.NewChannel("", "", false));
    private final BehaviorSubject<ImmutableSet<RadioUser>> users = BehaviorSubject.createDefault(ImmutableSet.of());

    public static NewChannelRepository getInstance() {
        return INSTANCE;
    }

    public Observable<ChannelState> state() {
        return state.map(draft -> draft);
    }

    public Observable<ImmutableSet<RadioUser>> users() {
        return users;
    }

    public void setEnabled(boolean enabled) {
        final ChannelState.NewChannel draft = state.getValue();
        state.onNext(new ChannelState.NewChannel(draft.getName(), draft.getFullName(), enabled));
    }

    /** Sets the channel's name. */
    public void setTitle(String title) {
        final ChannelState.NewChannel draft = state.getValue();
        state.onNext(new ChannelState.NewChannel(title, draft.getFullName(), draft.isEnabled()));
    }

    /** Sets the channel's full name. */
    public void setMessage(String message) {
        final ChannelState.NewChannel draft = state.getValue();
        state.onNext(new ChannelState.NewChannel(draft.getName(), message, draft.isEnabled()));
    }

    public void setUsers(ImmutableSet<RadioUser> users) {
        this.users.onNext(users == null ? ImmutableSet.of() : users);
    }

    /** Drops the draft and its users: the channel was created, or left without creating it. */
    public void discard() {
        state.onNext(new ChannelState.NewChannel("", "", false));
        users.onNext(ImmutableSet.of());
    }

    public Creator creator() {
        return new Creator();
    }

    public final class Creator {
        /** Creates the channel with the users joined to it; the draft starts over on success. */
        public void create(ChannelState.NewChannel channel, ImmutableSet<RadioUser> channelUsers, Runnable onSuccess, Runnable onFailure) {
            AppServices.get().createChannel(channel, channelUsers, ImmutableSet.of(), () -> {
                discard();
                onSuccess.run();
            }, onFailure);
        }
    }
}
