/*
 * Displays radio channels as a vertical list split into two groups, with row clicks forwarded to
 * listener fields that the host sets. setChannels puts each channel whose isHideable() returns
 * true into hiddenChannels and every other channel into visibleChannels, and records the first
 * selected channel. The inner adapter reads these lists together with showHidden and
 * channelIdWithVisibleTools to lay out the rows: visible rows come first, then either a single
 * header row (when collapsed) or the hidden rows. Row handlers pass events through the notify and
 * dispatch methods to the listeners. Every state setter ends with notifyDataSetChanged, so any
 * change rebinds the whole list.
 */
package pl.galnovex.cbui.radio.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multimaps;

import pl.galnovex.automapa.R;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import unnamed.ChannelHeaderBinding;
import unnamed.ChannelItemBinding;
import unnamed.DataBindingUtil;
import unnamed.RadioChannel;
import unnamed.ThemeViewModel;

public class ChannelsView
    extends RecyclerView
{
    /**
     * First channel in the last setChannels list that is Selectable and reports isSelected(); null
     * when none matches or the list was null.
     */
    public RadioChannel activeChannel = null;

    /**
     * Visible channels fill adapter positions 0 to size-1; the hidden channels, or a single header
     * row, follow them.
     */
    public ImmutableList<RadioChannel> visibleChannels = ImmutableList.of();
    public ImmutableList<RadioChannel> hiddenChannels = ImmutableList.of();

    public CbRadioViewModel cbRadioViewModel;
    public ThemeViewModel themeViewModel;

    public boolean showHidden = false;
    /**
     * Id of the Hideable channel whose tool buttons are shown, compared with getId() in
     * bindChannel; null shows tools on no row.
     */
    public String channelIdWithVisibleTools = null;
    public Runnable showHiddenClickedListener = null;
    public ChannelClickListener channelClickListener = null;
    public ChannelActionListener channelCloseListener = null;
    public ChannelActionListener channelToggleHideListener = null;
    public ChannelActionListener showChannelToolsListener = null;
    public ChannelClickListener channelUsersListener = null;
    public Runnable standbyClickListener = null;

    public ChannelsView(@NonNull Context context)
    {
        super(context);
        configure(context);
    }

    public ChannelsView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        configure(context);
    }

    public ChannelsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        configure(context);
    }

    public void setCbRadioViewModel(CbRadioViewModel cbRadioViewModel)
    {
        this.cbRadioViewModel = cbRadioViewModel;
    }

    public void setChannelIdWithVisibleTools(String channelId)
    {
        // Objects.equal is null-safe, so switching between null and an id is also detected; an
        // unchanged id skips the full rebind.
        if (!Objects.equal(channelIdWithVisibleTools, channelId))
        {
            channelIdWithVisibleTools = channelId;
            // getAdapter() is non-null here because every constructor calls configure, which
            // installs the adapter.
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds both groups and the active channel from one list, keeping input order within each
     * group, then refreshes every row. A null list clears all three.
     */
    public void setChannels(final ImmutableList<RadioChannel> channels)
    {
        final Predicate<RadioChannel> hiddenChannelPredicate =
            channel -> channel instanceof RadioChannel.Hideable && ((RadioChannel.Hideable) channel).isHideable();

        RadioChannel active = null;

        if (channels == null)
        {
            visibleChannels = ImmutableList.of();
            hiddenChannels = ImmutableList.of();
            activeChannel = null;
            getAdapter().notifyDataSetChanged();
            return;
        }

        // Fast path: when no channel matches the predicate, the given list is used as the visible
        // group without indexing it.
        if (Iterables.find(channels, hiddenChannelPredicate, null) == null)
        {
            visibleChannels = channels;
            hiddenChannels = ImmutableList.of();
        }

        else
        {
            // Multimaps.index groups by predicate result and keeps input order; get on an absent
            // key returns an empty list. For example, [A, B(hideable), C] gives visible [A, C] and
            // hidden [B].
            ImmutableListMultimap<Boolean, RadioChannel> result = Multimaps.index(
                    channels,
                    hiddenChannelPredicate::apply
                );

            visibleChannels = result.get(false);
            hiddenChannels = result.get(true);
        }

        // Scans the whole input, not only the visible group, and stops at the first selected
        // channel, so later selected channels are ignored.
        for (RadioChannel channel : channels)
        {
            if (channel instanceof RadioChannel.Selectable && ((RadioChannel.Selectable)channel).isSelected())
            {
                active = channel;
                break;
            }
        }

        activeChannel = active;

        getAdapter().notifyDataSetChanged();
    }

    public void setOnChannelClickListener(ChannelClickListener listener)
    {
        channelClickListener = listener;
    }

    public void setOnChannelCloseListener(ChannelActionListener listener)
    {
        channelCloseListener = listener;
    }

    public void setOnChannelToggleHideListener(ChannelActionListener listener)
    {
        channelToggleHideListener = listener;
    }

    public void setOnChannelUsersListener(ChannelClickListener listener)
    {
        channelUsersListener = listener;
    }

    public void setOnShowChannelToolsListener(ChannelActionListener listener)
    {
        showChannelToolsListener = listener;
    }

    public void setOnShowHiddenClickedListener(Runnable listener)
    {
        showHiddenClickedListener = listener;
    }

    public void setOnStandbyClickListener(Runnable listener)
    {
        standbyClickListener = listener;
    }

    /**
     * Returns early when the value is unchanged, which avoids rebinding every row.
     */
    public void setShowHidden(boolean value)
    {
        if (showHidden == value)
            return;

        showHidden = value;
        getAdapter().notifyDataSetChanged();
    }

    public void setThemeViewModel(ThemeViewModel viewModel)
    {
        themeViewModel = viewModel;
    }

    /**
     * Called from every constructor, so the adapter and layout manager exist before any setter
     * calls getAdapter().
     */
    public final void configure(@NonNull Context context)
    {
        setLayoutManager(new LinearLayoutManager(context));
        setItemAnimator(new DefaultItemAnimator());
        setAdapter(new ChannelsAdapter());
    }

    /**
     * Standby channels go only to standbyClickListener and never reach channelClickListener. When
     * the matching listener is null, the click is dropped.
     */
    public final void dispatchChannelClick(RadioChannel channel)
    {
        if (channel instanceof RadioChannel.Standby)
        {
            if (standbyClickListener != null)
                standbyClickListener.run();
        }
        else if (channelClickListener != null)
            channelClickListener.onChannelSelected(channel);
    }

    public final void notifyChannelClose(RadioChannel.Hideable channel)
    {
        if (channelCloseListener != null)
            channelCloseListener.onChannelAction(channel);
    }

    public final void notifyChannelUsers(RadioChannel channel)
    {
        if (channelUsersListener != null)
            channelUsersListener.onChannelSelected(channel);
    }

    public final void notifyShowChannelTools(RadioChannel.Hideable channel)
    {
        if (showChannelToolsListener != null)
            showChannelToolsListener.onChannelAction(channel);
    }

    public final void notifyToggleHide(RadioChannel.Hideable channel)
    {
        if (channelToggleHideListener != null)
            channelToggleHideListener.onChannelAction(channel);
    }

    public final void notifyShowHiddenClicked()
    {
        if (showHiddenClickedListener != null)
            showHiddenClickedListener.run();
    }

    public class ChannelsAdapter
        extends RecyclerView.Adapter<ViewHolder>
    {
        private final static int VIEW_TYPE_CHANNEL = 1;
        private final static int VIEW_TYPE_HEADER = 2;

        /**
         * getItemCount adds the extra position visibleChannels.size() only when hidden channels
         * exist, so the header type is returned only for a real row.
         */
        @Override
        public int getItemViewType(int position)
        {
            // While hidden channels are collapsed, a header row follows the visible channels
            return !showHidden && position == visibleChannels.size()
                ? VIEW_TYPE_HEADER
                : VIEW_TYPE_CHANNEL;
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // The header row's button leads through onShowHiddenClick to
            // showHiddenClickedListener, and the host decides whether to call setShowHidden.
            if (viewType == VIEW_TYPE_HEADER)
            {
                ChannelHeaderBinding binding =
                    (ChannelHeaderBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.more_list_row,
                        parent,
                        false
                    );

                binding.setViewModel(themeViewModel);
                binding.showHiddenButton.setOnClickListener(this::onShowHiddenClick);
                return new HeaderViewHolder(binding);
            }

            ChannelItemBinding binding =
                (ChannelItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.channel_list_row,
                    parent,
                    false
                );

            // View models are attached once per holder here and not in onBindViewHolder, so models
            // set later reach only holders created after that.
            binding.setViewModel(cbRadioViewModel);
            binding.setThemeViewModel(themeViewModel);

            return new ChannelViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position)
        {
            // Chooses the bind path from the holder's type. A header rebind only resets its
            // selected flag and flushes the binding.
            switch (holder.getItemViewType())
            {
                case VIEW_TYPE_CHANNEL:
                    if (holder instanceof ChannelViewHolder)
                        bindChannel((ChannelViewHolder)holder, position);
                    break;

                case VIEW_TYPE_HEADER:
                    if (holder instanceof HeaderViewHolder)
                    {
                        HeaderViewHolder viewHolder = (HeaderViewHolder)holder;
                        viewHolder.binding.setSelected(false);
                        viewHolder.binding.executePendingBindings();
                    }

                default:
                    break;
            }

        }

        @Override
        public int getItemCount()
        {
            // Example with 3 visible and 2 hidden channels: expanded gives 5 rows, collapsed gives
            // 4 (the header at position 3). With no hidden channels, the count is 3 in either
            // mode.
            if (showHidden)
            {
                return visibleChannels.size()
                    + hiddenChannels.size();
            }

            return hiddenChannels.size() > 0
                ? visibleChannels.size() + 1
                : visibleChannels.size();
        }

        public final void onItemClick(RadioChannel channel, View view)
        {
            dispatchChannelClick(channel);
        }

        /**
         * If this row already shows its tools, null is sent so the listener can close them;
         * otherwise the channel is sent. It always consumes the long click. It is only attached to
         * Hideable channels, so the cast holds.
         */
        public final boolean onItemLongClick(boolean isChannelSelected, RadioChannel channel, View view)
        {
            notifyShowChannelTools(isChannelSelected ? null : (RadioChannel.Hideable) channel);
            return true;
        }

        public final void onCloseClick(RadioChannel channel, View view)
        {
            notifyChannelClose((RadioChannel.Hideable) channel);
        }

        public final void onRemoveClick(RadioChannel channel, View view)
        {
            notifyChannelClose((RadioChannel.Hideable) channel);
        }

        public final void onHideClick(RadioChannel channel, View view)
        {
            notifyToggleHide((RadioChannel.Hideable) channel);
        }

        public final void onUsersClick(RadioChannel channel, View view)
        {
            notifyChannelUsers(channel);
        }

        public final void onToggleHideClick(RadioChannel channel, View view)
        {
            notifyToggleHide((RadioChannel.Hideable) channel);
        }

        public final void onShowHiddenClick(View view)
        {
            notifyShowHiddenClicked();
        }

        /**
         * Highlighted channels take the accent color and others take the primary text color. The
         * result is 0 when there is no theme view model or the LiveData holds no value yet.
         */
        public final int getChannelColor(RadioChannel channel)
        {
            Integer color = themeViewModel == null ? null : channel instanceof RadioChannel.Highlighted
                ? themeViewModel.getAccentColor().getValue()
                : themeViewModel.getPrimaryTextColor().getValue();

            return color == null ? 0 : color;
        }

        /**
         * Maps an adapter position to a channel and pushes every row property and click handler
         * into the recycled binding.
         */
        public final void bindChannel(ChannelViewHolder holder, int position)
        {
            Resources resources = holder.itemView.getResources();

            final RadioChannel channel;

            // Positions at or past the visible count index into hiddenChannels. With 3 visible
            // channels, position 4 gives hiddenChannels.get(1). In collapsed mode, position 3 is
            // the header and never reaches here.
            if (position >= visibleChannels.size())
                channel = hiddenChannels.get(position - visibleChannels.size());
            else
                channel = visibleChannels.get(position);

            holder.binding.itemLayout.setOnClickListener(v -> onItemClick(channel, v));

            holder.binding.setChannel(channel);

            // A row is drawn active when it is selected or locked, while the selected flag
            // reflects selection alone.
            boolean selected = channel instanceof RadioChannel.Selectable && ((RadioChannel.Selectable)channel).isSelected();
            boolean locked = channel instanceof RadioChannel.Locked && ((RadioChannel.Locked)channel).isLocked();
            holder.binding.setSelected(selected);
            holder.binding.setActive(selected || locked);

            int level = channel instanceof RadioChannel.Leveled
                ? ((RadioChannel.Leveled)channel).getLevel()
                : 0;

            holder.binding.setLevel(level);

            holder.binding.setLabel(resources.getString(channel.getLabelRes(), channel.getLabelArgs()));
            holder.binding.setColor(getChannelColor(channel));
            // The separator appears under the last visible row only when expanded hidden rows
            // follow it.
            holder.binding.setShowSeparator(position == visibleChannels.size() - 1
                && hiddenChannels.size() > 0
                && showHidden);

            // Any row past the visible group belongs to the hidden group.
            holder.binding.setHidden(position >= visibleChannels.size());

            boolean hideable = channel instanceof RadioChannel.Hideable;
            // The selected variable is reused here to mean that this row's tools are open, matched
            // by id against channelIdWithVisibleTools.
            selected = hideable && ((RadioChannel.Hideable)channel).getId().equals(channelIdWithVisibleTools);
            holder.binding.setToolsVisible(selected);

            // Holders are recycled, so non-hideable rows explicitly clear these listeners.
            // Otherwise they would keep lambdas bound to a previous hideable channel.
            holder.binding.closeButton.setOnClickListener(hideable ? v -> onCloseClick(channel, v) : null);
            holder.binding.removeButton.setOnClickListener(hideable ? v -> onRemoveClick(channel, v) : null);

            holder.binding.hideButton.setOnClickListener(hideable ? v -> onHideClick(channel, v) : null);
            holder.binding.toggleHideButton.setOnClickListener(hideable ? v -> onToggleHideClick(channel, v) : null);

            holder.binding.usersButton.setOnClickListener(v -> onUsersClick(channel, v));

            if (hideable)
            {
                // Captured at bind time; setChannelIdWithVisibleTools rebinds all rows, so this
                // stays current.
                final boolean isChannelSelected = selected;

                holder.binding.itemLayout.setOnLongClickListener(v ->
                    onItemLongClick(isChannelSelected, channel, v)
                );
            }

            else
                holder.binding.itemLayout.setOnLongClickListener(null);

            // Applies the pending binding values immediately, so a recycled row never shows the
            // previous channel's data for a frame.
            holder.binding.executePendingBindings();
        }
    }

    /**
     * Holder for the single header row that leads to the hidden channels.
     */
    public static class HeaderViewHolder
        extends RecyclerView.ViewHolder
    {
        public final ChannelHeaderBinding binding;

        public HeaderViewHolder(ChannelHeaderBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for a channel row; bindChannel writes all state into its binding.
     */
    public static class ChannelViewHolder
        extends RecyclerView.ViewHolder
    {
        public final ChannelItemBinding binding;

        public ChannelViewHolder(ChannelItemBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives plain row clicks (non-standby) and users-button clicks.
     */
    public interface ChannelClickListener
    {
        void onChannelSelected(RadioChannel channel);
    }

    /**
     * Receives per-channel actions that apply only to Hideable channels; the tools action may also
     * pass null.
     */
    public interface ChannelActionListener
    {
        void onChannelAction(RadioChannel.Hideable channel);
    }
}
