/*
 * Feeds CbChannelViewModelBase from three repository streams: the active channel user, the channel
 * state and the user roster, each cached locally. A new state is stored in state and then rendered
 * by onStateLoaded, and a new roster recomputes channels through updateSelection. In both paths, a
 * Selected state makes the list that channel's users minus the current user, and any other state
 * empties it. submit writes the cached state back through the channel writer and
 * storeChannelSelection forwards directly, while showPrompt and reset do nothing.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import com.google.common.base.MoreObjects;

import unnamed.ProviderRegistry;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import unnamed.CbRepository;
import unnamed.UserRoster;
import unnamed.ChannelState;
import unnamed.LiveValue;
import unnamed.RadioUser;

public class CbRadioChannelViewModel extends CbChannelViewModelBase {

    private final LiveValue<UserRoster> userSource = new LiveValue<>();

    private final LiveValue<RadioUser> selectedUser = new LiveValue<>();

    private final CbRepository channelService;


    public CbRadioChannelViewModel(ProviderRegistry schedulers) {
        super(schedulers);

        channelService = CbRepository.getInstance();

        // These flags start false before any stream emits; only visible changes later, in
        // onStateLoaded.
        loading.set(false);
        visible.set(false);
        editable.set(false);

        addSubscription(channelService.channels()
                .getActiveChannels()
                .subscribeOn(schedulers.getSecondaryProvider())
                .observeOn(schedulers.getPrimaryProvider())
                .doOnNext(selectedUser::set)
                .subscribe());

        // state is set before onStateLoaded runs, and updateSelection also reads that field when a
        // roster arrives.
        addSubscription(channelService.channels()
                .getStateChanges()
                .subscribeOn(schedulers.getSecondaryProvider())
                .observeOn(schedulers.getPrimaryProvider())
                .doOnNext(state::set)
                .doOnNext(this::onStateLoaded)
                .subscribe());

        addSubscription(channelService.channels()
                .getUserChanges()
                .subscribeOn(schedulers.getSecondaryProvider())
                .observeOn(schedulers.getPrimaryProvider())
                .doOnNext(userSource::set)
                .doOnNext(this::updateSelection)
                .subscribe());
    }

    private void onStateLoaded(ChannelState state) {

        // applyState runs before channels is recomputed below, so a name built from users uses the
        // previous set.
        applyState(state);

        // Visible only for Opened states; any other state, including null, hides the view.
        visible.set(state instanceof ChannelState.Opened);

        UserRoster channel = userSource.get();

        // Without a roster, or without a Selected state, the list is emptied.
        if (channel != null && state instanceof ChannelState.Selected) {

            ImmutableSet<RadioUser> recent = channel.usersById(((ChannelState.Selected) state).channelId());

            // RadioUser.NONE is used when getActiveChannels has not emitted yet.
            RadioUser currentUser = MoreObjects.firstNonNull(selectedUser.get(), RadioUser.NONE);

            // Example: channel users {a, b} with current user a give {b}; if getActiveChannels has
            // not emitted, NONE is removed and the users stay as they are.
            channels.set(ImmutableSet.copyOf(Sets.difference(recent, ImmutableSet.of(currentUser))));

        } else {
            channels.set(ImmutableSet.of());
        }
    }

    private void updateSelection(UserRoster channel) {
        // Reads the cached state, so a roster arriving before any state empties the list.
        ChannelState state = this.state.get();

        if (!(state instanceof ChannelState.Selected)) {

            channels.set(ImmutableSet.of());

        } else {
            ImmutableSet<RadioUser> recent = channel.usersById(((ChannelState.Selected) state).channelId());

            RadioUser currentUser = MoreObjects.firstNonNull(selectedUser.get(), RadioUser.NONE);

            channels.set(ImmutableSet.copyOf(Sets.difference(recent, ImmutableSet.of(currentUser))));
        }
    }

    @Override
    public void submit() {
        ChannelState state = this.state.get();

        // With no state received yet, nothing is written.
        if (state == null) {
            return;
        }

        channelService.channels().getChannelWriter().writeState(state);
    }

    @Override
    public void storeChannelSelection(ChannelState state, ImmutableSet<RadioUser> users) {
        channelService.channels().getChannelWriter().storeChannelSelection(state, users);
    }

    @Override
    public void showPrompt(ChannelState state, String title, String channel) {

    }

    @Override
    public void reset() {

    }
}
