/*
 * Runs a paged POI contents request through MessageDispatcher and reports its progress to a
 * ScreenListener. subscribe() first calls onFailure, then builds a SubscriptionRequest whose
 * callback stores each result and dispatches it. When needAddSearchMoreLabelOnTop is set, the
 * request starts only after a queued PoiSearchMoreTask completes. deliver, onComplete and
 * onCancelled pass states to the listener's onError2 through notifyResult; onSuccess or onLoaded
 * then close the run.
 */
package unnamed;

public class DisposableSubscriber extends MessageDispatcher<SubscriptionRequest, PoiContentsState> {

    public final ScreenListener dispatcher;

    public final int repeatCount;

    public final int batchSize;

    public final boolean needAddSearchMoreLabelOnTop;

    public String tag = LogUtils2.tagFor(DisposableSubscriber.class);

    /**
     * Holds the state most recently stored by acceptResult; deliver and onCancelled set it back to
     * null, and null means there is nothing to forward.
     */
    public PoiContentsState subscription = null;

    public DisposableSubscriber(ScreenListener screenListener, int i, int i2, boolean z) {
        this.dispatcher = screenListener;
        this.repeatCount = i;
        this.batchSize = i2;
        this.needAddSearchMoreLabelOnTop = z;
    }

    public final void acceptResult(PoiContentsState poiContentsState) {
        this.subscription = poiContentsState;
        dispatch(poiContentsState);
    }

    /**
     * Null states are skipped, and any Throwable thrown by the listener is caught here, so it
     * never reaches the dispatcher callback that called this method.
     */
    public final void notifyResult(PoiContentsState poiContentsState) {
        if (poiContentsState != null) {
            try {
                this.dispatcher.onError2(poiContentsState);
            } catch (Throwable unused) {
            }
        }
    }

    public final void onSearchMoreTaskDone(SubscriptionRequest subscriptionRequest, PoiSearchMoreTask poiSearchMoreTask) {
        start(subscriptionRequest);
    }

    /**
     * Forwards any stored state before clearing it, then reports the end of the run through
     * onLoaded.
     */
    @Override // unnamed.MessageDispatcher
    public void onCancelled() {
        notifyResult(this.subscription);
        this.subscription = null;
        this.dispatcher.onLoaded(this);
    }

    @Override // unnamed.MessageDispatcher
    public void deliver(PoiContentsState poiContentsState) {
        if (this.subscription != null) {
            this.subscription = null;
        }
        // A positive repeatCount is a later page: disabled, the listener appends it instead of replacing the list.
        if (this.repeatCount > 0) {
            poiContentsState.disable();
        }
        notifyResult(poiContentsState);
    }

    /**
     * A Throwable from onSuccess is swallowed as well, so completion never throws back into the
     * dispatcher.
     */
    @Override // unnamed.MessageDispatcher
    public void onComplete(SubscriptionRequest subscriptionRequest) {
        try {
            notifyResult(this.subscription);
            this.dispatcher.onSuccess(this);
        } catch (Throwable unused) {
        }
    }

    public DisposableSubscriber subscribe() {
        try {
            this.dispatcher.onFailure(this);
        } catch (Throwable unused) {
        }
        // repeatCount and batchSize go into the request unchanged, and its callback routes each
        // result through acceptResult, so the state is stored before it is dispatched.
        final SubscriptionRequest subscriptionRequest = new SubscriptionRequest(this.repeatCount, this.batchSize, poiContentsState -> acceptResult(poiContentsState));
        ClassRegistry.register(SubscriptionRequest.class);
        // With the label flag set, start() waits for the PoiSearchMoreTask callback; without it,
        // the request starts at once.
        if (this.needAddSearchMoreLabelOnTop) {
            EventBus2.getBus().enqueue(new PoiSearchMoreTask(), poiSearchMoreTask -> onSearchMoreTaskDone(subscriptionRequest, poiSearchMoreTask));
        } else {
            start(subscriptionRequest);
        }
        return this;
    }
}
