package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import com.google.common.base.MoreObjects;

import unnamed.ProviderRegistry;
import unnamed.Channel;
import unnamed.ChannelState;
import unnamed.ItemSet;
import unnamed.LiveValue;
import unnamed.Navigator;
import unnamed.Selections;
import unnamed.User;

public class CbRadioChannelViewModel extends CbChannelViewModelBase {

    private final LiveValue<Channel> userSource = new LiveValue<>();

    private final LiveValue<User> selectedUser = new LiveValue<>();

    private final Navigator channelService;


    public CbRadioChannelViewModel(ProviderRegistry schedulers) {
        super(schedulers);

        channelService = Navigator.get();

        // The screen starts hidden, idle and read-only until the first state arrives.
        loading.set(false);
        visible.set(false);
        editable.set(false);

        addSubscription(channelService.getChannelService()
                .getActiveChannels()
                .subscribeOn(schedulers.getSecondaryProvider())
                .observeOn(schedulers.getPrimaryProvider())
                .doOnNext(selectedUser::set)
                .subscribe());

        // The state is stored before onStateLoaded so that updateSelection can later read it from
        // this.state.
        addSubscription(channelService.getChannelService()
                .getStateChanges()
                .subscribeOn(schedulers.getSecondaryProvider())
                .observeOn(schedulers.getPrimaryProvider())
                .doOnNext(state::set)
                .doOnNext(this::onStateLoaded)
                .subscribe());

        addSubscription(channelService.getChannelService()
                .getUserChanges()
                .subscribeOn(schedulers.getSecondaryProvider())
                .observeOn(schedulers.getPrimaryProvider())
                .doOnNext(userSource::set)
                .doOnNext(this::updateSelection)
                .subscribe());
    }

    private void onStateLoaded(ChannelState state) {

        applyState(state);

        // The screen is visible only while the state is Opened.
        visible.set(state instanceof ChannelState.Opened);

        Channel channel = userSource.get();

        // The list is filled only when both a channel and a Selected state are known. Otherwise it
        // is cleared.
        if (channel != null && state instanceof ChannelState.Selected) {

            Selections.View<User> recent = channel.usersById(((ChannelState.Selected) state).channelId());

            // User.EMPTY is used when getActiveChannels has not emitted yet.
            User currentUser = MoreObjects.firstNonNull(selectedUser.get(), User.EMPTY);

            channels.set(ItemSet.copyOf(Selections.retain(recent, ItemSet.of(currentUser))));

        } else {
            channels.set(ItemSet.empty());
        }
    }

    /**
     * This repeats onStateLoaded's list logic for the case where the channel arrives after the
     * state.
     */
    private void updateSelection(Channel channel) {
        ChannelState state = this.state.get();

        if (!(state instanceof ChannelState.Selected)) {

            channels.set(ItemSet.empty());

        } else {
            Selections.View<User> recent = channel.usersById(((ChannelState.Selected) state).channelId());

            User currentUser = MoreObjects.firstNonNull(selectedUser.get(), User.EMPTY);

            channels.set(ItemSet.copyOf(Selections.retain(recent, ItemSet.of(currentUser))));
        }
    }

    @Override
    public void submit() {
        ChannelState state = this.state.get();

        // Nothing is written until a state has been received.
        if (state == null) {
            return;
        }

        channelService.getChannelWriter().writeState(state);
    }

    @Override
    public void storeChannelSelection(ChannelState state, User user) {
        channelService.getChannelWriter().storeChannelSelection(state, user);
    }

    /**
     * Prompting and resetting are no-ops for the radio channel.
     */
    @Override
    public void showPrompt(ChannelState state, String title, String channel) {

    }

    @Override
    public void reset() {

    }
}
