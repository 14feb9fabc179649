/*
 * Keeps a user picker list in step with the CB channel repository. Two repository streams supply
 * the latest user roster and channel state, and each is cached locally. A roster change, state
 * change, new query or new recent-items set each rebuilds the list through dispatchResult, reading
 * the other three inputs from their stored values. When a channel is selected, users already in it
 * are removed from both lists before filterItems runs. Click handlers forward to searchSource, and
 * showLoading saves the state and picked users in the repository before clearing the selection.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import com.google.common.base.Strings;

import unnamed.ProviderRegistry;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;

import unnamed.CbRepository;
import unnamed.ChannelState;
import unnamed.LiveValue;
import unnamed.RadioUser;
import unnamed.UserRoster;

public class CbChannelUserPickerViewModel extends UserPickerViewModelBase {

    /**
     * Last state from getStateChanges, read by the roster, query and recent-items paths, which do
     * not receive a state themselves.
     */
    private LiveValue<ChannelState> stateSource = new LiveValue<>();

    /**
     * Last roster from getUserChanges, read by the state, query and recent-items paths.
     */
    private LiveValue<UserRoster> userSource = new LiveValue<>();

    public CbChannelUserPickerViewModel(ProviderRegistry schedulers) {
        super(schedulers);

        emptyVisible.setValue(true);

        // The value is cached before publishWithUser runs, so any later query or state update
        // already sees this roster; the subscription is subscribed on the secondary provider and
        // observed on the primary one, so both steps run there.
        addSubscription(CbRepository.getInstance().channels()
                .getUserChanges()
                .subscribeOn(schedulers.getSecondaryProvider())
                .observeOn(schedulers.getPrimaryProvider())
                .doOnNext(userSource::set)
                .doOnNext(this::publishWithUser)
                .subscribe());

        addSubscription(CbRepository.getInstance().channels()
                .getStateChanges()
                .subscribeOn(schedulers.getSecondaryProvider())
                .observeOn(schedulers.getPrimaryProvider())
                .doOnNext(stateSource::set)
                .doOnNext(this::publishWithState)
                .subscribe());
    }

    private void publishWithUser(UserRoster channel) {
        ChannelState state = stateSource.get();
        ImmutableSet<RadioUser> users = recentItems.getValue();
        String query = this.query.getValue();

        // Missing inputs become IDLE state, UserRoster.none(), an empty set and "", so dispatchResult
        // never receives null.
        dispatchResult(
                state == null ? ChannelState.IDLE : state,
                channel == null ? UserRoster.none() : channel,
                users == null ? ImmutableSet.of() : users,
                Strings.nullToEmpty(query)
        );
    }

    /**
     * Mirrors publishWithUser, but the state comes from the argument and the roster from
     * userSource.
     */
    private void publishWithState(ChannelState state) {
        UserRoster channel = userSource.get();
        ImmutableSet<RadioUser> users = recentItems.getValue();
        String query = this.query.getValue();

        dispatchResult(
                state == null ? ChannelState.IDLE : state,
                channel == null ? UserRoster.none() : channel,
                users == null ? ImmutableSet.of() : users,
                Strings.nullToEmpty(query)
        );
    }

    /**
     * Uses the query argument in place of the stored query value.
     */
    @Override
    protected void applyQuery(String query) {
        ChannelState state = stateSource.get();
        UserRoster channel = userSource.get();
        ImmutableSet<RadioUser> users = recentItems.getValue();

        dispatchResult(
                state == null ? ChannelState.IDLE : state,
                channel == null ? UserRoster.none() : channel,
                users == null ? ImmutableSet.of() : users,
                Strings.nullToEmpty(query)
        );
    }


    /**
     * Uses the new users argument in place of recentItems.
     */
    @Override
    protected void showItems(ImmutableSet<RadioUser> users) {
        ChannelState state = stateSource.get();
        UserRoster channel = userSource.get();
        String query = this.query.getValue();

        dispatchResult(
                state == null ? ChannelState.IDLE : state,
                channel == null ? UserRoster.none() : channel,
                users == null ? ImmutableSet.of() : users,
                Strings.nullToEmpty(query)
        );
    }

    /**
     * Example: with no selected channel, the lists are the roster's excluded users and recentUsers
     * unchanged; with a Selected channel whose usersById gives users a and b, excluded {a, c}
     * becomes {c} and recents {b, d} becomes {d}.
     */
    private void dispatchResult(ChannelState state, UserRoster channel, ImmutableSet<RadioUser> recentUsers, String query) {
        ImmutableSet<RadioUser> currentUsers;
        ImmutableSet<RadioUser> recents = recentUsers;

        // Only Selected states carry a channel id; every other state leaves currentId null and
        // skips the filtering.
        String currentId = state instanceof ChannelState.Selected ? ((ChannelState.Selected) state).channelId() : null;

        if (currentId == null) {
            currentUsers = channel.getExcludedUsers();

        } else {
            // users already in the selected channel are hidden from both lists
            ImmutableSet<String> activeIds = ImmutableSet.copyOf(Iterables.transform(channel.usersById(currentId),
                    RadioUser::getId));

            // Null users are also dropped here, while the no-selection branch keeps the excluded
            // set as it is.
            currentUsers = ImmutableSet.copyOf(Iterables.filter(channel.getExcludedUsers(), user -> isUserAllowed(activeIds, user)));
            recents = ImmutableSet.copyOf(Iterables.filter(recentUsers, user -> isNotExcluded(activeIds, user)));
        }

        // The result replaces the whole list each time; nothing is merged with the previous value.
        items.setValue(filterItems(currentUsers, recents, query));
    }

    /**
     * True for a non-null user whose id is not among the selected channel's user ids.
     */
    private static boolean isUserAllowed(ImmutableSet<String> activeIds, RadioUser user) {
        return user != null && !activeIds.contains(user.getId());
    }

    /**
     * Same test as isUserAllowed, applied to the recent users.
     */
    private static boolean isNotExcluded(ImmutableSet<String> activeIds, RadioUser user) {
        return user != null && !activeIds.contains(user.getId());
    }

    @Override
    public void onUserClicked(RadioUser user) {
        // The clicked user becomes the only selection, and showLoading then saves it.
        searchSource.setSelection(ImmutableSet.of(user));
        showLoading();
    }

    @Override
    public void onUserChosen(RadioUser user) {
        searchSource.select(user);
    }

    @Override
    public void showLoading() {
        // This must run before refresh, because refresh empties the search selection.
        CbRepository.getInstance().channels().storeChannelSelection(stateSource.get(), pickedItems.getValue());
        refresh();
        super.showLoading();
    }

    @Override
    public void onClear() {
        searchSource.clear();
    }

    @Override
    public void refresh() {
        // Resets the search selection to empty rather than reloading any data.
        searchSource.setSelection(ImmutableSet.of());
    }
}
