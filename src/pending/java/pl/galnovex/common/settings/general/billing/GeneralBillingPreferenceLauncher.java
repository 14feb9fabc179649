/*
 * Shows a progress dialog while license and billing state are checked, then hands off to the
 * billing dialog activity, the store or the wrong-time dialog. It takes the TimeChangeLock in
 * onCreate; the error, non-PL connectivity and billing-reset paths release it, and the wrong-time
 * path leaves that to the dialog's finish. onStart either waits for a connectivity broadcast when
 * the license is not valid or runs a LicenseCheckTask. Listener callbacks then drive the next step
 * through proceed. Cancelling the progress dialog sets a flag and cancels pending work, so a later
 * proceed only finishes.
 */
package pl.galnovex.common.settings.general.billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.Date;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.map.ui.dialog.NoInternalBillingDialog;
import pl.galnovex.common.settings.buyUpdate.store.StoreActivity;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.LicenseCheckTask;
import unnamed.BillingState;
import unnamed.DialogLauncher;
import unnamed.LicenseManager;
import unnamed.NetworkMonitor;
import unnamed.BillingResult;
import pl.galnovex.common.billing.BillingProduct;
import unnamed.BillingListener;
import unnamed.ExitHandler;
import unnamed.ProgressDialogs;
import unnamed.LogUtils2;
import unnamed.StoreSelector;
import unnamed.PermissionHandler;
import unnamed.Notice;
import unnamed.ErrorNotice;
import unnamed.LiveDriveManager;
import unnamed.TimeChangeLock;
import unnamed.TimeCheckListener;
import unnamed.LogTags;
import unnamed.StateCheck;
import unnamed.LicenseLoader;

public class GeneralBillingPreferenceLauncher extends BaseActivity implements BillingListener, TimeCheckListener
{

    private static final String LOG_TAG = LogUtils2.tagFor(GeneralBillingPreferenceLauncher.class);
    /**
     * Kept so onConnectivityChanged can unregister the same instance.
     */
    private ConnectionChangeReceiver connectionReceiver;
    ProgressDialog progressDialog;
    /**
     * Held only so cancelling the progress dialog can stop the task.
     */
    private AsyncTask<Void, Void, BillingResult> pendingLoadTask;
    private LicenseCheckTask pendingCheckTask;
    /**
     * Read by proceed; once set, no further activity is started.
     */
    private boolean cancelled = false;

    /**
     * The lint warning is suppressed because the base class's create is called instead of
     * super.onCreate.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The lock is taken before anything else.
        TimeChangeLock.getInstance().beginChange();
        super.create(savedInstanceState, false, true);
        // Cancelling the progress dialog runs onProgressCancelled.
        progressDialog = ProgressDialogs.create(this, R.string.s_server_connect_in_progress, this::onProgressCancelled);
        progressDialog.show();
    }

    private void onProgressCancelled(DialogInterface dialogInterface)
    {
        cancelled = true;

        if (pendingCheckTask != null) {
            // cancel(false) does not interrupt a running background thread, so a late callback is
            // still possible; proceed guards against it with cancelled.
            pendingCheckTask.cancel(false);
        }

        if (pendingLoadTask != null) {
            pendingLoadTask.cancel(false);
        }

        LicenseManager licenseManager = LicenseManager.getOrCreateInstance();
        StateCheck.verify(licenseManager != null);
        if (licenseManager != null) {
            licenseManager.cancelChecks();
        }

        finish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Dismissed here so the dialog window does not outlive the destroyed activity.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart()
    {
        boolean licenseOK = LicenseManager.getOrCreateInstance().getLicenseMapType().isValid();

        if (ExitHandler.isPending())
        {
            ExitHandler.cleanUp();
        }

        if (!licenseOK)
        {
            // The receiver is registered before NetworkMonitor is asked to check.
            connectionReceiver = new ConnectionChangeReceiver();
            AppBase.getGlobalReceiver().register(connectionReceiver);
            NetworkMonitor.getInstance().check(false, true);
        }
        else
        {
            pendingCheckTask = new LicenseCheckTask(this);
            pendingCheckTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        super.onStart();
    }

    @Override
    public void onLoadFailed()
    {
        StoreSelector.Store status = StoreSelector.getInstance().getCurrent();

        // With an external store and known products, loading failure still continues to proceed.
        if (status.isExternal() && BillingProduct.getProducts() != null)
        {
            proceed(null);
        }
        else
        {
            Notice loaderError = new ErrorNotice(R.string.s_loader_error_http);
            // Finishes, releases the lock, then shows the HTTP error notice.
            finish();
            TimeChangeLock.getInstance().endChange();
            loaderError.show();
        }
    }

    @Override
    public void onBillingUnavailable()
    {
    }

    @Override
    public void onBillingResult(BillingResult result)
    {
        Bundle bundle = new Bundle();

        // Each license number becomes an extra only when present; proceed forwards the bundle only
        // on the store branch.
        if (result.hasPlLicenseNumber())
        {
            bundle.putString(StoreActivity.extraLicenseNumberPl, result.getPlLicenseNumber());
        }

        if (result.hasEuLicenseNumber())
        {
            bundle.putString(StoreActivity.extraLicenseNumberEu, result.getEuLicenseNumber());
        }

        proceed(bundle);
        finish();
    }

    @Override
    public void onDialogDismissed()
    {
        // nothing to do
    }

    @Override
    public void onWrongTime()
    {
        showWrongTimeDialog();
    }

    @Override
    public void startLoading()
    {
        if (LiveDriveManager.isEnabled())
        {
            // createTask may return null; the task is run only when one is produced.
            pendingLoadTask = LicenseLoader.createTask(this, null);
            if (pendingLoadTask != null) {
                pendingLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        else
        {
            // Without LiveDrive there is nothing to load, so the flow goes straight to the next
            // screen.
            proceed(null);
        }
    }

    @Override
    public void onBillingReset()
    {
        TimeChangeLock.getInstance().endChange();
    }

    private void proceed(Bundle bundle)
    {
        // Every branch finishes this activity; only the store branch uses the bundle.
        if (cancelled)
        {
            finish();
        }
        else if (BillingState.getInstance().isDialogRequired())
        {
            Intent intent = new Intent(this, GeneralBillingDialogActivity.class);
            startActivity(intent);
            finish();
        }
        else
        {
            // otherwise start store activity
            launchStore(this, bundle);
            finish();
        }
    }

    private static void launchStore(Context context, Bundle bundle)
    {
        // Built from the application context but started from the given context.
        Intent intent = new Intent(AppBase.getAppCtx(), StoreActivity.class);
        if (bundle != null)
        {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    private void showWrongTimeDialog()
    {
        Intent intent = new Intent(AppBase.getAppCtx(), GeneralBillingPreferenceWrongTimeDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
        // The lock is not released here; the wrong-time dialog's finish releases it.
        finish();
        startActivity(intent);
    }

    class ConnectionChangeReceiver extends PermissionHandler
    {
        private ConnectionChangeReceiver()
        {
            super(LogTags.Network.CONNECTION_CHANGED, GeneralBillingPreferenceLauncher.this);
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            onConnectivityChanged();
        }
    }

    private void onConnectivityChanged()
    {
        // Unregistered first, so only the first connectivity change is handled.
        AppBase.getGlobalReceiver().unregister(connectionReceiver);
        // A license check runs only for the PL country code or while exiting; otherwise the lock
        // is released and the launcher closes.
        if ("PL".equalsIgnoreCase(LicenseManager.getCurrentCountryCode())
                || ExitHandler.isExiting())
        {
            new LicenseCheckTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else
        {
            TimeChangeLock.getInstance().endChange();
            finish();
        }
    }

    /**
     * With the flag true and billing products disabled only a dialog is shown. An external store
     * opens either the built-in StoreActivity or the store itself. Otherwise this activity starts
     * with NO_HISTORY, so it is not kept in the back stack.
     */
    public static void launch(Context context, boolean wifiConnected)
    {
        if (wifiConnected && !BillingProduct.isEnabled())
        {
            DialogLauncher.getInstance().show(context, NoInternalBillingDialog.class);
        }
        else
        {
            StoreSelector.Store status = StoreSelector.getInstance().getCurrent();

            if (status.isExternal())
            {
                if (LicenseManager.isStoreBuiltIn())
                {
                    launchStore(context, null);
                }
                else
                {
                    status.open(context);
                }
            }
            else
            {
                Intent intent = new Intent(context, GeneralBillingPreferenceLauncher.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                context.startActivity(intent);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public Activity getActivity()
    {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public String getSecondaryText()
    {
        return "General Billing Preference Launcher";
    }

    /** {@inheritDoc} */
    @Override
    public String getHelpTopic()
    {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public void onServerTime(Date serverTime)
    {
    }
}
