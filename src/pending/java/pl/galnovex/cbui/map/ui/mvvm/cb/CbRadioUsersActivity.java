package pl.galnovex.cbui.map.ui.mvvm.cb;

import unnamed.ChannelItem;
import unnamed.ChannelUsersFragment;

public final class CbRadioUsersActivity extends ChannelActivityBase {
    @Override
    public String getScreenTitle() {
        return "Channel Users";
    }

    @Override
    public Class<? extends ChannelItem> getViewModelClass() {
        // ChannelUsersFragment is returned as the ChannelItem subtype that this screen's base
        // class requests.
        return ChannelUsersFragment.class;
    }

    @Override
    public String getScreenPath() {
        return "/cb/channel";
    }
}
