/*
 * Reads install referrer data for the calling app from an app market's content provider and turns
 * it into a referrer string. getCustomReferrer runs a Callable through Tasks.submit, which first
 * requires the market package to be installed at or above APP_GALLERY_TARGET_VERSION and otherwise
 * fails with AppLinkingException code 102. It then requires that package to be a system app or to
 * carry a signature listed in allowedAppSigns, and returns null if neither holds. Finally it
 * queries a fixed content URI, maps six columns of the first row into AppGalleryReferrerDetail and
 * returns its toReferrerString().
 */
package com.huawei.agconnect.applinking.internal.referrer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.applinking.ReferrerProvider;
import com.huawei.agconnect.common.api.PackageUtils;
import com.huawei.agconnect.common.appinfo.SafeAppInfo;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.ProductTask;
import unnamed.Tasks;

class AppGalleryReferrer implements ReferrerProvider {

    /**
     * The version code of the appgallery supporting the link.
     */
    private static final int APP_GALLERY_TARGET_VERSION = 100400300;

    /**
     * Signature of the public key of the supporting appgallery.
     */
    private List<String> allowedAppSigns = Arrays.asList(
        "3BAF59A2E5331C30675FAB35FF5FFF0D116142D3D4664F1C3CB804068B40614F",
        "A942B2E84BF3AB1E2F96EBA6679F8314980BD9D45258F7D6353F90316F005476");

    /**
     * Returns false when safeGetPackageInfo finds no package; otherwise a version code of
     * 100400300 or higher passes.
     */
    private boolean isMarketVersionSupported(Context context) {
        PackageInfo pkgInfo = SafeAppInfo.safeGetPackageInfo(
            context.getPackageManager(), "com.huawei.appmarket", 16384);
        if (pkgInfo == null) {
            return false;
        }

        long targetVersionCode = APP_GALLERY_TARGET_VERSION;
        long versionCode = pkgInfo.versionCode;
        // From API 28 the long version code is read, because the int versionCode field is
        // deprecated there and drops the major-version bits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            versionCode = pkgInfo.getLongVersionCode();
        }

        return versionCode >= targetVersionCode;
    }

    private boolean hasTrustedSignature(Context context) {
        String trustApp = "com.huawei.appmarket";
        String signature = PackageUtils.getInstalledAppSign256(context, trustApp);
        return allowedAppSigns.contains(signature);
    }

    @Override
    public ProductTask<String> getCustomReferrer(final Context context) {
        return Tasks.submit(new Callable<String>() {
            @Override
            public String call() throws AppLinkingException {
                if (!isMarketVersionSupported(context)) {
                    throw new AppLinkingException("not find allowable app gallery package", 102);
                }

                // Trust the application if it is a system application.
                String trustApp = "com.huawei.appmarket";
                // The && short-circuits, so the signature is looked up only for a non-system app;
                // this path returns null rather than throwing as the version check does.
                if (!PackageUtils.isSystemApplication(context, trustApp) && !hasTrustedSignature(context)) {
                    return null;
                }

                Cursor cursor = null;
                try {
                    String uriString = "content://com.huawei.appmarket.commondata/item/5";
                    Uri appContentUri = Uri.parse(uriString);

                    // The selection is null and the caller's package name is the only selection
                    // argument; with a null projection the provider decides the column layout read
                    // below.
                    cursor = context.getContentResolver().query(appContentUri, null, null,
                        new String[]{context.getPackageName()}, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        String clickId = cursor.getString(0);
                        // Columns are read by fixed index: 1 is the click time, 3 the install time
                        // and 2 the referrer duration. Long.parseLong throws on a null or
                        // non-numeric value, which fails the task, while the finally block still
                        // closes the cursor.
                        long clickTime = Long.parseLong(cursor.getString(1));
                        long installTime = Long.parseLong(cursor.getString(3));
                        long referrerDuration = Long.parseLong(cursor.getString(2));
                        String detailId = cursor.getString(4);
                        String mediaCode = cursor.getString(5);

                        AppGalleryReferrerDetail referrerDetail = new AppGalleryReferrerDetail(
                            clickId, clickTime, installTime, referrerDuration, detailId, mediaCode);
                        return referrerDetail.toReferrerString();
                    }
                    return null;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        });
    }
}
