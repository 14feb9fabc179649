/*
 * Wires each toolbar and channel-list control to the navigation or radio view model. It redraws
 * the channel list, record button, notification badge and error text from seven watched values of
 * the radio view model. The radio view model also goes to the channel list and the included
 * broadcast binding, and the theme view model goes to the channel list, so setting them here sets
 * up the child views as well. The lifecycle owner is forwarded the same way to the included
 * binding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbNavigationViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import pl.galnovex.cbui.radio.widget.CbRecordButton;
import pl.galnovex.cbui.radio.widget.ChannelsView;

/**
 * Binding of cb_radio_activity: the toolbar buttons (back, navigation, notifications with their
 * count, users, new channel, settings, about), the channel list, the record button, the radio's
 * state and error, the talking panel (included) and the content the tutorial is laid over.
 */
public abstract class CbRadioBinding extends LiveBinding {
    public final FrameLayout content;
    public final ChannelsView channels;
    public final CbRecordButton recordButton;
    public final TextView notificationCount;
    public final TextView errorText;
    public final CbRadioBroadcastLayoutBinding includedLayout;
    protected CbRadioViewModel mainViewModel;
    protected CbNavigationViewModel navigationViewModel;
    protected ThemeViewModel themeViewModel;

    protected CbRadioBinding(DataBindingComponent component, View root) {
        super(component, root, 7);
        content = root.findViewById(R.id.content);
        // The channel list and record button are found by tutorial ids. The toolbar listeners
        // below use the other tutorial ids for notifications, users and settings.
        channels = root.findViewById(R.id.tutorial_first_image);
        recordButton = root.findViewById(R.id.tutorial_second_image);
        notificationCount = root.findViewById(R.id.notificationCount);
        errorText = root.findViewById(R.id.errorText);
        includedLayout = new CbRadioBroadcastLayoutBindingImpl(component, root.findViewById(R.id.includedLayout));
        // Every listener is set in the constructor, before any view model is set, so each one
        // checks its view model for null and a tap before then does nothing.
        root.findViewById(R.id.cbBack).setOnClickListener(v -> {
            if (navigationViewModel != null) navigationViewModel.goBack();
        });
        root.findViewById(R.id.cbNavigation).setOnClickListener(v -> {
            if (navigationViewModel != null) navigationViewModel.openNavigation();
        });
        root.findViewById(R.id.tutorial_fourth_image).setOnClickListener(v -> {
            if (navigationViewModel != null) navigationViewModel.openNotifications();
        });
        root.findViewById(R.id.tutorial_third_image).setOnClickListener(v -> {
            if (navigationViewModel != null) navigationViewModel.openUsers();
        });
        root.findViewById(R.id.cbNewChannel).setOnClickListener(v -> {
            if (navigationViewModel != null) navigationViewModel.openNewChannel();
        });
        root.findViewById(R.id.tutorial_fifth_image).setOnClickListener(v -> {
            if (navigationViewModel != null) navigationViewModel.openSettings();
        });
        root.findViewById(R.id.cbAbout).setOnClickListener(v -> {
            if (navigationViewModel != null) navigationViewModel.openAbout();
        });
        recordButton.setOnClickListener(v -> {
            if (mainViewModel != null) mainViewModel.onRecordClick();
        });
        // Only channels that are CbState instances reach the view model, here and in the two
        // listeners after it, and any other channel object is ignored. Closing and toggling hidden
        // both go to dispatchAction.
        channels.setOnChannelClickListener(channel -> {
            if (mainViewModel != null && channel instanceof CbState) mainViewModel.playStation((CbState) channel);
        });
        channels.setOnChannelCloseListener(channel -> {
            if (mainViewModel != null && channel instanceof CbState) mainViewModel.dispatchAction((CbState) channel);
        });
        channels.setOnChannelToggleHideListener(channel -> {
            if (mainViewModel != null && channel instanceof CbState) mainViewModel.dispatchAction((CbState) channel);
        });
        // A null channel clears the id of the channel whose tools are shown.
        channels.setOnShowChannelToolsListener(channel -> channels.setChannelIdWithVisibleTools(channel == null ? null : channel.getId()));
        // Flips the list's own showHidden flag without going through any view model.
        channels.setOnShowHiddenClickedListener(() -> channels.setShowHidden(!channels.showHidden));
        channels.setOnStandbyClickListener(() -> {
            if (mainViewModel != null) mainViewModel.onPlay();
        });
        channels.setOnChannelUsersListener(channel -> {
            if (navigationViewModel != null) navigationViewModel.openUsers();
        });
    }

    public void setMainViewModel(CbRadioViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        channels.setCbRadioViewModel(mainViewModel);
        includedLayout.setMainViewModel(mainViewModel);
        changed();
    }

    public void setNavigationViewModel(CbNavigationViewModel navigationViewModel) {
        this.navigationViewModel = navigationViewModel;
        changed();
    }

    public void setThemeViewModel(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
        channels.setThemeViewModel(themeViewModel);
        changed();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedLayout.setLifecycleOwner(owner);
    }

    @Override
    protected void apply() {
        final CbRadioViewModel vm = mainViewModel;
        final ImmutableList<CbState> rows = watch(0, vm == null ? null : vm.getStationList());
        // Of the station rows, only RadioChannel instances are shown, and a null list is passed on
        // as null.
        channels.setChannels(rows == null ? null : FluentIterable.from(rows).filter(RadioChannel.class).toList());
        final boolean recording = isTrue(watch(1, vm == null ? null : vm.getRecording()));
        // setRecording is called only when the state actually changes, not on every apply.
        if (recordButton.recording != recording) {
            recordButton.setRecording(recording);
        }
        final RadioChannel active = watch(2, vm == null ? null : vm.getPlaylist());
        // With no playlist value the button gets RadioChannel.none() instead of null.
        recordButton.setActiveChannel(active == null ? RadioChannel.none() : active);
        final Integer max = watch(3, vm == null ? null : vm.getMaxVolume());
        final Integer recorded = watch(4, vm == null ? null : vm.getVolume());
        // The max and current values become the recording's max and elapsed millis, and only once
        // the max is positive. The current value is clamped to the max and null counts as 0, so
        // max 30000 with 45000 gives 30000.
        if (max != null && max > 0) {
            recordButton.setRecordMaxMillis(max);
            recordButton.setRecordMillis(recorded == null ? 0 : Math.min(recorded, max));
        }
        final Integer count = watch(5, vm == null ? null : vm.getNotificationCount());
        // A null or zero count empties the badge and hides it, while 3 shows "3" and makes the
        // badge visible.
        notificationCount.setText(count == null || count == 0 ? "" : String.valueOf(count));
        show(notificationCount, count != null && count > 0);
        errorText.setText(watch(6, vm == null ? null : vm.getErrorText()));
    }
}
