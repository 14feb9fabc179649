/*
 * Builds a RecyclerView list of subscription offers for a store screen. The constructor keeps only
 * the active billing products that the billing component reports as subscribed. It wraps each one
 * in an item view model that carries country, price, code, period and a "most often chosen" flag,
 * then sorts the list and notifies the view. onCreateViewHolder inflates the item layout through
 * data binding and gives each holder the shared theme view model and lifecycle owner. The products
 * list built here is the single source for getItemCount and onBindViewHolder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import pl.galnovex.automapa.R;
import androidx.lifecycle.LifecycleOwner;
import pl.galnovex.common.billing.BillingProduct;

public final class HuaweiProductAdapter extends RecyclerView.Adapter<HuaweiProductViewHolder> {

    public HuaweiProductAdapter(
            LifecycleOwner lifecycleOwner,
            ResourceAccessor resourceProvider,
            AppComponent2 huaweiApiBilling,
            BillingProductList billingProductListWrapper,
            ThemeViewModel themeViewModel
    ) {
        this.lifecycleOwner = lifecycleOwner;
        this.resourceProvider = resourceProvider;
        this.huaweiApiBilling = huaweiApiBilling;
        this.themeViewModel = themeViewModel;

        products.clear();
        boolean isTrialUsed = billingProductListWrapper.isTrialUsed();

        List<BillingProduct> productList = billingProductListWrapper.getProducts();

        if (productList != null) {
            for (BillingProduct billingProduct : productList) {
                if (billingProduct.isActive()) {
                    String productId = billingProduct.getProductCode();
                    // Products for which isSubscribed returns false are skipped, so the list can
                    // end up empty even when getProducts returns items.
                    if (!huaweiApiBilling.isSubscribed(productId)) {
                        continue;
                    }

                    // True for a 30-day EU product once the trial is used, or a 365-day Poland
                    // product while it is not. For example, days 365, isPoland true and
                    // isTrialUsed false gives true; the same product after the trial gives false.
                    boolean isMostOftenChosen = (billingProduct.getDays() == 30 && billingProduct.isEu() && isTrialUsed)
                            || (billingProduct.getDays() == 365 && billingProduct.isPoland() && !isTrialUsed);

                    products.add(
                            new HuaweiProductItemViewModel(
                                    new ProviderRegistry(),
                                    resourceProvider,
                                    this.huaweiApiBilling,
                                    new HuaweiProductItemModel(
                                            billingProduct.getCountryCode(),
                                            billingProduct.getBundlePrice(),
                                            billingProduct.getProductCode(),
                                            billingProduct.isEu(),
                                            billingProduct.isPoland(),
                                            billingProduct.getDays(),
                                            billingProductListWrapper.getSubscriptionPeriod(billingProduct),
                                            isMostOftenChosen
                                    )
                            )
                    );
                }
            }
        }
        // Sorting uses the natural ordering of HuaweiProductItemViewModel, which must implement
        // Comparable for this call to compile.
        Collections.sort(products);
        notifyDataSetChanged();
    }

    public final List<HuaweiProductItemViewModel> getItems() {
        return products;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public HuaweiProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view to the parent itself.
        ActivityStoreHuaweiProductItemBinding binding = (ActivityStoreHuaweiProductItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.activity_store_huawei_product_item, parent, false);
        // Fails with a NullPointerException at once if inflation yields no binding, rather than
        // later inside the holder.
        Objects.requireNonNull(binding);

        return new HuaweiProductViewHolder(binding, themeViewModel, this.lifecycleOwner);
    }

    @Override
    public void onBindViewHolder(HuaweiProductViewHolder holder, int position) {
        holder.bind(getItems().get(position));
    }


    public final ThemeViewModel themeViewModel;
    public final LifecycleOwner lifecycleOwner;
    public final ResourceAccessor resourceProvider;
    public final AppComponent2 huaweiApiBilling;

    /**
     * getItems returns this live list rather than a copy, so any change to it changes what the
     * adapter counts and binds.
     */
    public List<HuaweiProductItemViewModel> products = new ArrayList<>();

}
