package unnamed;

import pl.galnovex.common.jni.poi.POISearchInterface;
import pl.galnovex.common.util.lambda.Consumer;

/**
 * Reads the rows of the current POI list page, from row first on, at most count of them, and hands
 * them to the consumer on the native thread.
 */
public class SubscriptionRequest extends AbstractNativeTask {

    public final int first;

    public final int count;

    public final Consumer<PoiContentsState> consumer;

    public SubscriptionRequest(int first, int count, Consumer<PoiContentsState> consumer) {
        this.first = first;
        this.count = count;
        this.consumer = consumer;
    }

    @Override
    public void runInNativeThread() {
        this.consumer.accept(new PoiContentsState(POISearchInterface.getContentsOfCurrentPoiPage(this.first, this.count)));
    }
}
