/*
 * Gates entry into the store. launch shows a no-billing dialog, shows a server-unreachable toast,
 * or starts this activity. The activity shows a cancellable progress dialog and subscribes to
 * billingRepository's subscription check. A successful result with Google Play or AppGallery
 * billing enabled opens StoreActivity and finishes, unless the user cancelled or SessionTimer has
 * expired. Separately, onStart handles an inactive licence by showing the licence dialog and
 * registering FinishReceiver; its broadcast unregisters it, may restore purchases on a pool
 * thread, and calls ExitHandler.exit.
 */
package pl.galnovex.common.settings.general.billing.launcher;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import io.reactivex.disposables.Disposable;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.ui.dialog.NoInternalBillingDialog;
import pl.galnovex.common.settings.buyupdate.store.StoreActivity;
import pl.galnovex.common.util.activity.BaseActivity;
import pl.galnovex.common.util.PrefKeys;

import unnamed.ActivityQueueManager;
import unnamed.AppResources;
import unnamed.AsyncTasks;
import unnamed.CheckSubscriptionModel;
import unnamed.DualStateFlags;
import unnamed.ExitHandler;
import unnamed.HuaweiBillingRestorer;
import unnamed.LicenceChecker;
import unnamed.LicenceDialogManager;
import unnamed.LicenseManager;
import unnamed.LogUtils2;
import unnamed.OperatorUtils;
import unnamed.PermissionHandler;
import unnamed.ProgressDialogBuilder;
import unnamed.ProviderRegistry;
import unnamed.PurchaseStore;
import unnamed.SessionTimer;
import dagger.android.AndroidInjection;
import unnamed.StringUtils3;
import unnamed.TimeChangeLock;

public class GeneralBillingPreferenceLauncher extends BaseActivity {
    public ProviderRegistry asyncTaskExecutor;
    public DualStateFlags billingConfigManager;
    public HuaweiBillingRestorer billingFactory;
    public PurchaseStore billingRepository;
    /**
     * Set when the progress dialog is cancelled; proceedToStore then only finishes instead of
     * opening the store.
     */
    public boolean dialogDismissed = false;
    public FinishReceiver finishReceiver;
    public static final String LOG_TAG = LogUtils2.tagFor(GeneralBillingPreferenceLauncher.class);
    public ProgressDialog progressDialog;
    public Disposable purchaseSubscription = null;
    /**
     * Starts as null and is passed on to openStore, which copies extras only when it is non-null.
     */
    public Bundle savedBundle = null;

    public static void launch(final Context context, boolean requireInternalBilling) {
        // The operator check runs before the server check, so a missing operator resource shows
        // the dialog even when the server is unreachable.
        if (requireInternalBilling && !OperatorUtils.hasOperatorRes()) {
            ActivityQueueManager.getInstance().startActivity(context, NoInternalBillingDialog.class);
        } else if (LicenceChecker.getInstance().getState().isServerUnreachable()) {
            // Toast duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(context, AppResources.getString(R.string.s_mapregister_dlg_err_server_unreachable), 1).show();
        } else {
            Intent i = new Intent(context, GeneralBillingPreferenceLauncher.class);
            // 1073741824 is Intent.FLAG_ACTIVITY_NO_HISTORY, so the launcher is not kept in the
            // back stack once the user leaves it.
            i.setFlags(1073741824);
            AppBase.getAppComponent().getAnalytics().hideScreen();
            context.startActivity(i);
        }
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        TimeChangeLock.getInstance().beginChange();
        // initActivity is called here instead of super.onCreate, hence the MissingSuperCall
        // suppression.
        super.initActivity(savedInstanceState, false);
        // When purchases are disallowed, the time-change lock taken above is released before
        // finishing.
        if (!AppBase.allowPurchase()) {
            TimeChangeLock.getInstance().endChange();
            finish();
            return;
        }
        // Cancelling the dialog routes to onCancelled, which stops licence requests and finishes.
        this.progressDialog = ProgressDialogBuilder.createProgressDialogWithCancel(this, R.string.s_server_connect_in_progress, new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                GeneralBillingPreferenceLauncher.this.onCancelled(dialogInterface);
            }
        });
        this.progressDialog.show();
        subscribeToPurchases();
    }

    @Override
    public void onStart() {
        LicenseManager licenseManager = LicenseManager.getOrCreateInstance();
        // A non-empty licence number that is neither active nor trial triggers the licence dialog;
        // an empty number skips it entirely.
        boolean isNumberEmpty = StringUtils3.isNullOrEmpty(licenseManager.getLicenseInfoOrLoad().getNumber());
        if (ExitHandler.isPending()) {
            ExitHandler.handleExit();
        }
        boolean licenseCodeActive = licenseManager.getLicenseInfoOrLoad().isActive() || licenseManager.getLicenseInfoOrLoad().isTrial();
        if (!isNumberEmpty && !licenseCodeActive) {
            this.finishReceiver = new FinishReceiver();
            AppBase.getGlobalReceiver().registerReceiver(this.finishReceiver);
            LicenceDialogManager.getInstance().showLicenceDialog(false, true);
        }
        super.onStart();
    }

    public class FinishReceiver extends PermissionHandler {
        public FinishReceiver() {
            super(PrefKeys.IntentActions.licenseRefreshAction, GeneralBillingPreferenceLauncher.this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Calls unregisterAndCheck on the outer activity through the static helper.
            GeneralBillingPreferenceLauncher.unregisterReceiver(GeneralBillingPreferenceLauncher.this);
        }
    }

    public final void checkPurchases() {
        // Runs only when the secondary flag is active; the restore then runs off the calling
        // thread via AsyncTasks.runOnPool.
        if (this.billingConfigManager.isSecondaryActive()) {
            AsyncTasks.runOnPool(new Runnable() {
                @Override
                public final void run() {
                    GeneralBillingPreferenceLauncher.this.startPurchase();
                }
            });
        }
    }

    public final void unregisterAndCheck() {
        // Unregistering first keeps a later licence refresh broadcast from running the check
        // again.
        AppBase.getGlobalReceiver().unregisterReceiver(this.finishReceiver);
        checkAndFinish();
    }

    public final void checkAndFinish() {
        checkPurchases();
        ExitHandler.exit();
    }

    public final void startPurchase() {
        this.billingFactory.checkAndRestore();
    }

    public final void subscribeToPurchases() {
        // Results arrive on the scheduler from asyncTaskExecutor's secondary provider. The
        // Disposable is kept so that handlePurchaseResult and onDestroy can end the subscription.
        this.purchaseSubscription = this.billingRepository.observeSubscription().observeOn(this.asyncTaskExecutor.getSecondaryProvider()).subscribe(model -> GeneralBillingPreferenceLauncher.this.handlePurchaseResult(model));
    }

    public final void handlePurchaseResult(CheckSubscriptionModel model) throws Exception {
        // Either store flag counts as billing being available.
        boolean googlePlayBilling = model.getAppGalleryEnabled() || model.getGooglePlayEnabled();
        boolean errorOccured = model.hasAnyStatus();
        if (googlePlayBilling && model.getSuccess()) {
            proceedToStore(this.savedBundle);
            // Disposing after proceedToStore stops further results once the store path has been
            // taken.
            this.purchaseSubscription.dispose();
            return;
        }
        // A result that does not take the store path and carries no status exits via ExitHandler.
        // One with a status leaves the activity and its dialog as they are.
        if (!errorOccured) {
            ExitHandler.exit();
        }
    }

    public final void onCancelled(DialogInterface dialog) {
        this.dialogDismissed = true;
        // Stops pending licence requests so they do not continue after the user backs out.
        LicenseManager.getOrCreateInstance().stopRequests();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressDialog progressDialog2 = this.progressDialog;
        // Dismissing here keeps the dialog from outliving the activity's window; the isShowing
        // check skips one that is already closed.
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            this.progressDialog.dismiss();
        }
        Disposable disposable2 = this.purchaseSubscription;
        // Ends the subscription if the store path did not already dispose it, so no result reaches
        // a destroyed activity.
        if (disposable2 != null && !disposable2.isDisposed()) {
            this.purchaseSubscription.dispose();
        }
    }

    public final void proceedToStore(Bundle bundle) {
        if (this.dialogDismissed) {
            finish();
        } else if (SessionTimer.getInstance().isExpired()) {
            componentFactory.showBillingRecentPurchaseDialog(String.valueOf(SessionTimer.getInstance().getElapsedSeconds()));
        } else {
            openStore(this, bundle);
            finish();
        }
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "General Billing Preference Launcher";
    }

    public static void unregisterReceiver(GeneralBillingPreferenceLauncher receiver) {
        receiver.unregisterAndCheck();
    }

    public static void openStore(Context ctx, Bundle savedInstanceState) {
        // The intent's component is built on the application context, while ctx starts it; the
        // call from proceedToStore passes the activity itself.
        Intent intent = new Intent(AppBase.getAppCtx(), StoreActivity.class);
        if (savedInstanceState != null) {
            intent.putExtras(savedInstanceState);
        }
        ctx.startActivity(intent);
    }
}
