package unnamed;

import pl.galnovex.cb.client.RadioClient;

/**
 * The channels the user hid from the channel list, kept per account group.
 */
public class HiddenChannels extends NameSetStore {

    public HiddenChannels() {
        super("cb_hidden_channels");
    }

    public boolean isHidden(String channel) {
        return contains(channel);
    }

    public void hide(String channel, RadioClient client) {
        update(channel, true);
    }

    public void show(String channel, RadioClient client) {
        update(channel, false);
    }
}
