/*
 * Configures ChannelActivityBase for the channel users screen by returning CbRadioChannelViewModel
 * as the view model class and fixed primary and secondary texts.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbChannelViewModelBase;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioChannelViewModel;

public final class CbRadioUsersActivity extends ChannelActivityBase {
    @Override
    public String getSecondaryText() {
        return "Channel Users";
    }

    @Override
    public Class<? extends CbChannelViewModelBase> getViewModelClass() {
        return CbRadioChannelViewModel.class;
    }

    @Override
    public String getPrimaryText() {
        return "/cb/channel";
    }
}
