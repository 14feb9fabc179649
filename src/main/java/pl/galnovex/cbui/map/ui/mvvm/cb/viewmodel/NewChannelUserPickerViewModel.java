/*
 * Keeps the new-channel user picker's list in step with the current channel roster, the recent
 * users and the search text. A change to any of them recomputes the visible items through
 * applyFilter, with null inputs replaced by an empty roster, set or query. Picking users hands
 * them to the new-channel repository.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import com.google.common.base.Strings;

import unnamed.ProviderRegistry;
import com.google.common.collect.ImmutableSet;
import unnamed.CbRepository;
import unnamed.NewChannelRepository;
import unnamed.RadioUser;
import unnamed.UserRoster;
import androidx.lifecycle.MutableLiveData;

public class NewChannelUserPickerViewModel extends UserPickerViewModelBase
{
    private MutableLiveData<UserRoster> selectedChannel = new MutableLiveData<>();
    private final NewChannelRepository channelRepository;

    public NewChannelUserPickerViewModel(final ProviderRegistry appSchedulers)
    {
        super(appSchedulers);

        channelRepository = NewChannelRepository.getInstance();

        // emptyVisible starts true before any roster has arrived.
        emptyVisible.setValue(true);


        // The roster is stored before filtering, so later applyQuery and showItems calls filter
        // against it.
        addSubscription(CbRepository.getInstance().channels().getUserChanges()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(selectedChannel::setValue)
                                  .doOnNext(this::onChannelSelected)
                                  .subscribe());
    }

    private void onChannelSelected(final UserRoster channel)
    {
        final ImmutableSet<RadioUser> items = recentItems.getValue();
        final String userQuery = query.getValue();

        applyFilter(channel == null ? UserRoster.empty() : channel,
                    items == null ? ImmutableSet.of() : items,
                    Strings.nullToEmpty(userQuery));
    }

    @Override
    protected void applyQuery(final String query)
    {
        final UserRoster channel = selectedChannel.getValue();
        final ImmutableSet<RadioUser> collectionItems = recentItems.getValue();

        applyFilter(channel == null ? UserRoster.empty() : channel,
                    collectionItems == null ? ImmutableSet.of() : collectionItems,
                    Strings.nullToEmpty(query));
    }

    @Override
    protected void showItems(final ImmutableSet<RadioUser> items)
    {
        final UserRoster channel = selectedChannel.getValue();
        final String userQuery = query.getValue();

        applyFilter(channel == null ? UserRoster.empty() : channel,
                    items == null ? ImmutableSet.of() : items,
                    Strings.nullToEmpty(userQuery));
    }

    /**
     * Only the roster's users are filtered; filterItems from the base class combines them with the
     * recent items and the query.
     */
    private void applyFilter(final UserRoster channel,
                             final ImmutableSet<RadioUser> recentItems,
                             final String query)
    {
        final ImmutableSet<RadioUser> users = channel.users();
        items.setValue(filterItems(users, recentItems, query));
    }

    /**
     * A click selects just that user and then commits through showLoading.
     */
    @Override
    public void onUserClicked(final RadioUser user)
    {
        searchSource.select(ImmutableSet.of(user));
        showLoading();
    }

    @Override
    public void onUserChosen(final RadioUser user)
    {
        searchSource.select(user);
    }


    /**
     * Order matters: the picked users reach the repository first, refresh then clears the search
     * selection, and only then does the base loading step run.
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
        searchSource.select(ImmutableSet.of());
    }

    @Override
    public void onClear()
    {

    }
}
