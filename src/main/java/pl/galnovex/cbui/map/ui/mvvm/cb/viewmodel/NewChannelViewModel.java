/*
 * Drives the new-channel form from the new-channel repository. Its state stream and user stream
 * are mirrored into the base class fields, and each change re-applies the state. Unsaved-change
 * checks, the enabled toggle and channel creation all read the latest mirrored state and act only
 * on a NewChannel state. Prompt texts are passed straight to the repository.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import unnamed.ProviderRegistry;
import com.google.common.collect.ImmutableSet;
import unnamed.ChannelState;
import unnamed.NewChannelRepository;
import unnamed.RadioUser;
import unnamed.SingleLiveEvent;

public class NewChannelViewModel extends CbChannelViewModelBase
{
    private final NewChannelRepository channelRepository;
    private final SingleLiveEvent<Boolean> emptyChannel = new SingleLiveEvent<>();

    public NewChannelViewModel(final ProviderRegistry appSchedulers)
    {
        super(appSchedulers);

        this.channelRepository = NewChannelRepository.getInstance();

        // The form starts loading, hidden and editable until the first state arrives.
        loading.set(true);
        visible.set(false);
        editable.set(true);

        addSubscription(channelRepository.state()
                                         .subscribeOn(appSchedulers.getSecondaryProvider())
                                         .observeOn(appSchedulers.getPrimaryProvider())
                                         .doOnNext(state::set)
                                         .doOnNext(this::applyState)
                                         .subscribe());

        // The user set is stored in channels before onChannelsChanged reads it.
        addSubscription(channelRepository.users()
                                         .subscribeOn(appSchedulers.getSecondaryProvider())
                                         .observeOn(appSchedulers.getPrimaryProvider())
                                         .doOnNext(channels::set)
                                         .doOnNext(this::onChannelsChanged)
                                         .subscribe());
    }

    /**
     * Re-applies the current state so the form reflects the new users. users must not be null
     * because isEmpty is called on it, and every empty set fires emptyChannel again.
     */
    private void onChannelsChanged(final ImmutableSet<RadioUser> users)
    {
        applyState(state.getValue());
        // A channel without users asks for some.
        if (users.isEmpty())
        {
            emptyChannel.setValue(true);
        }
    }

    public SingleLiveEvent<Boolean> emptyChannelLiveData()
    {
        return emptyChannel;
    }

    /**
     * True once a name, a full name or a user has been given.
     */
    public boolean hasUnsavedChanges()
    {
        final ChannelState state = this.state.getValue();
        final ImmutableSet<RadioUser> users = channels.getValue();
        // Any state other than NewChannel counts as unchanged, and the name and full name must be
        // non-null because isEmpty is called on them. Example: an empty name and full name with
        // one user give true.
        return state instanceof ChannelState.NewChannel
               && (!((ChannelState.NewChannel) state).getName().isEmpty()
                   || !((ChannelState.NewChannel) state).getFullName().isEmpty()
                   || (users != null && !users.isEmpty()));
    }

    @Override
    public void submit()
    {
        final ChannelState state = this.state.getValue();
        if (!(state instanceof ChannelState.NewChannel))
        {
            return;
        }

        // Writes the opposite of the state's enabled flag, so each call flips it.
        channelRepository.setEnabled(!((ChannelState.NewChannel) state).isEnabled());
    }

    @Override
    public void showPrompt(final ChannelState state,
                           final String title,
                           final String message)
    {
        // The state argument is not used; only the title and message reach the repository.
        channelRepository.setTitle(title);
        channelRepository.setMessage(message);
    }

    @Override
    public void storeChannelSelection(ChannelState state, ImmutableSet<RadioUser> users)
    {

    }

    @Override
    public void reset()
    {
        final ChannelState state = this.state.getValue();
        final ImmutableSet<RadioUser> newChannelUserList = channels.getValue();

        if (state instanceof ChannelState.NewChannel)
        {
            // A missing user set is sent as empty. The two callbacks only set the busy flag.
            channelRepository.creator().create((ChannelState.NewChannel) state,
                                               newChannelUserList == null ? ImmutableSet.of() : newChannelUserList,
                                               this::onCreateSuccess,
                                               this::onCreateFailure);
        }
    }

    private void onCreateSuccess()
    {
        setBusy(true);
    }

    private void onCreateFailure()
    {
        setBusy(false);
    }
}
