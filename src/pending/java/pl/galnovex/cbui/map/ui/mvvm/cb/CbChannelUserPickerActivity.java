package pl.galnovex.cbui.map.ui.mvvm.cb;

import unnamed.CbChannelUserListViewModel;
import unnamed.UserListViewModel;

/**
 * User picker for inviting a CB user to a channel.
 */
public class CbChannelUserPickerActivity extends UserPickerActivityBase 
{
    @Override
    public String getSecondaryText()
    {
        return "Invite CB User";
    }
    
    @Override
    public Class<? extends UserListViewModel> getListViewModelClass()
    {
        return CbChannelUserListViewModel.class;
    }
    
    @Override
    public void onBackPressed()
    {
        // The list view model is cancelled before the default back handling runs.
        userListViewModel.cancel();
        super.onBackPressed();
    }

    @Override
    public String getScreenPath() {
        return "/cb/channel/user-picker";
    }
}
