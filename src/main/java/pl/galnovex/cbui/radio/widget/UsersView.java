/*
 * Shows radio users in a vertical RecyclerView whose rows the inner UserAdapter binds from shared
 * fields: the mode, the shown channel, the talking user and channel, and the selected ids.
 * Incoming users are sorted with compareUsers and handed to applyUserDiff, which swaps the users
 * list, rebuilds userIndexMap and sends position-based change, insert and remove notifications.
 * The selection and talking setters look rows up through userIndexMap to refresh only the affected
 * rows, while setChannel rebinds every row. Row clicks and kick-button clicks go to the pick and
 * kick listeners.
 */
package pl.galnovex.cbui.radio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.DConsumer;

import pl.galnovex.automapa.R;
import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import unnamed.DataBindingUtil;
import unnamed.RadioChannel;
import unnamed.RadioUser;
import unnamed.ThemeViewModel;
import unnamed.UserItemBinding;

public class UsersView extends RecyclerView {
    /**
     * Reads mode and channel on every comparison, so a sort done after a mode change orders users
     * by the new mode's rule.
     */
    public final Comparator<RadioUser> comparator = this::compareUsers;
    /**
     * Scratch list reused by applyUserDiff and cleared both before and after each use.
     */
    public ThreadLocal<ArrayList<UpdateRange>> rangeBuffer = new ThreadLocal<ArrayList<UpdateRange>>() {
        @Override
        public ArrayList<UpdateRange> initialValue() {
            return new ArrayList<>();
        }
    };
    public Mode mode = Mode.CHANNEL;
    public RadioChannel channel = RadioChannel.None.instance();
    public ImmutableList<RadioUser> users = ImmutableList.of();
    /**
     * Maps each user id to its position in users and is rebuilt by every applyUserDiff.
     */
    public Map<String, Integer> userIndexMap = Maps.newHashMap();
    public ImmutableSet<String> selectedUserIds = ImmutableSet.of();
    public RadioUser talkingUser = RadioUser.NONE;
    /**
     * The empty string is stored when no channel is given; a row is highlighted only when this
     * equals the id of the shown Named channel.
     */
    public String talkingChannel = "";
    public KickListener kickListener;
    public PickListener pickListener;
    public ThemeViewModel themeViewModel;
    public AvatarService avatarService;
    public String activeUserInfo;
    public String inactiveUserInfo;

    {
        initLayout(getContext());
    }

    public UsersView(Context context) {
        super(context);
    }

    public UsersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UsersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initLayout(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        setAdapter(new UserAdapter());
    }

    public final void refreshTalkingHighlight(RadioUser previousTalkingUser) {
        // Nothing is refreshed unless the shown channel is Named and is the one being talked on.
        if (!(channel instanceof RadioChannel.Named)) return;
        if (!talkingChannel.equals(((RadioChannel.Named) channel).getId())) return;

        if (!RadioUser.NONE.equals(talkingUser)) {
            Integer index = indexOfUser(talkingUser.getId());
            if (index != null) {
                getAdapter().notifyItemChanged(index);
            }
        }
        // The previous talker's row is refreshed only when the talker changed, so
        // setTalkingChannel, which passes the current talker, refreshes just one row.
        if (!talkingUser.equals(previousTalkingUser)) {
            if (!RadioUser.NONE.equals(previousTalkingUser)) {
                Integer index = indexOfUser(previousTalkingUser.getId());
                if (index != null) {
                    getAdapter().notifyItemChanged(index);
                }
            }
        }
    }

    public final int compareUsers(RadioUser a, RadioUser b) {
        int interestA = 0;
        int interestB = 0;
        // In CHANNEL mode users in the shown channel rank first, and in the other modes users on
        // any channel do; without a Named channel every pair compares equal.
        if (mode == Mode.CHANNEL) {
            if (!(channel instanceof RadioChannel.Named)) {
                return 0;
            }

            String channelId = ((RadioChannel.Named) channel).getId();
            interestA = a.isInChannel(channelId) ? 1 : 0;
            interestB = b.isInChannel(channelId) ? 1 : 0;
        } else {
            interestA = (a.getChannels().size() > 0) ? 1 : 0;
            interestB = (b.getChannels().size() > 0) ? 1 : 0;
        }

        // Within a rank ids sort case-insensitively, and interestB minus interestA puts the ranked
        // user first: with bob and carl in the channel and Alice outside, the order is bob, carl,
        // Alice.
        if (interestA == interestB) {
            return String.CASE_INSENSITIVE_ORDER.compare(a.getId(), b.getId());
        } else
            return interestB - interestA;
    }

    public final void notifyKickUser(RadioUser user) {
        if (kickListener != null) {
            kickListener.accept(channel, user);
        }
    }

    public final void notifyPickUser(RadioUser user) {
        if (pickListener != null) {
            pickListener.accept(user);
        }
    }

    // Notifies runs of changed rows, then the inserted or removed tail.
    public final void applyUserDiff(ImmutableList<RadioUser> srcUsers) {
        final ArrayList<UpdateRange> ranges = Preconditions.checkNotNull(rangeBuffer.get());

        ranges.clear();

        int srcSize = srcUsers.size();
        int targetSize = users.size();
        int minSize = Math.min(targetSize, srcSize);
        int changeStart = 0;
        int changes = 0;
        // Only indices below minSize are compared, so every range is valid in both lists. A run of
        // mismatches closes at the next equal pair. Old [a,b,c,d] and new [a,x,y,d,e] give the
        // range (1,2), then an insert of (4,1).
        for (int i = 0; i < minSize; i++) {
            RadioUser user = users.get(i);
            RadioUser newUser = srcUsers.get(i);
            if (!user.equals(newUser)) {
                changes++;
                continue;
            }

            if (changes > 0) {
                ranges.add(UpdateRange.of(changeStart, changes));
            }
            changes = 0;
            changeStart = i + 1;
        }
        if (changes > 0) {
            ranges.add(UpdateRange.of(changeStart, changes));
        }

        // users is swapped before any notification, so the adapter reads the new list when it
        // rebinds.
        users = srcUsers;
        userIndexMap.clear();
        // If two users share an id, the later index wins.
        for (int i = 0; i < srcUsers.size(); i++) {
            userIndexMap.put(srcUsers.get(i).getId(), i);
        }

        for (UpdateRange range : ranges) {
            getAdapter().notifyItemRangeChanged(range.start, range.count);
        }
        ranges.clear();

        // Positions past the shorter length are reported as one block: going from 3 to 5 rows
        // inserts at 3 with count 2, going from 5 to 3 removes at 3 with count 2. An insertion
        // near the front therefore shows as changes to the shifted rows plus a tail insert, not as
        // a move.
        if (srcSize > targetSize) {
            getAdapter().notifyItemRangeInserted(targetSize, srcSize - targetSize);
        } else if (srcSize < targetSize) {
            getAdapter().notifyItemRangeRemoved(srcSize, targetSize - srcSize);
        }
    }

    /**
     * Returns null for an id not in the current list, and callers skip such ids.
     */
    public final Integer indexOfUser(String userId) {
        return userIndexMap.get(userId);
    }

    public void setActiveUserInfo(String activeUserInfo) {
        this.activeUserInfo = activeUserInfo;
    }

    public void setAvatarService(AvatarService service) {
        avatarService = service;
    }

    public void setChannel(RadioChannel newChannel) {
        // Null becomes the None channel; every row is rebound but users is not re-sorted, so the
        // order changes only on the next setUsers or mode switch.
        channel = newChannel == null ? RadioChannel.None.instance() : newChannel;
        getAdapter().notifyDataSetChanged();
    }

    public void setInactiveUserInfo(String inactiveUserInfo) {
        this.inactiveUserInfo = inactiveUserInfo;
    }

    public void setListMode(boolean enabled) {
        mode = enabled ? Mode.LIST : Mode.CHANNEL;

        // Re-sorts the current users under the new mode and diffs them against the old order.
        applyUserDiff(ImmutableList.sortedCopyOf(comparator, users));
    }

    public void setOnKickUserListener(KickListener listener) {
        kickListener = listener;
    }

    public void setOnPickUserListener(PickListener listener) {
        pickListener = listener;
    }

    public void setPickerMode(boolean enabled) {
        // False selects SINGLE_PICKER, not CHANNEL.
        mode = enabled ? Mode.MULTI_PICKER : Mode.SINGLE_PICKER;

        applyUserDiff(ImmutableList.sortedCopyOf(comparator, users));
    }

    public void setSelectedUsers(ImmutableSet<RadioUser> newSelectedUsers) {
        ImmutableSet<String> newSelectedUserIds;
        if (newSelectedUsers == null || newSelectedUsers.isEmpty()) {
            newSelectedUserIds = ImmutableSet.of();
        } else {
            newSelectedUserIds = ImmutableSet.copyOf(Iterables.transform(newSelectedUsers, RadioUser::getId));
        }
        // The two differences hold newly selected and deselected ids, so old {a, b} and new {b, c}
        // refresh rows a and c, and ids not in the list are skipped. The views keep the old and
        // new set objects, so reassigning selectedUserIds does not alter them.
        Sets.SetView<String> selectionDiff = Sets.difference(newSelectedUserIds, selectedUserIds);
        Sets.SetView<String> totalDiff = Sets.difference(selectedUserIds, newSelectedUserIds);
        selectedUserIds = newSelectedUserIds;

        for (Integer index : Iterables.transform(Sets.union(selectionDiff, totalDiff), this::indexOfUser)) {
            if (index == null) {
                continue;
            }

            getAdapter().notifyItemChanged(index);
        }
    }

    public void setTalkingChannel(String channelId) {
        this.talkingChannel = (channelId == null) ? "" : channelId;
        refreshTalkingHighlight(talkingUser);
    }

    public void setTalkingUser(RadioUser user) {
        RadioUser previousTalkingUser = talkingUser;
        // The previous talker is kept so that its row can lose its highlight.
        this.talkingUser = (user == null) ? RadioUser.NONE : user;
        refreshTalkingHighlight(previousTalkingUser);
    }

    public void setThemeViewModel(ThemeViewModel viewModel) {
        themeViewModel = viewModel;
    }

    public void setUsers(ImmutableSet<RadioUser> srcUsers) {
        if (srcUsers == null) {
            applyUserDiff(ImmutableList.of());
            return;
        }

        // In CHANNEL mode without a Named channel the call is ignored and the old list stays,
        // while null input always clears the list.
        if (mode == Mode.CHANNEL && !(channel instanceof RadioChannel.Named)) {
            return;
        }

        applyUserDiff(ImmutableList.sortedCopyOf(comparator, srcUsers));
    }

    public enum Mode {
        CHANNEL,
        SINGLE_PICKER,
        MULTI_PICKER,
        LIST;
    }

    /**
     * Receives the channel shown when the kick button was pressed and the user on that row.
     */
    public interface KickListener extends DConsumer<RadioChannel, RadioUser> {
    }

    public interface PickListener extends Consumer<RadioUser> {
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public final UserItemBinding itemBinding;

        public UserViewHolder(UserItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    /**
     * A run of count consecutive positions beginning at start, collected by applyUserDiff.
     */
    public static class UpdateRange {
        public final int start;
        public final int count;

        public UpdateRange(int start, int count) {
            this.start = start;
            this.count = count;
        }

        public static UpdateRange of(int start, int count) {
            return new UpdateRange(start, count);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("pos", start)
                    .add("count", count)
                    .toString();
        }
    }

    public class UserAdapter extends RecyclerView.Adapter<UserViewHolder> {
        @Override
        public int getItemCount() {
            return users.size();
        }

        @Override
        public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final UserItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.user_list_row, parent, false);

            // The theme is set only when a holder is created, while the avatar service is set
            // again on every bind.
            binding.setAvatarService(avatarService);
            binding.setThemeViewModel(themeViewModel);

            return new UserViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(UserViewHolder holder, int position) {
            final RadioChannel channel = UsersView.this.channel;
            // The local talkingChannel is the shown channel cast to Named, or null; the talking
            // highlight needs it to match the talkingChannel field and needs the row's user to be
            // the talker.
            final RadioChannel.Named talkingChannel = (channel instanceof RadioChannel.Named) ? (RadioChannel.Named) channel : null;
            final RadioUser user = users.get(position);
            final boolean isCurrentlyTalking = user.getId().equals(talkingUser.getId()) && talkingChannel != null && talkingChannel.getId().equals(UsersView.this.talkingChannel);
            // Kicking is offered only in Moderated channels, and the kickable flag is also off in
            // MULTI_PICKER.
            final boolean isDirectChannel = talkingChannel instanceof RadioChannel.Moderated;
            final boolean isUserInChannel = (talkingChannel != null && user.isInChannel(talkingChannel.getId()));
            boolean isUserActive = isUserInChannel;
            final boolean isUserOnline = (user.getChannels().size() > 0);
            // Outside CHANNEL mode a row is active when its user is on any channel, not only the
            // shown one.
            if (mode != Mode.CHANNEL) {
                isUserActive = isUserOnline;
            }

            holder.itemBinding.setMode(mode);
            holder.itemBinding.setAvatarService(avatarService);
            holder.itemBinding.setUser(user);
            holder.itemBinding.setActive(isUserActive);
            holder.itemBinding.setTalking(isCurrentlyTalking);
            holder.itemBinding.setKickable(isDirectChannel && mode != Mode.MULTI_PICKER);
            holder.itemBinding.setInfo(isUserActive ? activeUserInfo : inactiveUserInfo);
            // Selection is shown only in MULTI_PICKER, though selectedUserIds is kept in every
            // mode.
            holder.itemBinding.setSelected(mode == Mode.MULTI_PICKER && selectedUserIds.contains(user.getId()));

            // Listeners are set or cleared on every bind because holders are recycled and would
            // otherwise keep a listener for an earlier user.
            switch (mode) {
                case CHANNEL:
                case SINGLE_PICKER:
                case MULTI_PICKER:
                    holder.itemBinding.itemRow.setOnClickListener(view -> onRowClicked(user, view));
                    break;
                case LIST:
                default:
                    holder.itemBinding.itemRow.setOnClickListener(null);
            }

            if (isDirectChannel) {
                holder.itemBinding.kickButton.setOnClickListener(view -> onKickClicked(user, view));
            } else {
                holder.itemBinding.kickButton.setOnClickListener(null);
            }

            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous user.
            holder.itemBinding.executePendingBindings();
        }

        public final void onKickClicked(RadioUser user, View view) {
            notifyKickUser(user);
        }

        public final void onRowClicked(RadioUser user, View view) {
            notifyPickUser(user);
        }
    }
}
