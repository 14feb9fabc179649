package unnamed;

import pl.galnovex.common.billing.BillingProduct;

/**
 * Starts a product fetch again after a fetch that brought no products.
 */
public class RetryFetchRunnable implements Runnable {

    private final BillingProduct.FetchProductsTask task;

    public RetryFetchRunnable(BillingProduct.FetchProductsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        BillingProduct.FetchProductsTask.execute(task);
    }
}
