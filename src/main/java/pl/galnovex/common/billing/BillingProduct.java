/*
 * Loads the list of store products from a web service on a background AsyncTask, turns each server
 * row into a BillingProduct subclass by provider, and caches the list under a read-write lock.
 * fetchProducts throttles fetches to one per minute and lets only one fetch be pending at a time,
 * using fetchScheduled. It posts the task to the main loop handler. The task retries while
 * enabled, then tells Huawei billing and the callback which codes exist. onPostExecute clears the
 * pending flag and posts another attempt after 30 s if the cache is still empty. Readers take
 * copies through getProducts.
 */
package pl.galnovex.common.billing;

import android.os.AsyncTask;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.billing.huawei.HuaweiApiBilling;
import pl.galnovex.common.billing.sms.IntegratorPurchaseConst;
import pl.galnovex.common.brand.BrandResources;
import pl.galnovex.common.rpc.AMWebService;
import pl.galnovex.common.rpc.model.Sub;
import pl.galnovex.common.rpc.model.SubsResponse;

import unnamed.BillingSettings;
import unnamed.ByteEnum;
import unnamed.ByteEnumMap;
import unnamed.ClassRegistry;
import unnamed.Flavour;
import unnamed.GooglePlayProduct;
import unnamed.HuaweiProduct;
import unnamed.LicenseManager;
import unnamed.PartnerChecks;
import unnamed.IntegratorBillingProduct;
import unnamed.PlayLicenseManager;
import unnamed.PlayPartnerProduct;
import unnamed.ProductsCallback;
import unnamed.RetryFetchRunnable;
import unnamed.StartFetchRunnable;
import unnamed.StoreProducts;

public abstract class BillingProduct {
	static {
		ClassRegistry.register(BillingProduct.class);
	}

	/**
	 * These are static and mutable; isMonthly compares a product's days with monthDays, so a
	 * 30-day product counts as monthly.
	 */
	public static int trialDays = 7;
	public static int monthDays = 30;
	public static int yearDays = 365;
	/**
	 * Null until the first build. doInBackground replaces it under the write lock and getProducts
	 * copies it under the read lock; getCachedProducts returns the shared list itself.
	 */
	public static ArrayList<BillingProduct> cachedProducts;

	public static final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();

	/**
	 * Clearing enabled stops the fetch loop and its waits; fetchScheduled stays set from
	 * scheduling until onPostExecute; refreshRequested cuts a wait short.
	 */
	public static final AtomicBoolean enabled = new AtomicBoolean(true);
	public static final AtomicBoolean fetchScheduled = new AtomicBoolean(false);
	public static final AtomicBoolean refreshRequested = new AtomicBoolean(false);

	/**
	 * Bundle keys for toBundle; keyType holds the country code, not the store type.
	 */
	public static String keyDays = "days";
	public static String keyType = "type";
	public static String keyStoreType = "storeType";
	public static String keyBundlePrice = "bundlePriceAsRawString";

	public final String countryCode;
	public int days;
	public final StoreType storeType;
	public final String bundlePrice;


	/**
	 * Written outside the lock and before the pending check, so a refused fetch still restarts the
	 * one-minute cooldown.
	 */
	public static volatile long lastFetchTime = 0;
	private static final long FETCH_COOLDOWN_MS = 60 * 1000; // 1 minuta

	public static ArrayList<BillingProduct> getCachedProducts() {
		return cachedProducts;
	}


	public static ArrayList<BillingProduct> setCachedProducts(ArrayList<BillingProduct> cachedProducts) {
		BillingProduct.cachedProducts = cachedProducts;
		return cachedProducts;
	}

	public static ReentrantReadWriteLock getCacheLock() {
		return cacheLock;
	}

	public static AtomicBoolean getEnabledFlag() {
		return enabled;
	}

	public static AtomicBoolean getFetchScheduled() {
		return fetchScheduled;
	}

	public static void requestRefresh() {
		refreshRequested.set(true);
	}

	public static AtomicBoolean getRefreshRequested() {
		return refreshRequested;
	}

	/**
	 * Appends to the list it was given, so parseProducts returns the same list the collector
	 * fills.
	 */
	public static class ProductCollector {
		public ArrayList<BillingProduct> products;

		public ProductCollector(ArrayList<BillingProduct> products) {
			this.products = products;
		}

		public void add(BillingProduct billingProduct) {
			products.add(billingProduct);
		}
	}

	public static class FetchProductsTask extends AsyncTask<Void, Void, Void> {
		public final ProductsCallback callback;
		public final BillingSettings settings;
		public Runnable onFinish;

		public FetchProductsTask(ProductsCallback callback, BillingSettings settings, final Runnable onFinish) {
			this.callback = callback;
			this.settings = settings;
			this.onFinish = onFinish;
		}

		/**
		 * The thread pool executor runs fetches in parallel instead of queueing them behind other
		 * AsyncTasks.
		 */
		public static void execute(FetchProductsTask task) {
			task.executeOnExecutor(THREAD_POOL_EXECUTOR);
		}

		@Override
		public Void doInBackground(Void... objects) {
			// A non-Google flavour returns without touching the cache; if the cache is still null,
			// onPostExecute then posts a retry every 30 s.
			final boolean googleFlavour = Flavour.isGoogle();

			if (!googleFlavour) {
				return null;
			}

			boolean huaweiAllowed = false;
			while (getEnabledFlag().get()) {
				boolean huaweiError = false;
				String productId = AppBase.getStringByResId(R.string.product_id);
				SubsResponse subResponse = null;
				AMWebService service = new AMWebService(productId);
				// Each pass builds a new AMWebService and finalizes it on every exit path.
				try {
					subResponse = service.getAvailableProducts();

					huaweiAllowed = isHuaweiAllowed(settings);
				} catch (Exception e) {
					// When retrying is off, huaweiError skips the wait; the null response then
					// flows into parseProducts, which caches an empty list.
					if (!Flavour.shouldRetryOnError()) {
						huaweiError = true;
					}
				}

				if (subResponse == null && !huaweiError) {
					//give web service a chance to recover
					for (int wait = 0; wait < 600; ++wait) {
						try {
							if (!getEnabledFlag().get()) {
								service.finalize();

								return null;
							}

							Thread.sleep(100);

							if (getRefreshRequested().getAndSet(false)) {
								service.finalize();

								break; // stop waiting and reload products
							}
						} catch (InterruptedException e) {
							service.finalize();

							return null;
						}
					}
					service.finalize();
					continue;
				}

				// Only the build and the swap run under the write lock, so readers are blocked for
				// that short span only.
				getCacheLock().writeLock().lock();


				try {
					setCachedProducts(buildProducts(subResponse, huaweiAllowed, settings));
				} finally {
					getCacheLock().writeLock().unlock();
				}

				// Both notifications read the cache through getCachedProducts without taking the
				// lock.
				notifyHuawei();
				notifyProducts();
				service.finalize();
				break;
			}

			return null;
		}

		public final void notifyProducts() {
			final List<String> consumableProducts = new ArrayList<>();
			final List<String> subscriptionProducts = new ArrayList<>();

			for (BillingProduct billingProduct : getCachedProducts()) {
				// The cast holds because parseProducts creates disposable and subscription store
				// types only as GooglePlayProduct; the product's own flags then choose the
				// consumable or subscription list.
				if (getStoreType(billingProduct).isDisposable() || getStoreType(billingProduct).isSubscription()) {
					GooglePlayProduct product = (GooglePlayProduct)billingProduct;
					if (product.isSubscriptionProduct()) {
						subscriptionProducts.add(product.getProductCode());
					} else if (product.isConsumable()) {
						consumableProducts.add(product.getProductCode());
					}
				}
			}

			callback.onProductsLoaded(new StoreProducts(consumableProducts, subscriptionProducts));
		}

		public final boolean isHuaweiAllowed(BillingSettings settings) throws IOException {
			boolean huaweiAllowed = false;

			// The result gates the Google Play products in parseProducts. Without Google Play it
			// is false. With Huawei also enabled, the remote config flag decides.
			if (settings.isGooglePlayEnabled()) {
				if (settings.isHuaweiEnabled()) {
					huaweiAllowed = FirebaseRemoteConfig.getInstance().getBoolean("huaweiAllowForStoreInGooglePlay");
				} else {
					huaweiAllowed = true;
				}
			}

			return huaweiAllowed;
		}

		public final void notifyHuawei() {
			final List<String> products = new ArrayList<>();

			for (BillingProduct billingProduct : getCachedProducts()) {
				if (getStoreType(billingProduct).isHuawei()) {
					// Huawei store types come only from HuaweiProduct, so this cast matches what
					// parseProducts built.
					products.add(((HuaweiProduct) billingProduct).getProductCode());
				}
			}

			// Huawei codes go in the second list, with an empty first list.
			final StoreProducts response = new StoreProducts(new ArrayList<String>(), products);
			HuaweiApiBilling.INSTANCE.loadProducts(response);
		}

		@Override
		public void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);

			// Cleared before onFinish runs, so a fetch requested from inside onFinish can be
			// scheduled again.
			getFetchScheduled().set(false);

			if (onFinish != null) {
				onFinish.run();
			}

			// The retry reuses the same callback, settings and onFinish, so onFinish runs again
			// after each attempt.
			if (getCachedProducts() == null || getCachedProducts().isEmpty()) {
				FetchProductsTask archive = new FetchProductsTask(callback, settings, onFinish);
				GpsStateAwareApplication.mainloopHandler.postDelayed(new RetryFetchRunnable(archive), 30 * 1000);
			}

		}
	}

	public static ArrayList buildProducts(SubsResponse subscriptionResponse, boolean huawei, BillingSettings settings) {
		return parseProducts(subscriptionResponse, huawei, settings);
	}

	/**
	 * Rows are checked in branch order and the first match wins; rows matching no branch are
	 * dropped. Google Play rows need a product code, an exact Provider match and
	 * successfulPrequery. Partner rows match branded names ignoring case, and each also needs its
	 * carrier check. Huawei rows need a code and settings.isHuaweiEnabled(). For example, Provider
	 * "GooglePlaySubscription" with a code, Google Play enabled and Huawei disabled gives huawei
	 * true and yields a GooglePlaySubscription product. MapType, lowercased, becomes the country
	 * code.
	 */
	public static ArrayList<BillingProduct> parseProducts(SubsResponse subscriptionResponse, boolean huawei, BillingSettings settings) {
		final boolean successfulPrequery = settings.isGooglePlayEnabled() && huawei;
		final boolean googleFlavour = settings.isHuaweiEnabled();
		final ArrayList<BillingProduct> products = new ArrayList<>();
		final ProductCollector collector = new ProductCollector(products);

		// A null response or a null Subs gives an empty list rather than null.
		if (subscriptionResponse != null && subscriptionResponse.Subs != null) {
			for (Sub subscription : subscriptionResponse.Subs) {
				if ((subscription.getProductCode() != null) && subscription.Provider.equals("GooglePlay") && successfulPrequery) {
					collector.add(new GooglePlayProduct(StoreType.GooglePlayDisposable, subscription.MapType.toLowerCase(), subscription.getDays(), subscription.getPriceAsRawString(), subscription.getProductCode()));
				} else if ((subscription.getProductCode() != null) && subscription.Provider.equals("GooglePlaySubscription") && successfulPrequery) {
					collector.add(new GooglePlayProduct(StoreType.GooglePlaySubscription, subscription.MapType.toLowerCase(), subscription.getDays(), subscription.getPriceAsRawString(), subscription.getProductCode()));
				} else if (subscription.Provider.equalsIgnoreCase(BrandResources.getBrandedString(R.string.partner_orange)) && PartnerChecks.isOrange()) {
					// SMS products all carry the same premium SMS number from
					// IntegratorPurchaseConst.
					collector.add(new IntegratorBillingProduct(StoreType.SMS,subscription.MapType.toLowerCase(), subscription.getDays(), subscription.getPriceAsRawString(), IntegratorPurchaseConst.getPremiumSmsNumber()));
				} else if (subscription.Provider.equalsIgnoreCase(BrandResources.getBrandedString(R.string.partner_tmobile)) && PartnerChecks.isTmobile()) {
					collector.add(new IntegratorBillingProduct(StoreType.SMS, subscription.MapType.toLowerCase(), subscription.getDays(), subscription.getPriceAsRawString(), IntegratorPurchaseConst.getPremiumSmsNumber()));
				} else if (subscription.Provider.equalsIgnoreCase(BrandResources.getBrandedString(R.string.partner_plus)) && PartnerChecks.isPlus()) {
					collector.add(new IntegratorBillingProduct(StoreType.SMS, subscription.MapType.toLowerCase(), subscription.getDays(), subscription.getPriceAsRawString(), IntegratorPurchaseConst.getPremiumSmsNumber()));
				} else if (subscription.Provider.equalsIgnoreCase(BrandResources.getBrandedString(R.string.partner_play)) && PlayLicenseManager.isSupportedCarrier()) {
					collector.add(new PlayPartnerProduct(StoreType.Play, subscription.MapType.toLowerCase(), subscription.getDays(), subscription.getPriceAsRawString()));
				} else if ((subscription.getProductCode() != null) && subscription.Provider.equals("HuaweiSubscription") && googleFlavour) {
					collector.add(new HuaweiProduct(StoreType.HuaweiSubscription, subscription.MapType.toLowerCase(), subscription.getDays(), subscription.getPriceAsRawString(), subscription.getProductCode()));
				}
			}
		}

		return products;
	}

	public static void executeTask(FetchProductsTask task) {
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	/**
	 * Example: 747 + 30 = 777 passes; 748 + 30 = 778 fails.
	 */
	public static boolean isWithinLimit(int a, int b) {
		return (a + b) <= 777;
	}

	/**
	 * Returns true when the cache is fresh or a task was posted. When fresh, onFinish runs at once
	 * on the caller's thread. For example, a loaded cache fetched 30 s ago gives 30000 < 60000, so
	 * nothing is fetched. Returns false when a fetch is already pending; this caller's onFinish is
	 * then never run.
	 */
	public static boolean fetchProducts(ProductsCallback callback, BillingSettings pref, Runnable onFinish) {
		final long now = System.currentTimeMillis();

		boolean shouldFetch;
		cacheLock.readLock().lock();
		try {
			shouldFetch = (cachedProducts == null || (now - lastFetchTime) >= FETCH_COOLDOWN_MS);

			if (!shouldFetch) {
				if (onFinish != null) {
					onFinish.run();
				}

				return true;
			}
		} finally {
			cacheLock.readLock().unlock();
		}

		lastFetchTime = now;

		if (getFetchScheduled().getAndSet(true)) {
			return false;
		}

		FetchProductsTask archive = new FetchProductsTask(callback, pref, onFinish);
		// The task starts from the main loop after 100 ms instead of directly on this thread.
		GpsStateAwareApplication.mainloopHandler.postDelayed(new StartFetchRunnable(archive), 100L);

		return true;
	}

	public static List<BillingProduct> getProducts() {
		BillingProduct.cacheLock.readLock().lock();

		ArrayList<BillingProduct> products = null;

		try {
			// The copy lets callers iterate without holding the lock; null means no list has been
			// built yet.
			products = BillingProduct.cachedProducts == null ? null : new ArrayList<>(BillingProduct.cachedProducts);
		} finally {
			BillingProduct.cacheLock.readLock().unlock();
		}

		return products;
	}

	public static void enable() {
		getEnabledFlag().set(true);
		// Clears any earlier refresh request so it does not cut short the next wait.
		getRefreshRequested().set(false);
	}

	public static void disable() {
		// A running task notices within about 100 ms while waiting, or at the next loop check, and
		// exits without caching.
		getEnabledFlag().set(false);
	}

	public static boolean isEnabled() {
		return enabled.get();
	}

	public static boolean requestFetch(ProductsCallback callback, BillingSettings pref) {
		return fetchProducts(callback, pref, null);
	}

	/**
	 * Each constant answers the four kind checks itself: SMS and Play are one-time,
	 * GooglePlayDisposable is disposable, GooglePlaySubscription is a subscription and
	 * HuaweiSubscription is Huawei. The byte values 0 to 5 are what toBundle stores.
	 */
	public static enum StoreType implements ByteEnum<StoreType> {
		Unk (0) {
			@Override
			public boolean isDisposable() {
				return false;
			}
			@Override
			public boolean isSubscription() {
				return false;
			}
			@Override
			public boolean isOneTime() {
				return false;
			}
			@Override
			public boolean isHuawei() {
				return false;
			}
		},
		GooglePlayDisposable(1) {
			@Override
			public boolean isDisposable() {
				return true;
			}
			@Override
			public boolean isSubscription() {
				return false;
			}
			@Override
			public boolean isOneTime() {
				return false;
			}
			@Override
			public boolean isHuawei() {
				return false;
			}
		},
		SMS(2) {
			@Override
			public boolean isDisposable() {
				return false;
			}
			@Override
			public boolean isSubscription() {
				return false;
			}
			@Override
			public boolean isOneTime() {
				return true;
			}
			@Override
			public boolean isHuawei() {
				return false;
			}
		},
		Play(3) {
			@Override
			public boolean isDisposable() {
				return false;
			}
			@Override
			public boolean isSubscription() {
				return false;
			}
			@Override
			public boolean isOneTime() {
				return true;
			}
			@Override
			public boolean isHuawei() {
				return false;
			}
		},
		GooglePlaySubscription(4) {
			@Override
			public boolean isDisposable() {
				return false;
			}
			@Override
			public boolean isSubscription() {
				return true;
			}
			@Override
			public boolean isOneTime() {
				return false;
			}
			@Override
			public boolean isHuawei() {
				return false;
			}
		},
		HuaweiSubscription(5) {
			@Override
			public boolean isDisposable() {
				return false;
			}
			@Override
			public boolean isSubscription() {
				return false;
			}
			@Override
			public boolean isOneTime() {
				return false;
			}
			@Override
			public boolean isHuawei() {
				return true;
			}
		},
		;
		private final byte value;
		private static ByteEnumMap<StoreType> map = new ByteEnumMap<>(StoreType.class);
		StoreType(int value) {
			// Values are stored as bytes; getValue returns them and fromByte maps them back through
			// map.
			this.value = (byte) value;
		}

		/**
		 * Every constant returns null here.
		 */
		public String getLabel() {
			return null;
		}
		public abstract boolean isDisposable();
		public abstract boolean isSubscription();
		public abstract boolean isOneTime();
		public abstract boolean isHuawei();

		@Override
		public byte getValue() { return value; }

		/**
		 * An instance method; it looks the byte up in the shared map and ignores the constant it
		 * is called on.
		 */
		public StoreType fromByte(byte value) {
			StoreType f = map.get(value);
			return f;
		}
	}

	public BillingProduct(StoreType storeType, String countryCode, int days, String bundlePrice) {
		this.countryCode = countryCode;
		this.days = days;
		this.storeType = storeType;
		this.bundlePrice = bundlePrice;
	}


	/**
	 * Searches a copy of the cache and matches product codes ignoring case. The first match wins;
	 * null is returned when nothing is loaded or nothing matches.
	 */
	public static BillingProduct findByCode(String productId) {
		final List<BillingProduct> products = getProducts();
		if (products == null) {
			return null;
		}

		for (BillingProduct product : products) {
			if (product.getProductCode().equalsIgnoreCase(productId)) {
				return product;
			}
		}

		return null;
	}

	public StoreType getStoreTypeValue() {
		return this.storeType;
	}

	public static StoreType getStoreType(BillingProduct product) {
		return product.storeType;
	}


	public String getBundlePrice() {
		return bundlePrice;
	}

	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putInt(keyDays, getDays());
		bundle.putString(keyType, getCountryCode());
		// The store type is stored as its byte from getValue.
		bundle.putByte(keyStoreType, getStoreTypeValue().getValue());
		bundle.putString(keyBundlePrice, getBundlePrice());
		return bundle;
	}

	/**
	 * A product whose country differs from the license country drops priceSum to 0, so only its
	 * days are checked. Example: license "pl", product "pl", priceSum 760 and 30 days give 790 >
	 * 777, so false; with license "eu" it is 0 + 30, so true.
	 */
	public boolean isEligible(int priceSum) {
		if (!getCountryCode().equals(LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad().getCountry())) {
			priceSum = 0;
		}
		return isActive() && isWithinLimit(priceSum, getDays());
	}

	public String getCountryCode() {
		return countryCode;
	}

	public abstract String getProductCode();

	public int getDays() {
		return days;
	}

	/** The server's product list carries no trial period (rpc.model.Sub has none): no trial is known, 0. */
	public int getTrialPeriod() {
		return 0;
	}


	/**
	 * Always true in this class.
	 */
	public boolean isActive() {return true;}

	public boolean isMonthly() {
		return monthDays == days;
	}

	public boolean isPoland() {
		// With the constant first, a null countryCode gives false instead of throwing.
		return "pl".equals(countryCode);
	}

	public boolean isEu() {
		return "eu".equals(countryCode);
	}
}
