/*
 * Handles incoming VIEW links that carry an invitation code and routes the user to CB radio.
 * onCreate checks the intent, closes this activity, and takes a code from either an https link
 * (second path segment) or an autocb link (first segment). showInvitation then picks a route: with
 * the map loaded it asks for channel access and opens CbRadioActivity, otherwise it opens the
 * app's main screen on the CB view. When access cannot be granted yet, a callback registered with
 * runOnConnected repeats the channel request later.
 */
package pl.galnovex.common.radio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;
import java.util.Set;

import pl.galnovex.cbui.map.ui.mvvm.cb.CbRadioActivity;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.core.util.activity.CoreAppCompatActivity;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Logger4;
import unnamed.AppServices;
import unnamed.FeatureFlags;

public final class CbUrlActivity extends CoreAppCompatActivity {
    // hosts accepted for "autocb" links
    public final Set<String> allowedHosts;
    // first path segments accepted for "https" links
    public final Set<String> allowedPaths;
    public static final Companion Companion = new Companion(null);
    public static final Logger4 logger = null;

    /**
     * The accepted first segments are fixed when the activity is built: devMode adds "dev" and "q"
     * to "inv" and "a".
     */
    public CbUrlActivity() {
        this.allowedPaths = FeatureFlags.devMode ? SetsKt.setOf(new String[]{"inv", "a", "dev", "q"}) : SetsKt.setOf(new String[]{"inv", "a"});
        this.allowedHosts = SetsKt.setOf("invitation");
    }

    @Override
    public String getSecondaryText() {
        return "CB Url";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Any launch that is not a VIEW intent, or whose data has no path, finishes without doing
        // anything else.
        if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
            finish();
            return;
        }
        Uri uri = intent.getData();
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.debug("uri=%s", uri);
        }
        if ((uri == null ? null : uri.getPathSegments()) == null) {
            finish();
            return;
        }
        String scheme = uri.getScheme();
        List<String> pathSegments = uri.getPathSegments();
        Logger4 logger3 = logger;
        if (logger3 != null) {
            logger3.debug("pathSegments=%s", pathSegments);
        }
        // The activity finishes before dispatching, so it never stays on screen, and the
        // activities started below still open.
        finish();
        if (Intrinsics.areEqual(scheme, "https")) {
            if (pathSegments.size() >= 2 && this.allowedPaths.contains(pathSegments.get(0))) {
                String code = pathSegments.get(1);
                Intrinsics.checkNotNull(code);
                showInvitation(code);
            }
        } else if (Intrinsics.areEqual(scheme, "autocb")) {
            if (pathSegments.size() >= 1 && CollectionsKt.contains(this.allowedHosts, uri.getHost())) {
                String code2 = pathSegments.get(0);
                Intrinsics.checkNotNull(code2);
                showInvitation(code2);
            }
        }
    }

    @Override
    public String getPrimaryText() {
        return "/cb/url";
    }

    /**
     * If the map is loaded and requestChannelAccess accepts the code, CbRadioActivity opens at
     * once. If it refuses, the request is queued for the next connection and CbRadioActivity still
     * opens. If the map is not loaded, the same request is queued and the main screen is opened on
     * CB instead. Nothing happens if the "cb" preferences cannot be obtained.
     */
    public final void showInvitation(String code) {
        String prefsName = "cb";
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences cbPreferences = getSharedPreferences(prefsName, 0);
        if (cbPreferences == null) {
            return;
        }
        if (GpsStateAwareApplication.getAutoMapa().isMapLoaded()) {
            if (AppServices.get().requestChannelAccess(code)) {
                startActivity(new Intent(this, CbRadioActivity.class));
            } else {
                Logger4 logger2 = logger;
                if (logger2 != null) {
                    logger2.info("not connected to CB, unable to show invitation %s directly", code);
                }
                AppServices.get().runOnConnected(() -> {
                    CbUrlActivity.onCbConnectionEstablished(CbUrlActivity.this, cbPreferences, code);
                });
                startActivity(new Intent(this, CbRadioActivity.class));
            }
        } else {
            Logger4 logger3 = logger;
            if (logger3 != null) {
                logger3.info("map not loaded, unable to show invitation %s directly", code);
            }
            AppServices.get().runOnConnected(() -> {
                CbUrlActivity.onMapLoadedForCb(CbUrlActivity.this, cbPreferences, code);
            });
            openCbOnMap();
        }
    }

    /**
     * Relaunches this app's own launcher component as a main activity with an extra asking for the
     * CB view; returns silently if the package has no launch intent.
     */
    public final void openCbOnMap() {
        PackageManager pm = getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            return;
        }
        intent = Intent.makeMainActivity(intent.getComponent());
        intent.putExtra("MAP_GO_TO_KEY", "MAP_GO_TO_CB");
        startActivity(intent);
    }

    public final void showInvitationOnConnection(SharedPreferences cbPreferences, String code) {
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.info("show invitation %s on connection established", code);
        }
        AppServices.get().requestChannelAccess(code);
    }

    /**
     * Static bridge called from the runOnConnected lambda; it and onMapLoadedForCb both just
     * re-send the channel request for the captured code.
     */
    public static final void onCbConnectionEstablished(CbUrlActivity this$0, SharedPreferences cbPreferences, String code) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(cbPreferences, "$cbPreferences");
        Intrinsics.checkNotNullParameter(code, "$code");
        this$0.showInvitationOnConnection(cbPreferences, code);
    }

    public static final void onMapLoadedForCb(CbUrlActivity this$0, SharedPreferences cbPreferences, String code) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(cbPreferences, "$cbPreferences");
        Intrinsics.checkNotNullParameter(code, "$code");
        this$0.showInvitationOnConnection(cbPreferences, code);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
