package unnamed;

/**
 * Told the ids of the store products once the product list was fetched.
 */
public interface ProductsCallback {

    void onProductsLoaded(StoreProducts products);
}
