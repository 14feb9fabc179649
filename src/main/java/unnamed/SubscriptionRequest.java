package unnamed;

import pl.galnovex.common.jni.poi.POISearchInterface;
import pl.galnovex.common.util.lambda.Consumer;

/**
 * Reads the rows of the current POI list page, from row first on, at most count of them, and hands
 * them to the consumer on the main loop: this task's end (DisposableSubscriber.onComplete) runs on
 * the native thread right after it and must find no page pending, or a later page is shown twice
 * in place of the list.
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
        PoiContentsState page = new PoiContentsState(POISearchInterface.getContentsOfCurrentPoiPage(this.first, this.count));
        LibCore.postMain(() -> this.consumer.accept(page));
    }
}
