/*
 * Hosts a screen that binds SubscriptionViewModel2 and ThemeViewModel into the activity_divi
 * layout and turns view-model events into navigation and dialogs. After injection in onCreate,
 * bindLayout hands the view models and a finish handler to the binding, then bindObservers
 * subscribes to four LiveData streams. The purchase-available streams of the monthly and yearly
 * products each start an activity built by the injected intent creator, and their
 * subscription-active streams each show the same dialog with a different pair of flags. When the
 * launching intent has the refresh extra set to true, the extra is removed and the view model
 * refreshes once.
 */
package pl.galnovex.common.settings.buyupdate.operatorLicenseManagment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;

import unnamed.ActivityFinisher;
import kotlin.jvm.JvmClassMappingKt;
import unnamed.SubscriptionBindingBase;
import unnamed.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DisableMobileAbonamentDialogFragment;
import unnamed.Logger;
import unnamed.OperatorAbonamentIntentCreator;
import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjection;
import unnamed.SubscriptionViewModel2;
import unnamed.ThemeViewModel;
import kotlin.Lazy;
import unnamed.ViewModelFactoryLambda;
import unnamed.ViewModelStoreProvider;
import unnamed.VoidAction;

/**
 * Screen for managing an operator subscription. Two product streams from SubscriptionViewModel2
 * each drive a purchase launch and a dialog.
 */
public final class OperatorLicenseManagementActivity extends BaseAppCompatViewModelActivity {
	public final Logger logger;

	/**
	 * Resolved on the first getViewModel call through a store provider and factory bound to this
	 * activity; as a ViewModelLazy it caches the instance, so later calls return the same view
	 * model.
	 */
	public final Lazy viewModel$delegate;
	/**
	 * Injected in onCreate. The getter throws if it is read before AndroidInjection.inject has
	 * run.
	 */
	public ThemeViewModel themeViewModel;
	/**
	 * Set to an ActivityFinisher for this activity in the constructor and handed to the layout
	 * binding in bindLayout.
	 */
	public VoidAction eventHandler;
	/**
	 * Injected; getIntentCreator throws if it is read before AndroidInjection.inject has run.
	 */
	public OperatorAbonamentIntentCreator intentCreator;
	/**
	 * Every dialog from showDialog uses this one tag, so a new dialog can find and replace the one
	 * already shown.
	 */
	public String dialogTag;

	/**
	 * Name of the boolean intent extra that requests a refresh in onCreate; assigned in the static
	 * initializer.
	 */
	public static final String refreshExtraKey;

	public static final Companion Companion = new Companion(null);

	public OperatorLicenseManagementActivity() {
		this.logger = null;
		this.dialogTag = "DIALOG_DISABLE_SUBSCRIPTION_TAG";
		ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(AppBase.getAppBase());
		this.viewModel$delegate = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(SubscriptionViewModel2.class), new ViewModelStoreProvider(this), new ViewModelFactoryLambda(this));
		this.eventHandler = new ActivityFinisher(this);
	}

	public final SubscriptionViewModel2 getViewModel() {
		return (SubscriptionViewModel2) this.viewModel$delegate.getValue();
	}

	public final ThemeViewModel getThemeViewModel() {
		ThemeViewModel themeViewModel = this.themeViewModel;
		if (themeViewModel != null) {
			return themeViewModel;
		}
		Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
		return null;
	}

	public final OperatorAbonamentIntentCreator getIntentCreator() {
		OperatorAbonamentIntentCreator intentCreator = this.intentCreator;
		if (intentCreator != null) {
			return intentCreator;
		}
		Intrinsics.throwUninitializedPropertyAccessException("intentCreatorForPurchaseAbonament");
		return null;
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Injection must come before super.onCreate and initUi, because bindLayout reads
		// themeViewModel and the launch callbacks later read intentCreator through getters that
		// throw while these are unset.
		AndroidInjection.inject(this);
		super.onCreate(bundle);

		initUi();

		Intent i = getIntent();
		String EXTRA_REFRESH_LICENSE_INFO_FROM_REMOTE_SERVER = OperatorLicenseManagementActivity.refreshExtraKey;
		if (i.getBooleanExtra(EXTRA_REFRESH_LICENSE_INFO_FROM_REMOTE_SERVER, false)) {
			// Cleared before refreshing, so later checks of this Intent object no longer see the
			// request.
			getIntent().removeExtra(EXTRA_REFRESH_LICENSE_INFO_FROM_REMOTE_SERVER);
			getViewModel().refresh();
		}
	}

	private final void initUi() {
		bindLayout();
		bindObservers();
	}

	public final void bindLayout() {
		// The binding gets this activity as lifecycle owner, so its LiveData-backed views update
		// only while the activity is active.
		SubscriptionBindingBase dataBindingBase = (SubscriptionBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_divi);
		dataBindingBase.setLifecycleOwner(this);
		dataBindingBase.setThemeViewModel(getThemeViewModel());
		dataBindingBase.setViewModel(getViewModel());
		dataBindingBase.setEventHandler(this.eventHandler);
	}

	private final void bindObservers() {
		observePurchaseLaunch();
		observeLicenseFailures();
		observeAlternativePurchase();
		observeSubscriptionResults();
	}

	public final void observePurchaseLaunch() {
		// Each emission starts the purchase screen; the Boolean value is not read, so true and
		// false both launch it, and only while the activity is at least started.
		getViewModel().getMonthlyProduct().getPurchaseAvailableLiveData().observe(this, (obj) -> launchPurchaseScreen(this, (Boolean) obj));
	}

	public static final void launchPurchaseScreen(OperatorLicenseManagementActivity this$0, Boolean bool) {
		this$0.startActivity(this$0.getIntentCreator().createPurchaseIntent(this$0));
	}

	public final void observeAlternativePurchase() {
		// Same pattern for the yearly product, but the intent comes from
		// createAlternativePurchaseIntent.
		getViewModel().getYearlyProduct().getPurchaseAvailableLiveData().observe(this, (obj) -> launchAlternativePurchaseScreen(this, (Boolean) obj));
	}

	public static final void launchAlternativePurchaseScreen(OperatorLicenseManagementActivity this$0, Boolean bool) {
		this$0.startActivity(this$0.getIntentCreator().createAlternativePurchaseIntent(this$0));
	}

	public final void observeSubscriptionResults() {
		// Yearly subscription-active emissions show the dialog with flags false, true; the emitted
		// value is ignored.
		getViewModel().getYearlyProduct().getSubscriptionActiveLiveData().observe(this, (obj) -> onSubscriptionRequested(this, (Boolean) obj));
	}

	public static final void onSubscriptionRequested(OperatorLicenseManagementActivity this$0, Boolean bool) {
		this$0.showSubscriptionDialog();
	}

	public final void observeLicenseFailures() {
		// Monthly subscription-active emissions show the dialog with flags true, false; the
		// emitted value is ignored.
		getViewModel().getMonthlyProduct().getSubscriptionActiveLiveData().observe(this, (obj) -> onPurchaseStateChanged(this, (Boolean) obj));
	}

	public static final void onPurchaseStateChanged(OperatorLicenseManagementActivity this$0, Boolean bool) {
		this$0.showDefaultLicenseDialog();
	}

	public final void showDefaultLicenseDialog() {
		showDialog(true, false);
	}

	public final void showSubscriptionDialog() {
		showDialog(false, true);
	}

	/**
	 * Uses one transaction that removes any fragment under dialogTag and adds the new dialog, so
	 * at most one such dialog is shown. Because the transaction is on the back stack, popping it
	 * dismisses the new dialog and puts the removed one back.
	 */
	public final void showDialog(boolean showDefaultLicenseDialog, boolean showSubscriptionDialog) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(this.dialogTag);
		if (fragment != null) {
			transaction.remove(fragment);
		}
		transaction.addToBackStack(null);
		DisableMobileAbonamentDialogFragment dialogFragment = new DisableMobileAbonamentDialogFragment().withArguments(showDefaultLicenseDialog, showSubscriptionDialog);
		dialogFragment.show(transaction, this.dialogTag);
	}

	@Override
	public String getPrimaryText() {
		return null;
	}

	@Override
	public String getSecondaryText() {
		return "";
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Gives callers the extra name to set when they want this screen to refresh on start.
		 */
		public final String getRefreshExtraKey() {
			return OperatorLicenseManagementActivity.readRefreshExtraKey();
		}

		public Companion() {
		}
	}

	public static final String readRefreshExtraKey() {
		return refreshExtraKey;
	}

	static {
		refreshExtraKey = "EXTRA_REFRESH_LICENSE_INFO_FROM_REMOTE_SERVER";
	}

}
