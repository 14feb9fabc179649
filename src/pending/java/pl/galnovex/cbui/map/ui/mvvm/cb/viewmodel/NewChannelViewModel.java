package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import unnamed.ProviderRegistry;
import com.google.common.collect.ImmutableSet;
import unnamed.CbState;
import unnamed.NewChannelRepository;
import unnamed.User;

/**
 * Drives creation of a new channel from NewChannelRepository state and its user list.
 */
public class NewChannelViewModel extends CbChannelViewModelBase
{
    private final NewChannelRepository channelRepository;

    public NewChannelViewModel(final ProviderRegistry appSchedulers)
    {
        super(appSchedulers);

        this.channelRepository = NewChannelRepository.getInstance();

        // The view starts out loading, hidden and editable until the first state arrives.
        loading.this__5(true);
        visible.this__5(false);
        editable.this__5(true);

        addSubscription(channelRepository.state()
                                         .subscribeOn(appSchedulers.getSecondaryProvider())
                                         .observeOn(appSchedulers.getPrimaryProvider())
                                         .doOnNext(state::this__5)
                                         .doOnNext(this::applyState)
                                         .subscribe());

        // A change in users reapplies the latest state, so the derived view fields reflect the new
        // list.
        addSubscription(channelRepository.users()
                                         .subscribeOn(appSchedulers.getSecondaryProvider())
                                         .observeOn(appSchedulers.getPrimaryProvider())
                                         .doOnNext(channels::this__5)
                                         .doOnNext(this::onChannelsChanged)
                                         .subscribe());
    }

    private void onChannelsChanged(final ImmutableSet<User> users)
    {
        applyState(state.getValue());
    }

    /**
     * Toggles the enabled flag, and only while the state is NewChannel.
     */
    @Override
    public void submit()
    {
        final CbState state = this.state.getValue();
        if (!(state instanceof CbState.NewChannel))
        {
            return;
        }

        channelRepository.setEnabled(!((CbState.NewChannel) state).isEnabled());
    }

    /**
     * The state argument is not used. Only title and message are stored.
     */
    @Override
    public void showPrompt(final CbState state,
                           final String title,
                           final String message)
    {
        channelRepository.setTitle(title);
        channelRepository.setMessage(message);
    }

    @Override
    public void storeChannelSelection(CbState state, User user)
    {

    }

    /**
     * Creates the channel from the current NewChannel state and user list, with an empty default
     * for a null list. Success sets busy to true and failure sets it to false.
     */
    @Override
    public void reset()
    {
        final CbState state = this.state.getValue();
        final ImmutableSet<User> newChannelUserList = channels.getValue();

        if (state instanceof CbState.NewChannel)
        {
            channelRepository.creator().create((CbState.NewChannel) state,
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
