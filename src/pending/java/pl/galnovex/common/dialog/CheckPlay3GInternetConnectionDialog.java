/*
 * Variant of the Play connection dialog that fits its title, message and button to whether the
 * device has no connection or is roaming, and whose confirm button re-reads the network state
 * instead of opening settings.
 */
package pl.galnovex.common.dialog;

import android.os.Bundle;

import unnamed.LogTags;
import unnamed.NetworkChecker;
import unnamed.NetworkUtils;

public class CheckPlay3GInternetConnectionDialog extends CheckPlayInternetConnectionDialog {
    /**
     * Initial value only: updateConnectionState never sets DISCONECTED, and each text hook falls
     * back to the parent text for it.
     */
    private ConnectionState connectionState = ConnectionState.DISCONECTED;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because the parent's onCreate calls setupContent, which
        // reads the state through the overridden text hooks.
        this.updateConnectionState();
        super.onCreate(savedInstanceState);
    }

    private void updateConnectionState() {
        if (!NetworkUtils.isConnected()) {
            this.connectionState = ConnectionState.NO_3G;
        } else if (NetworkUtils.isRoaming()) {
            this.connectionState = ConnectionState.ROAMING;
        } else {
            this.connectionState = ConnectionState.OK;
        }
    }

    @Override
    protected int getMessageResId() {
        if (ConnectionState.NO_3G.equals(this.connectionState)) {
            // Picks one of two message resources by the download extra in the intent.
            if (this.getIntent().getBooleanExtra(LogTags.Extras.EXTRA_DOWNLOAD, false)) {
                return pl.galnovex.common.R.string.play_turn_on_mobile_network_data_simple;
            }
            return pl.galnovex.common.R.string.play_turn_on_mobile_network_data_simple_only_activate;
        }
        if (ConnectionState.ROAMING.equals(this.connectionState)) {
            return pl.galnovex.common.R.string.play_roaming_is_present_msg;
        }
        return super.getMessageResId();
    }

    @Override
    protected int getTitleResId() {
        if (ConnectionState.NO_3G.equals(this.connectionState)) {
            return pl.galnovex.common.R.string.play_no_3G;
        }
        if (ConnectionState.ROAMING.equals(this.connectionState)) {
            return pl.galnovex.common.R.string.play_roaming_is_present;
        }
        return super.getTitleResId();
    }

    @Override
    protected int getButtonTextResId() {
        if (ConnectionState.NO_3G.equals(this.connectionState)) {
            return pl.galnovex.common.R.string.play_retry;
        }
        if (ConnectionState.ROAMING.equals(this.connectionState)) {
            return pl.galnovex.common.R.string.s_ok;
        }
        return super.getButtonTextResId();
    }

    @Override
    protected void openWirelessSettings() {
        // The state is read again on each click; OK or ROAMING turns the check requirement off and
        // goes straight to activation, while a still-missing connection only redraws the texts and
        // button weights through setupContent.
        this.updateConnectionState();
        if (ConnectionState.OK.equals(this.connectionState) || ConnectionState.ROAMING.equals(this.connectionState)) {
            NetworkChecker.setCheckRequired(false);
            this.checkActivationAndStart();
        } else {
            this.setupContent();
        }
    }

    static enum ConnectionState {
        NO_3G,
        ROAMING,
        DISCONECTED,
        OK;

    }
}
