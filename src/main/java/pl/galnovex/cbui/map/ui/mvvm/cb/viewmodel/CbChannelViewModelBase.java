/*
 * Holds the observable fields that CB channel screens bind to, and turns a ChannelState into
 * display text. Subclasses write state and channels and then call applyState. applyState derives
 * the header, description, active flag and channel name from the state's string resources, falling
 * back to the channel's users when the state has no prompt. One-shot requests (state publication,
 * busy flag, share and invite) are each wrapped in a new Event. Getters expose most fields as
 * LiveData, but getChannelName returns the writable LiveValue.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import androidx.lifecycle.LiveData;

import com.google.common.base.Strings;

import pl.galnovex.core.mvvm.SchedulersViewModel;

import unnamed.ProviderRegistry;
import unnamed.ChannelEvent;
import unnamed.ChannelState;
import unnamed.Event;
import com.google.common.collect.ImmutableSet;
import unnamed.LiveValue;
import unnamed.R;
import unnamed.AppContextProvider;
import unnamed.RadioUser;
import unnamed.SendInvitationEvent;

public abstract class CbChannelViewModelBase extends SchedulersViewModel {

    /**
     * Set by publishState with a snapshot of state at the moment of the call.
     */
    private final LiveValue<Event<ChannelState>> stateEvent = new LiveValue<>();

    private final LiveValue<Event<Boolean>> flagEvent = new LiveValue<>();

    /**
     * Shared by the share and invite requests, so observers receive both the ChannelEvent and the
     * SendInvitationEvent values.
     */
    private final LiveValue<Event<ChannelEvent>> events = new LiveValue<>();


    /**
     * Users of the shown channel; applyState reads them to build a name when the state has no
     * prompt, so this should be current before applyState runs.
     */
    protected final LiveValue<ImmutableSet<RadioUser>> channels = new LiveValue<>();

    protected final LiveValue<ChannelState> state = new LiveValue<>();

    protected final LiveValue<String> channelName = new LiveValue<>();


    protected final LiveValue<String> header = new LiveValue<>();

    protected final LiveValue<String> description = new LiveValue<>();

    protected final LiveValue<Boolean> active = new LiveValue<>();


    protected final LiveValue<Boolean> loading = new LiveValue<>();

    protected final LiveValue<Boolean> visible = new LiveValue<>();

    protected final LiveValue<Boolean> editable = new LiveValue<>();



    public CbChannelViewModelBase(ProviderRegistry schedulers) {
        super(schedulers);
    }

    /**
     * A null state leaves every field unchanged.
     */
    protected void applyState(ChannelState state) {

        if (state == null) {
            return;
        }

        header.set(AppContextProvider.getContext().getResources().getString(state.getTitleRes()));

        // If the state supplies format arguments they fill the message; if not, the plain string
        // is used.
        Object[] args = state.getArgs();

        if (args == null) {
            description.set(AppContextProvider.getContext().getResources().getString(state.getMessageRes()));
        } else {
            description.set(AppContextProvider.getContext().getResources().getString(state.getMessageRes(), args));
        }

        // Only Busy and Ready states change active; any other state leaves the previous value in
        // place.
        if (state instanceof ChannelState.Busy) {

            active.set(((ChannelState.Busy) state).isBusy());

        } else if (state instanceof ChannelState.Ready) {

            active.set(((ChannelState.Ready) state).isActive());
        }

        String channel = state.getPrompt();

        if (Strings.isNullOrEmpty(channel)) {

            // no prompt given: build the name from the channel's users
            ImmutableSet<RadioUser> users = channels.get();

            if (users == null) {
                users = ImmutableSet.of();
            }

            // Example: with 3 users the many template gets the first user's id in set iteration
            // order, with 1 user the single template is used, and with none the empty template
            // gets a null id.
            String id = users.size() == 0 ? null : users.iterator().next().getId();

            int template = users.size() == 0 ? R.string.cb_channel_full_name_empty :
                    users.size() > 1 ? R.string.cb_channel_full_name_template_many :
                            R.string.cb_channel_full_name_template_single;

            channel = AppContextProvider.getContext().getResources().getString(template, id);
        }

        channelName.set(channel);
    }

    public void publishState() {
        // The value may be null if no state has been set yet.
        stateEvent.set(new Event<>(state.get()));
    }

    public void setBusy(boolean busy) {
        flagEvent.set(new Event<>(busy));
    }

    /** Asks the screen to share the channel's invitation link. */
    public void onShareInvitation() {
        events.set(new Event<>(new ChannelEvent(ChannelEvent.Type.SHARE_INVITATION_LINK)));
    }

    /** Asks the screen to invite the user to the shown channel; needs a channel shown. */
    public void onInviteUser(RadioUser user) {
        // Nothing is sent unless the shown state is Selected; in that case user must be non-null
        // because its name is read.
        final ChannelState current = state.get();
        if (current instanceof ChannelState.Selected) {
            events.set(new Event<>(new SendInvitationEvent(user.getName(), (ChannelState.Selected) current)));
        }
    }


    public abstract void showPrompt(ChannelState state, String title, String channel);

    public abstract void storeChannelSelection(ChannelState state, ImmutableSet<RadioUser> users);


    public abstract void submit();

    public abstract void reset();


    public LiveData<Event<ChannelState>> getStateEvent() {
        return stateEvent;
    }

    public LiveData<Event<Boolean>> getFlagEvent() {
        return flagEvent;
    }

    public LiveData<Event<ChannelEvent>> getEvents() {
        return events;
    }



    public LiveData<ChannelState> getState() {
        return state;
    }

    /**
     * Unlike the other getters, this returns the writable LiveValue.
     */
    public LiveValue<String> getChannelName() {
        return channelName;
    }

    public LiveData<String> getHeader() {
        return header;
    }

    public LiveData<String> getDescription() {
        return description;
    }

    public LiveData<Boolean> getActive() {
        return active;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getVisible() {
        return visible;
    }

    public LiveData<Boolean> getEditable() {
        return editable;
    }

    public LiveData<ImmutableSet<RadioUser>> getChannels() {
        return channels;
    }
}
