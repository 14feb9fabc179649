/*
 * Binds the channel screen to a radio, channel and navigation view model and to a theme, each set
 * by its own bind method in any order. The constructor finds the views and attaches click
 * listeners that read the view-model fields at tap time and do nothing while the one they need is
 * still null. apply reads eight values through watch slots 0 to 7, writes them into the views, and
 * then passes any newly seen channel state on to navigation.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.collect.ImmutableSet;

import pl.galnovex.cbui.map.ui.mvvm.cb.ChannelActivityBase;
import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbChannelViewModelBase;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbNavigationViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import pl.galnovex.cbui.radio.widget.UsersView;

/**
 * Binding of cb_radio_users_activity, the channel screen: the channel's name, header and
 * description, its users, and the buttons to rename it, add users, share its invitation link and
 * finish. A state asking for users opens the user picker.
 */
public abstract class ViewModelBinder extends LiveBinding {
    /**
     * These views are looked up by id in the constructor and never reassigned.
     */
    public final TextView channelName;
    public final TextView header;
    public final TextView description;
    public final UsersView users;
    public final View editButton;
    public final View loading;
    protected ChannelActivityBase activity;
    protected CbRadioViewModel radioViewModel;
    protected CbChannelViewModelBase channelViewModel;
    protected CbNavigationViewModel navigationViewModel;
    protected ThemeViewModel themeViewModel;
    private ChannelState handledState;

    protected ViewModelBinder(DataBindingComponent component, View root) {
        // 8 is the number of watch slots that apply uses, 0 through 7.
        super(component, root, 8);
        channelName = root.findViewById(R.id.channelName);
        header = root.findViewById(R.id.channelHeader);
        description = root.findViewById(R.id.channelDescription);
        users = root.findViewById(R.id.channelUsers);
        editButton = root.findViewById(R.id.channelEdit);
        loading = root.findViewById(R.id.channelLoading);
        // Single picker: a row tap invites (LIST clears row clicks; CHANNEL drops users without a Named channel).
        users.setPickerMode(false);
        // The listeners read the field when tapped, so a model bound later is used without
        // attaching them again.
        users.setOnPickUserListener(user -> {
            if (channelViewModel != null) channelViewModel.onInviteUser(user);
        });
        editButton.setOnClickListener(v -> {
            if (channelViewModel != null) channelViewModel.publishState();
        });
        root.findViewById(R.id.channelAddUsers).setOnClickListener(v -> {
            if (channelViewModel != null) channelViewModel.submit();
        });
        root.findViewById(R.id.channelShare).setOnClickListener(v -> {
            if (channelViewModel != null) channelViewModel.onShareInvitation();
        });
        root.findViewById(R.id.channelDone).setOnClickListener(v -> {
            if (channelViewModel != null) channelViewModel.reset();
        });
        root.findViewById(R.id.channelBack).setOnClickListener(v -> {
            if (navigationViewModel != null) navigationViewModel.goBack();
        });
    }

    public void bindActivity(ChannelActivityBase activity) {
        this.activity = activity;
        setLifecycleOwner(activity);
    }

    public void bindRadio(CbRadioViewModel radioViewModel) {
        this.radioViewModel = radioViewModel;
        changed();
    }

    public void bindChannel(CbChannelViewModelBase channelViewModel) {
        this.channelViewModel = channelViewModel;
        changed();
    }

    public void bindNavigation(CbNavigationViewModel navigationViewModel) {
        this.navigationViewModel = navigationViewModel;
        changed();
    }

    public void bindTheme(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
        // Besides the change notice, the users view gets the theme directly.
        users.setThemeViewModel(themeViewModel);
        changed();
    }

    @Override
    protected void apply() {
        // The model is read once into a local, so every value in this pass comes from the same
        // channel model even if another is bound in the meantime.
        final CbChannelViewModelBase vm = channelViewModel;
        channelName.setText(watch(0, vm == null ? null : vm.getChannelName()));
        header.setText(watch(1, vm == null ? null : vm.getHeader()));
        description.setText(watch(2, vm == null ? null : vm.getDescription()));
        final ImmutableSet<RadioUser> members = watch(3, vm == null ? null : vm.getChannels());
        users.setUsers(members);
        final AvatarService service = watch(4, radioViewModel == null ? null : radioViewModel.getAvatar());
        users.setAvatarService(service);
        show(editButton, isTrue(watch(5, vm == null ? null : vm.getEditable())));
        // Slot 7 is read before slot 6 because the loading check needs the state.
        final ChannelState state = watch(7, vm == null ? null : vm.getState());
        // loading until the first state arrives, as NewChannelViewModel's start says
        show(loading, isTrue(watch(6, vm == null ? null : vm.getLoading())) && state == null);
        // A state is handed to navigation once, so a picker opened for it is not opened again.
        if (state != handledState && navigationViewModel != null) {
            // The state is recorded before it is handed on. The comparison is by reference, so an
            // equal but new object is handed on again, and a change back to null is handed on as
            // null. While navigation is unbound nothing is recorded, so the current state reaches
            // navigation on a later apply once navigation is bound.
            handledState = state;
            navigationViewModel.handleState(state);
        }
    }
}
