/*
 * A reply whose data is the session's channel list, typed through ResultWithData.
 */
package pl.galnovex.cb.api.model;

public class ChannelListResult extends ResultWithData<ChannelListData> {
}
