/*
 * Adapts a FetchProductsTask to Runnable, so a scheduler or handler can run it later through
 * BillingProduct.executeTask.
 */
package unnamed;

import pl.galnovex.common.billing.BillingProduct;

/**
 * Starts a scheduled product fetch.
 */
public class StartFetchRunnable implements Runnable {

    private final BillingProduct.FetchProductsTask task;

    public StartFetchRunnable(BillingProduct.FetchProductsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        BillingProduct.executeTask(task);
    }
}
