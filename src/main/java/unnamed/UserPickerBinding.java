/*
 * Wires the user picker screen to its view models. The list is put in picker mode. A picked user,
 * every search edit and the clear and done buttons go to the user list view model, and back goes
 * to the navigation view model. apply fills the list with the found users, the picked ones and the
 * avatar service, and shows the empty view when no users are found. Handlers read the view model
 * fields when they fire, so the models can be set after construction.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.google.common.collect.ImmutableSet;

import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbNavigationViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.UserPickerViewModelBase;
import pl.galnovex.cbui.radio.widget.UsersView;

/**
 * Binding of cb_user_picker: the search field, the users found with the picked ones checked, and
 * the back, clear and done buttons.
 */
public abstract class UserPickerBinding extends LiveBinding {
    public final EditText search;
    public final UsersView users;
    public final View empty;
    /**
     * Supplies only the avatar service for the list.
     */
    protected CbRadioViewModel radioViewModel;
    protected UserPickerViewModelBase userListViewModel;
    /**
     * Used only by the back button.
     */
    protected CbNavigationViewModel pickerViewModel;
    protected ThemeViewModel themeViewModel;

    protected UserPickerBinding(DataBindingComponent component, View root) {
        // The count 3 matches the watch slots 0 to 2 that apply uses.
        super(component, root, 3);
        search = root.findViewById(R.id.userSearch);
        users = root.findViewById(R.id.userList);
        empty = root.findViewById(R.id.userPickerEmpty);
        users.setPickerMode(true);
        users.setOnPickUserListener(user -> {
            if (userListViewModel != null) userListViewModel.onUserChosen(user);
        });
        // Only onTextChanged acts, passing the whole current text as the query after every edit.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (userListViewModel != null) userListViewModel.setQuery(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        root.findViewById(R.id.userPickerBack).setOnClickListener(v -> {
            if (pickerViewModel != null) pickerViewModel.goBack();
        });
        root.findViewById(R.id.userPickerClear).setOnClickListener(v -> {
            if (userListViewModel != null) userListViewModel.onClear();
        });
        // The done button only calls showLoading on the user list view model; nothing else is sent
        // from here.
        root.findViewById(R.id.userPickerDone).setOnClickListener(v -> {
            if (userListViewModel != null) userListViewModel.showLoading();
        });
    }

    public void setRadioViewModel(CbRadioViewModel radioViewModel) {
        this.radioViewModel = radioViewModel;
        changed();
    }

    public void setUserListViewModel(UserPickerViewModelBase userListViewModel) {
        this.userListViewModel = userListViewModel;
        changed();
    }

    public void setPickerViewModel(CbNavigationViewModel pickerViewModel) {
        this.pickerViewModel = pickerViewModel;
        changed();
    }

    public void setThemeViewModel(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
        // The theme also goes straight to the list view, besides being stored for the binding.
        users.setThemeViewModel(themeViewModel);
        changed();
    }

    @Override
    protected void apply() {
        // Kept in a local so the same set that fills the list also decides the empty view below.
        final ImmutableSet<RadioUser> items = watch(0, userListViewModel == null ? null : userListViewModel.getItems());
        users.setUsers(items);
        users.setSelectedUsers(watch(1, userListViewModel == null ? null : userListViewModel.getPickedItems()));
        final AvatarService service = watch(2, radioViewModel == null ? null : radioViewModel.getAvatar());
        users.setAvatarService(service);
        // The empty view shows both when there is no view model or set yet, giving null, and when
        // the set is empty.
        show(empty, items == null || items.isEmpty());
    }
}
