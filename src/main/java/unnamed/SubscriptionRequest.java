package unnamed;

import pl.galnovex.common.jni.poi.POISearchInterface;
import pl.galnovex.common.util.lambda.Consumer;

/**
 * Reads the rows of the current POI list page, from row first on, at most count of them, and hands
 * them to the consumer after this task's end listener (DisposableSubscriber.onComplete) has run:
 * that must find no page pending, or a later page is shown twice in place of the list.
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

    public PoiContentsState page;

    @Override
    public void runInNativeThread() {
        this.page = new PoiContentsState(POISearchInterface.getContentsOfCurrentPoiPage(this.first, this.count));
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Nothing to hand over when the run was refused (runInNativeThread never ran).
        if (this.page != null) {
            this.consumer.accept(this.page);
        }
    }
}
