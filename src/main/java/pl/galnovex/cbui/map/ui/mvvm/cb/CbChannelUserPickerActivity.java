/*
 * Specialises the user picker screen for inviting a CB user. It supplies
 * CbChannelUserPickerViewModel as the list view model class and clears that model on back.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbChannelUserPickerViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.UserPickerViewModelBase;

public class CbChannelUserPickerActivity extends UserPickerActivityBase 
{
    @Override
    public String getSecondaryText()
    {
        return "Invite CB User";
    }
    
    @Override
    public Class<? extends UserPickerViewModelBase> getListViewModelClass()
    {
        return CbChannelUserPickerViewModel.class;
    }
    
    @Override
    public void onBackPressed()
    {
        // The list model is cleared before the default back handling runs.
        userListViewModel.onClear();
        super.onBackPressed();
    }

    @Override
    public String getPrimaryText() {
        return "/cb/channel/user-picker";
    }
}
