/*
 * Plugs NewChannelUserPickerViewModel into the shared user-picker screen, loads the user list on a
 * fresh start, and clears the list model when back is pressed.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import android.os.Bundle;

import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.NewChannelUserPickerViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.UserPickerViewModelBase;

/**
 * Activity to use when adding users to a non-existing channel.
 */
public class NewChannelUserPickerActivity extends UserPickerActivityBase {
    @Override
    public Class<? extends UserPickerViewModelBase> getListViewModelClass() {
        return NewChannelUserPickerViewModel.class;
    }

    @Override
    public String getSecondaryText() {
        return "CB-NewChannel-UserPicker";
    }

    @Override
    public String getPrimaryText() {
        return "/cb/new-channel/user-picker";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a fresh start refreshes the list, because after recreation the list model comes
        // back from ViewModelProvider with its data still loaded.
        if (savedInstanceState == null) {
            userListViewModel.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the base onBackPressed has already set RESULT_CANCELED and started finishing
        // the activity.
        userListViewModel.onClear();
    }
}
