package unnamed;

import pl.galnovex.cb.api.model.ChannelListData;

/**
 * A request callback that is given the channel list of the reply before it runs.
 */
public abstract class ChannelListRunnable implements Runnable {
    private ChannelListData channels;

    public void setChannels(ChannelListData channels) {
        this.channels = channels;
    }

    public ChannelListData getChannels() {
        return channels;
    }
}
