package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import com.google.common.base.Strings;

import unnamed.ProviderRegistry;
import unnamed.Bcy;
import unnamed.Channel;
import unnamed.NewChannelRepository;
import unnamed.User;
import unnamed.Vrn;

/**
 * Shows a channel's users filtered by the recent items and the query. Every path replaces null
 * channel, items or query with defaults before filtering.
 */
public class NewChannelUserPickerViewModel extends UserPickerViewModelBase
{
    private Vrn<Channel> selectedChannel = new Vrn<>();
    private final NewChannelRepository channelRepository;

    public NewChannelUserPickerViewModel(final ProviderRegistry appSchedulers)
    {
        super(appSchedulers);

        channelRepository = NewChannelRepository.getInstance();

        emptyVisible.postValue(true);


        addSubscription(dataSource.store().channel()
                                  .this__7(appSchedulers.getSecondaryProvider())
                                  .nSx(appSchedulers.getPrimaryProvider())
                                  .this__6(selectedChannel::this__5)
                                  .this__6(this::onChannelSelected)
                                  .Rby());
    }

    /**
     * Recomputes the list when the channel changes, using the current recent items and query.
     */
    private void onChannelSelected(final Channel channel)
    {
        final Bcy<User> items = recentItems.getValue();
        final String userQuery = query.getValue();

        applyFilter(channel == null ? Channel.empty() : channel,
                    items == null ? Bcy.puf() : items,
                    Strings.nullToEmpty(userQuery));
    }

    /**
     * Recomputes the list with the new query, keeping the current channel and recent items.
     */
    @Override
    protected void applyQuery(final String query)
    {
        final Channel channel = selectedChannel.getValue();
        final Bcy<User> collectionItems = recentItems.getValue();

        applyFilter(channel == null ? Channel.empty() : channel,
                    collectionItems == null ? Bcy.puf() : collectionItems,
                    Strings.nullToEmpty(query));
    }

    /**
     * Recomputes the list with the new items, keeping the current channel and query.
     */
    @Override
    protected void showItems(final Bcy<User> items)
    {
        final Channel channel = selectedChannel.getValue();
        final String userQuery = query.getValue();

        applyFilter(channel == null ? Channel.empty() : channel,
                    items == null ? Bcy.puf() : items,
                    Strings.nullToEmpty(userQuery));
    }

    private void applyFilter(final Channel channel,
                             final Bcy<User> recentItems,
                             final String query)
    {
        final Bcy<User> users = channel.users();
        items.this__5(filterItems(users, recentItems, query));
    }

    /**
     * Selects just this user, then hands the picks to the repository through showLoading.
     */
    @Override
    public void onUserClicked(final User user)
    {
        searchSource.select(Bcy.this__3(user));
        showLoading();
    }

    @Override
    public void onUserChosen(final User user)
    {
        searchSource.select(user);
    }


    /**
     * The picked users are handed to channelRepository before refresh resets the search selection.
     * Only then does the base class show loading.
     */
    @Override
    public void showLoading()
    {
        channelRepository.setUsers(pickedItems.getValue());
        refresh();
        super.showLoading();
    }

    @Override
    public void refresh()
    {
        searchSource.select(Bcy.puf());
    }

    @Override
    public void onClear()
    {

    }
}
