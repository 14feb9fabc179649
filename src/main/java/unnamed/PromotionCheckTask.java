/*
 * Background task that checks a license and, if it is valid, tries a lifetime promotion.
 * doInBackground first clears the license manager's cache and then requires an active config and a
 * non-empty huaweiId. It then runs promoteLifetime, which also needs a supported device and a
 * LicenseSession request that does not throw. When the task reports false, onPostExecute posts a
 * retry on the main handler after retryDelayMs. The retry runs as a new task on the thread pool
 * executor, so the check repeats every five minutes until it succeeds.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PromotionCheckTask extends AsyncTask<Void, Void, Boolean> {
    public final AppSettings3 licenseManager;
    public final PreferenceStore4 sharedPrefs;
    public final String huaweiId;
    public final String guid;
    public final String build;
    public final String deviceModel;
    public long retryDelayMs;
    public static final Sentinel SENTINEL = new Sentinel(null);
    /**
     * Static and null by default, so every log call below is skipped until a logger is assigned.
     */
    public static Logger4 logger = null;

    public static final class Sentinel {
        public Sentinel(DefaultConstructorMarker marker) {
            this();
        }

        public Sentinel() {
        }
    }

    public PromotionCheckTask(AppSettings3 licenseManagerWrapper, PreferenceStore4 sharedPrefSynchronizedWrapper, String huaweiID, String GUID, String build, String deviceModel) {
        super();
        Intrinsics.checkNotNull(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNull(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        Intrinsics.checkNotNull(huaweiID, "huaweiID");
        Intrinsics.checkNotNull(GUID, "GUID");
        Intrinsics.checkNotNull(build, "build");
        Intrinsics.checkNotNull(deviceModel, "deviceModel");
        this.licenseManager = licenseManagerWrapper;
        this.sharedPrefs = sharedPrefSynchronizedWrapper;
        this.huaweiId = huaweiID;
        this.guid = GUID;
        this.build = build;
        this.deviceModel = deviceModel;
        // 300000 ms is five minutes between failed checks.
        this.retryDelayMs = 300000L;
    }

    public final boolean isLicensed() {
        LicenseInfo config = this.licenseManager.getConfig();
        // A null or inactive config fails the check without looking at huaweiId.
        if (config != null && config.isActive()) {
            return !TextUtils.isEmpty(this.huaweiId);
        }
        return false;
    }

    public final boolean promoteLifetime() {
        // An unsupported device returns false, so onPostExecute still schedules another attempt
        // five minutes later.
        if (!new BaseDeviceCheck(this.deviceModel, this.build, this.sharedPrefs).isSupported()) {
            Logger4 logger2 = logger;
            if (logger2 == null) {
                return false;
            }
            logger2.info("huawei lifetime promotion is disabled for this device");
            return false;
        }
        LicenseSession session = new LicenseSession(this.guid, this.huaweiId, this.licenseManager, this.build);
        try {
            session.performRequest();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Only an explicit FALSE reschedules; a TRUE or null result ends the cycle.
        if (Intrinsics.areEqual(result, Boolean.FALSE)) {
            Logger4 logger2 = logger;
            if (logger2 != null) {
                logger2.info("next check promotion will be run at: " + new Date(System.currentTimeMillis() + this.retryDelayMs));
            }
            PromotionCheckTask promotionCheckTask = this;
            LibCore.getInstance().getMainHandler().postDelayed(() -> executeAgain(promotionCheckTask), this.retryDelayMs);
        }
    }

    public static final void executeAgain(PromotionCheckTask this$0) {
        // A new task is built from the same fields because an AsyncTask instance can be executed
        // only once.
        PromotionCheckTask promotionCheckTask = new PromotionCheckTask(this$0.licenseManager, this$0.sharedPrefs, this$0.huaweiId, this$0.guid, this$0.build, this$0.deviceModel);
        Void[] voidArr = new Void[0];
        promotionCheckTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, voidArr);
    }

    @Override
    public Boolean doInBackground(Void... voidArr) {
        Intrinsics.checkNotNull(voidArr, "params");
        Logger4 logger3 = logger;
        if (logger3 != null) {
            logger3.info("check promotion license begin");
        }
        // The cache is cleared before isLicensed so that check reads the config after the cached
        // state has been dropped.
        this.licenseManager.clearCache();
        if (!isLicensed()) {
            return false;
        }
        return promoteLifetime();
    }
}
