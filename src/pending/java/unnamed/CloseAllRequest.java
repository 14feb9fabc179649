/*
 * A BaseHandler request whose toString reads RequestCloseAll. It carries a closeChannel built by
 * ChannelFactory.create with the arguments null, 1 and null.
 */
package unnamed;

import kotlin.Unit;

public final class CloseAllRequest extends BaseHandler {

    public final ErrorAwarePredicate<Unit> closeChannel = ChannelFactory.create(null,1,null);

    public CloseAllRequest() {
        super(null);
    }

    public final ErrorAwarePredicate<Unit> getCloseChannel() {
        return closeChannel;
    }

    @Override
    public String toString() {
        return "RequestCloseAll";
    }
}
