/*
 * Wraps one HuaweiProductItemModel for a store row, exposes a tap on it as LiveData carrying the
 * product id, and orders rows only by the model's Huawei period.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

/**
 * One product row of the Huawei store list. Selecting it sends the product id through
 * productSelectEvent; rows sort by subscription period, shortest first.
 */
public final class HuaweiProductItemViewModel implements Comparable<HuaweiProductItemViewModel> {
    public final ProviderRegistry schedulerProvider;
    public final ResourceAccessor resourceProvider;
    public final AppComponent2 huaweiApiBilling;
    public final HuaweiProductItemModel model;
    public final SingleLiveEvent<String> productSelectEvent = new SingleLiveEvent<>();

    public HuaweiProductItemViewModel(ProviderRegistry schedulerProvider, ResourceAccessor resourceProvider,
            AppComponent2 huaweiApiBilling, HuaweiProductItemModel model) {
        // Only the model is checked; a null model fails here instead of at the first selection or
        // comparison.
        Intrinsics.checkNotNullParameter(model, "model");
        this.schedulerProvider = schedulerProvider;
        this.resourceProvider = resourceProvider;
        this.huaweiApiBilling = huaweiApiBilling;
        this.model = model;
    }

    public final HuaweiProductItemModel getModel() {
        return this.model;
    }

    public final LiveData<String> getProductSelectEvent() {
        return this.productSelectEvent;
    }

    /**
     * postValue lets the tap be reported from any thread, and observers get the id on the main
     * thread.
     */
    public final void onProductSelected() {
        this.productSelectEvent.postValue(this.model.huaweiProductId);
    }

    @Override
    public int compareTo(HuaweiProductItemViewModel other) {
        // Integer.compare avoids the overflow that subtracting periods could cause; rows with
        // equal periods compare as 0.
        return Integer.compare(this.model.getHuaweiPeriod(), other.model.getHuaweiPeriod());
    }
}
