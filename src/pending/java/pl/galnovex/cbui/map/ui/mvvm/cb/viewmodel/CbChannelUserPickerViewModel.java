package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import com.google.common.base.Function;
import com.google.common.base.Strings;

import unnamed.ProviderRegistry;
import unnamed.Channel;
import unnamed.ChannelState;
import unnamed.CollectionOps;
import unnamed.ItemSet;
import unnamed.LiveValue;
import unnamed.User;

/**
 * Four inputs feed one list: picked channel, channel state, query and recent users. Each entry
 * point reads the other three from their cached values and republishes the whole list, so the
 * latest input of each kind is always combined.
 */
public class CbChannelUserPickerViewModel extends UserPickerViewModelBase {

    private LiveValue<ChannelState> stateSource = new LiveValue<>();

    private LiveValue<Channel> userSource = new LiveValue<>();

    public CbChannelUserPickerViewModel(ProviderRegistry schedulers) {
        super(schedulers);

        // The empty view shows before the first emission arrives.
        emptyVisible.setValue(true);

        // The channel is cached before publishing so later state, query or recent-user updates can
        // reuse it.
        addSubscription(dataSource.getService()
                .getPickedItems()
                .subscribeOn(schedulers.getSecondaryProvider())
                .observeOn(schedulers.getPrimaryProvider())
                .doOnNext(userSource::set)
                .doOnNext(this::publishWithUser)
                .subscribe());

        // The state is cached first so that publishWithUser, applyQuery and showItems can read it
        // later.
        addSubscription(dataSource.getService()
                .getItems()
                .subscribeOn(schedulers.getSecondaryProvider())
                .observeOn(schedulers.getPrimaryProvider())
                .doOnNext(stateSource::set)
                .doOnNext(this::publishWithState)
                .subscribe());
    }

    private void publishWithUser(Channel channel) {
        ChannelState state = stateSource.get();
        ItemSet<User> users = recentItems.getValue();
        String query = this.query.getValue();

        // Missing inputs become IDLE state, Channel.none(), an empty set and "", so dispatchResult
        // never receives null.
        dispatchResult(
                state == null ? ChannelState.IDLE.getState() : state,
                channel == null ? Channel.none() : channel,
                users == null ? ItemSet.empty() : users,
                Strings.nullToEmpty(query)
        );
    }

    private void publishWithState(ChannelState state) {
        Channel channel = userSource.get();
        ItemSet<User> users = recentItems.getValue();
        String query = this.query.getValue();

        dispatchResult(
                state == null ? ChannelState.IDLE.getState() : state,
                channel == null ? Channel.none() : channel,
                users == null ? ItemSet.empty() : users,
                Strings.nullToEmpty(query)
        );
    }

    @Override
    protected void applyQuery(String query) {
        ChannelState state = stateSource.get();
        Channel channel = userSource.get();
        ItemSet<User> users = recentItems.getValue();

        dispatchResult(
                state == null ? ChannelState.IDLE.getState() : state,
                channel == null ? Channel.none() : channel,
                users == null ? ItemSet.empty() : users,
                Strings.nullToEmpty(query)
        );
    }


    @Override
    protected void showItems(ItemSet<User> users) {
        ChannelState state = stateSource.get();
        Channel channel = userSource.get();
        String query = this.query.getValue();

        dispatchResult(
                state == null ? ChannelState.IDLE.getState() : state,
                channel == null ? Channel.none() : channel,
                users == null ? ItemSet.empty() : users,
                Strings.nullToEmpty(query)
        );
    }

    private void dispatchResult(ChannelState state, Channel channel, ItemSet<User> recentUsers, String query) {
        ItemSet<User> currentUsers;
        ItemSet<User> recents = recentUsers;

        // Only a Selected state carries a channel id. Any other state shows the excluded users
        // unfiltered.
        String currentId = state instanceof ChannelState.Selected ? ((ChannelState.Selected) state).channelId() : null;

        if (currentId == null) {
            currentUsers = channel.getExcludedUsers();

        } else {
            // users already in the selected channel are hidden from both lists
            ItemSet<String> activeIds = ItemSet.copyOf(CollectionOps.transform(channel.usersById(currentId),
                    (Function<User, String>) User::getId));

            // Nulls and users already in the channel are dropped. For example, excluded {a,b,c}
            // with active {b} gives {a,c}.
            currentUsers = ItemSet.copyOf(CollectionOps.filter(channel.getExcludedUsers(), user -> isUserAllowed(activeIds, user)));
            recents = ItemSet.copyOf(CollectionOps.filter(recentUsers, user -> isNotExcluded(activeIds, user)));
        }

        items.set(filterItems(currentUsers, recents, query));
    }

    /**
     * Rejects null users as well as those whose id is active.
     */
    private static boolean isUserAllowed(ItemSet<String> activeIds, User user) {
        return user != null && !activeIds.contains(user.getId());
    }

    private static boolean isNotExcluded(ItemSet<String> activeIds, User user) {
        return user != null && !activeIds.contains(user.getId());
    }

    @Override
    public void onUserClicked(User user) {
        // A click replaces the whole selection with this one user, and showLoading then stores it.
        searchSource.setSelection(ItemSet.of(user));
        showLoading();
    }

    @Override
    public void onUserChosen(User user) {
        searchSource.select(user);
    }

    @Override
    public void showLoading() {
        // The selection is stored before refresh() empties the search selection.
        dataSource.getStore().storeChannelSelection(stateSource.get(), pickedItems.getValue());
        refresh();
        super.showLoading();
    }

    @Override
    public void onClear() {
        searchSource.clear();
    }

    @Override
    public void refresh() {
        searchSource.setSelection(ItemSet.empty());
    }
}
