/*
 * Runs the billing store screen: it binds StoreViewModel and ThemeViewModel into the
 * activity_store layout, lists Huawei products in a one-column RecyclerView, and turns view-model
 * events into purchase calls. onCreate injects dependencies, then initUi binds the layout, tells
 * the view model which license extras the intent carries, attaches the lazily built adapter and,
 * through setupStore, subscribes to product-selection, operator-launch, Google Play purchase and
 * finish events. Each Google Play event calls one purchase method on GooglePlayPurchaseController.
 * The EU month and EU year-trial events and Huawei product selection first check the network and
 * show a no-connection dialog when it is down. A Huawei billing result arriving in
 * onActivityResult goes back to the billing component and closes the activity, and every finish
 * first ends the TimeChangeLock change.
 */
package pl.galnovex.common.settings.buyupdate.store;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

import unnamed.ActivityFinisher;
import unnamed.BillingProductList;
import unnamed.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.GooglePlayPurchaseController;
import unnamed.HuaweiProductAdapter;
import unnamed.TimeChangeLock;
import kotlin.LazyKt;
import unnamed.ListItemBinding;
import unnamed.Logger;
import unnamed.OperatorAbonamentIntentCreator;
import unnamed.PlaybackInfo;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceAccessor;
import dagger.android.AndroidInjection;
import unnamed.StateQuery;
import unnamed.HuaweiProductItemViewModel;
import unnamed.StoreViewModel;
import unnamed.AppComponent2;
import unnamed.ThemeViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Lazy;
import unnamed.VoidAction;

public final class StoreActivity extends BaseAppCompatActivity {
	public static final Logger logger = null;

	public PlaybackInfo storeDialogHelper;
	/**
	 * Created once, on first access, by createAdapter; bindAdapter and observeProducts both use
	 * that one instance.
	 */
	public final Lazy<HuaweiProductAdapter> adapter$delegate;
	public ThemeViewModel themeViewModel;
	/**
	 * Set to an ActivityFinisher in the constructor and bound to the layout through bindPoint.
	 */
	public VoidAction eventHandler;
	public StoreViewModel storeActivityViewModel;
	public OperatorAbonamentIntentCreator purchaseOperatorAbonament;
	public GooglePlayPurchaseController purchaseGooglePlay;
	/**
	 * Huawei billing component: supplies the request code matched in onActivityResult, handles
	 * that result and purchases selected products.
	 */
	public AppComponent2 huaweiApiBilling;
	public BillingProductList billingProductList;
	/**
	 * Queried with isActive before the purchases that need a connection.
	 */
	public StateQuery networkWrapper;
	public ResourceAccessor resourceProvider;

	public static final Companion Companion = new Companion(null);

	/**
	 * Intent extra names; readIntentExtras checks only whether each is present, never its value.
	 */
	public static String diviLicenseNumberExtraPl;
	public static String diviLicenseNumberExtraEu;

	public StoreActivity() {
		this.eventHandler = new ActivityFinisher(this);
		// Deferred because createAdapter reads injected fields, which are still unset while the
		// constructor runs.
		this.adapter$delegate = LazyKt.lazy(() -> createAdapter(this));
	}

	public final StoreViewModel getStoreActivityViewModel() {
		StoreViewModel storeViewModel = this.storeActivityViewModel;
		if (storeViewModel != null) {
			return storeViewModel;
		}
		Intrinsics.throwUninitializedPropertyAccessException("storeActivityViewModel");
		return null;
	}

	/**
	 * observeProducts iterates the adapter already attached by bindAdapter, so it must run after
	 * initUi has bound the list; the remaining calls only register LiveData observers.
	 */
	private final void setupStore() {
		observeProducts();
		observeLaunchers();
		bindObservers();
		bindStoreObservers();
	}

	public final ThemeViewModel getThemeViewModel() {
		ThemeViewModel themeViewModel = this.themeViewModel;
		if (themeViewModel != null) {
			return themeViewModel;
		}
		Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
		return null;
	}

	public final OperatorAbonamentIntentCreator getPurchaseOperatorAbonament() {
		OperatorAbonamentIntentCreator intentCreator = this.purchaseOperatorAbonament;
		if (intentCreator != null) {
			return intentCreator;
		}
		Intrinsics.throwUninitializedPropertyAccessException("purchaseOperatorAbonament");
		return null;
	}

	public final GooglePlayPurchaseController getPurchaseGooglePlay() {
		GooglePlayPurchaseController googlePlayPurchaseController = this.purchaseGooglePlay;
		if (googlePlayPurchaseController != null) {
			return googlePlayPurchaseController;
		}
		Intrinsics.throwUninitializedPropertyAccessException("purchaseGooglePlay");
		return null;
	}

	public final AppComponent2 getHuaweiApiBilling() {
		AppComponent2 huaweiApiBilling = this.huaweiApiBilling;
		if (huaweiApiBilling != null) {
			return huaweiApiBilling;
		}
		Intrinsics.throwUninitializedPropertyAccessException("huaweiApiBilling");
		return null;
	}

	public final BillingProductList getBillingProductListWrapper() {
		BillingProductList billingProductList = this.billingProductList;
		if (billingProductList != null) {
			return billingProductList;
		}
		Intrinsics.throwUninitializedPropertyAccessException("billingProductListWrapper");
		return null;
	}

	public final StateQuery getNetworkWrapper() {
		StateQuery networkWrapper = this.networkWrapper;
		if (networkWrapper != null) {
			return networkWrapper;
		}
		Intrinsics.throwUninitializedPropertyAccessException("networkWrapper");
		return null;
	}

	public final ResourceAccessor getResourceProvider() {
		ResourceAccessor resourceProvider = this.resourceProvider;
		if (resourceProvider != null) {
			return resourceProvider;
		}
		Intrinsics.throwUninitializedPropertyAccessException("resourceProvider");
		return null;
	}

	@Override
	public String getPrimaryText() {
		return null;
	}

	@Override
	public String getSecondaryText() {
		return "General Billing Preference";
	}

	@Override
	public void finish() {
		// Runs on every path that closes the screen here, including finish events and a handled
		// Huawei result, before the activity itself finishes.
		TimeChangeLock.getInstance().endChange();
		super.finish();
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Injection must precede super.onCreate and initUi, which read the theme and store view
		// models and, through the adapter, the resource provider, Huawei billing and product list
		// getters that throw while unset.
		AndroidInjection.inject(this);
		super.onCreate(bundle);
		initUi();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results whose request code matches the Huawei billing component's are handled here;
		// for a match the data is passed on and the activity closes whatever resultCode is, while
		// other results go only to super.
		if (getHuaweiApiBilling().getRequestCode() == requestCode) {
			Logger logger = StoreActivity.logger;
			if (logger != null) {
				logger.info("result code is " + resultCode);
			}
			getHuaweiApiBilling().handleActivityResult(requestCode, data);
			finish();
		}
	}

	public final void initUi() {
		ListItemBinding dataBindingBase = (ListItemBinding) DataBindingUtil.setContentView(this, R.layout.activity_store);
		dataBindingBase.setLifecycleOwner(this);
		dataBindingBase.bindDetails(this.getThemeViewModel());
		dataBindingBase.bindPoint(this.eventHandler);
		RecyclerView recyclerViewBillingListItems = dataBindingBase.progressView.listView;
		// A GridLayoutManager with span count 1 lays the items out as a single column.
		recyclerViewBillingListItems.setLayoutManager(new GridLayoutManager(this, 1));

		// Runs after the theme and finish handler are bound but before the store view model is
		// bound and any observer is attached.
		readIntentExtras();

		dataBindingBase.bindRoute(this.getStoreActivityViewModel());
		Intrinsics.checkNotNull(dataBindingBase);
		this.bindAdapter(dataBindingBase);

		setupStore();
	}

	public final void readIntentExtras() {
		// Passes two flags, PL then EU; hasExtra is true for a present key even when its value is
		// null, so an intent with only the EU extra passes false, true.
		this.getStoreActivityViewModel().purchaseMobileOperator(getIntent().hasExtra(StoreActivity.diviLicenseNumberExtraPl), getIntent().hasExtra(StoreActivity.diviLicenseNumberExtraEu));
	}

	public final void bindAdapter(ListItemBinding dataBinding) {
		RecyclerView recyclerViewBillingListItems = dataBinding.progressView.listView;
		// First access of the lazy adapter, which creates it here.
		recyclerViewBillingListItems.setAdapter(this.adapter$delegate.getValue());
	}

	/**
	 * Registers the ten one-time purchase streams plus the finish event. Warning streams start PL
	 * purchases and notice streams EU ones, matched by day count: 7 to week, 30 to month option,
	 * 90 to quarter, 366 to year (purchasePlYearAlt for PL), 733 to two years.
	 */
	public final void bindStoreObservers() {
		observePlWeek();
		observePlMonthOption();
		observePlQuarter();
		observePlYearAlt();
		observePlTwoYears();
		observeRestore();
		observeSubscription();
		observeEuQuarter();
		observeHuaweiResult();
		observeEuTwoYears();
		observeFinish();
	}

	/**
	 * Registers the six subscription streams: the plain weekly, monthly and yearly plans start PL
	 * seven-day, month and year purchases, and the owned ones start EU seven-day, month and
	 * year-trial purchases; only the last two check the network.
	 */
	public final void bindObservers() {
		observePlSevenDays();
		observeCancel();
		observePlYear();
		liveDataBuy();
		observeEuMonth();
		observeAuthorized();
	}

	public final void observePlMonthOption() {
		// Each callback ignores the emitted Boolean, so any value starts the purchase, and
		// LiveData delivers only while the activity is at least started. A value the stream
		// already holds when observed is delivered once the activity becomes active, which also
		// starts a purchase.
		getStoreActivityViewModel().getGooglePlayDisposablePurchase().getWarning30Days().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onPlMonthOptionPurchase(this, (Boolean) obj)));
	}

	public static final Unit onPlMonthOptionPurchase(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchasePlMonthOption(this$0);
		return Unit.INSTANCE;
	}

	public final void observeEuQuarter() {
		getStoreActivityViewModel().getGooglePlayDisposablePurchase().getNotice90Days().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onEuQuarterPurchase(this, (Boolean) obj)));
	}

	public static final Unit onEuQuarterPurchase(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchaseEuQuarter(this$0);
		return Unit.INSTANCE;
	}

	public final void observePlSevenDays() {
		getStoreActivityViewModel().getGooglePlaySubscriptionPurchase().getWeeklyPlan().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onPlSevenDaysPurchase(this, (Boolean) obj)));
	}

	public static final Unit onPlSevenDaysPurchase(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchasePlSevenDays(this$0);
		return Unit.INSTANCE;
	}

	public final void observePlQuarter() {
		getStoreActivityViewModel().getGooglePlayDisposablePurchase().getWarning90Days().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onPlQuarterPurchase(this, (Boolean) obj)));
	}

	public static final Unit onPlQuarterPurchase(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchasePlQuarter(this$0);
		return Unit.INSTANCE;
	}

	public final void observePlWeek() {
		getStoreActivityViewModel().getGooglePlayDisposablePurchase().getWarning7Days().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onPlWeekPurchase(this, (Boolean) obj)));
	}

	public static final Unit onPlWeekPurchase(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchasePlWeek(this$0);
		return Unit.INSTANCE;
	}

	public final void observePlYearAlt() {
		getStoreActivityViewModel().getGooglePlayDisposablePurchase().getWarning366Days().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onPlYearAltPurchase(this, (Boolean) obj)));
	}

	public static final Unit onPlYearAltPurchase(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchasePlYearAlt(this$0);
		return Unit.INSTANCE;
	}

	public final void observePlTwoYears() {
		getStoreActivityViewModel().getGooglePlayDisposablePurchase().getWarning733Days().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onPlTwoYearsPurchase(this, (Boolean) obj)));
	}

	public static final Unit onPlTwoYearsPurchase(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchasePlTwoYears(this$0);
		return Unit.INSTANCE;
	}

	public final void observePlYear() {
		getStoreActivityViewModel().getGooglePlaySubscriptionPurchase().getYearlyPlan().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onPlYearPurchase(this, (Boolean) obj)));
	}

	public static final Unit onPlYearPurchase(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchasePlYear(this$0);
		return Unit.INSTANCE;
	}

	public final void observeRestore() {
		getStoreActivityViewModel().getGooglePlayDisposablePurchase().getNotice7Days().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onEuWeeklyPurchase(this, (Boolean) obj)));
	}

	public static final Unit onEuWeeklyPurchase(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchaseEuWeekly(this$0);
		return Unit.INSTANCE;
	}

	public final void observeEuMonth() {
		getStoreActivityViewModel().getGooglePlaySubscriptionPurchase().getMonthlyOwnedPlan().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onEuMonthPurchase(this, (Boolean) obj)));
	}

	public static final Unit onEuMonthPurchase(StoreActivity this$0, Boolean bool) {
		// Without a connection the no-connection dialog is shown and no purchase starts.
		if (this$0.getNetworkWrapper().isActive()) {
			this$0.getPurchaseGooglePlay().purchaseEuMonth(this$0);
		} else {
			this$0.componentFactory.showNoInternetConnectionJavaDialog();
		}

		return Unit.INSTANCE;
	}

	public final void observeEuTwoYears() {
		getStoreActivityViewModel().getGooglePlayDisposablePurchase().getNotice733Days().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onEuTwoYearsPurchase(this, (Boolean) obj)));
	}

	public static final Unit onEuTwoYearsPurchase(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchaseEuTwoYears(this$0);
		return Unit.INSTANCE;
	}

	public final void observeAuthorized() {
		getStoreActivityViewModel().getGooglePlaySubscriptionPurchase().getYearlyOwnedPlan().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onAuthorizedPurchase(this, (Boolean) obj)));
	}

	public static final Unit onAuthorizedPurchase(StoreActivity this$0, Boolean bool) {
		// Same network check as onEuMonthPurchase, guarding the EU year-trial purchase.
		if (this$0.getNetworkWrapper().isActive()) {
			this$0.getPurchaseGooglePlay().purchaseEuYearTrial(this$0);
		} else {
			this$0.componentFactory.showNoInternetConnectionJavaDialog();
		}

		return Unit.INSTANCE;
	}

	public final void observeCancel() {
		getStoreActivityViewModel().getGooglePlaySubscriptionPurchase().getMonthlyPlan().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onCancelPurchase(this, (Boolean) obj)));
	}

	public static final Unit onCancelPurchase(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchasePlMonth(this$0);
		return Unit.INSTANCE;
	}

	public final void liveDataBuy() {
		getStoreActivityViewModel().getGooglePlaySubscriptionPurchase().getWeeklyOwnedPlan().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onBuyRequested(this, (Boolean) obj)));
	}

	public static final Unit onBuyRequested(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchaseEuSevenDays(this$0);
		return Unit.INSTANCE;
	}

	public final void observeFinish() {
		// The value is unboxed before the call, so it must be non-null; true and false both finish
		// the activity.
		getStoreActivityViewModel().getFinishEvent().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onFinishRequested(this, ((Boolean) obj).booleanValue())));
	}

	public static final Unit onFinishRequested(StoreActivity this$0, boolean bool) {
		this$0.finish();
		return Unit.INSTANCE;
	}

	public final void observeHuaweiResult() {
		getStoreActivityViewModel().getGooglePlayDisposablePurchase().getNotice366Days().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onRestorePurchase(this, (Boolean) obj)));
	}

	public static final Unit onRestorePurchase(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchaseEuYear(this$0);
		return Unit.INSTANCE;
	}

	public final void observeSubscription() {
		getStoreActivityViewModel().getGooglePlayDisposablePurchase().getNotice30Days().getPurchaseClosed().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> onSubscriptionPurchase(this, (Boolean) obj)));
	}

	public static final Unit onSubscriptionPurchase(StoreActivity this$0, Boolean bool) {
		this$0.getPurchaseGooglePlay().purchaseEuMonthOption(this$0);
		return Unit.INSTANCE;
	}

	public final void observeProducts() {
		// Iterates the items the adapter holds at this moment; items added later get no selection
		// observer from this loop.
		Iterator it = this.adapter$delegate.getValue().getItems().iterator();
		while (it.hasNext()) {
			((HuaweiProductItemViewModel) it.next()).getProductSelectEvent().observe(this, new FunctionObserver((Function1<String, Unit>) (obj) -> onProductSelected(this, obj)));
		}
	}

	public static final Unit onProductSelected(StoreActivity this$0, String it) {
		// The emitted String must be non-null; it is passed unchanged to the Huawei
		// purchaseProduct call, and only when the network is active.
		Intrinsics.checkNotNullParameter(it, "it");
		if (!this$0.getNetworkWrapper().isActive()) {
			this$0.componentFactory.showNoInternetConnectionJavaDialog();
		} else {
			this$0.getHuaweiApiBilling().purchaseProduct(this$0, it);
		}

		return Unit.INSTANCE;
	}

	public final void observeAlternativeLaunch() {
		// The not-trial event opens the alternative purchase screen; observeLaunch maps the
		// activate event to the regular purchase screen.
		getStoreActivityViewModel().getMobileOperatorPurchase().getShowNotTrialEvent().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> launchAlternativeScreen(this, (Boolean) obj)));
	}

	public static final Unit launchAlternativeScreen(StoreActivity this$0, Boolean bool) {
		// Starts a separate activity and leaves this one open, unlike the Huawei result path.
		this$0.startActivity(this$0.getPurchaseOperatorAbonament().createAlternativePurchaseIntent(this$0));
		return Unit.INSTANCE;
	}

	public final void observeLaunch() {
		getStoreActivityViewModel().getMobileOperatorPurchase().getShowActivateEvent().observe(this, new FunctionObserver((Function1<Boolean, Unit>) (obj) -> launchPurchaseScreen(this, (Boolean) obj)));
	}

	public static final Unit launchPurchaseScreen(StoreActivity this$0, Boolean bool) {
		this$0.startActivity(this$0.getPurchaseOperatorAbonament().createPurchaseIntent(this$0));
		return Unit.INSTANCE;
	}

	public final void observeLaunchers() {
		observeLaunch();
		observeAlternativeLaunch();
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public Companion() {
		}
	}

	static {
		diviLicenseNumberExtraPl = "EXTRA_DIVI_LICENSE_NUMBER_FOR_PL";
		diviLicenseNumberExtraEu = "EXTRA_DIVI_LICENSE_NUMBER_FOR_EU";
	}

	public static final HuaweiProductAdapter createAdapter(StoreActivity this$0) {
		// Reads four injected fields through getters that throw when unset, which is why the
		// adapter is built lazily after injection.
		HuaweiProductAdapter result = new HuaweiProductAdapter(this$0, this$0.getResourceProvider(), this$0.getHuaweiApiBilling(), this$0.getBillingProductListWrapper(), this$0.getThemeViewModel());
		return result;
	}

}
