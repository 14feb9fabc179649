/*
 * Receives barcode-scan broadcasts from Zebra DataWedge and forwards each decoded string to a
 * BarcodeSubmitter. The nested configurator broadcasts a DataWedge SET_CONFIG request that creates
 * a profile for this package. That profile's intent plugin emits the "com.zebra.RESULT" action,
 * which is the only action onReceive accepts. Scans therefore reach this receiver only after
 * configure has been sent and the receiver is registered for that action. Log lines are written
 * only when the static logger is non-null.
 */
package pl.galnovex.common.deliveries.zebra.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.BarcodeSubmitter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Logger4;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeScannerReceiver extends BroadcastReceiver {
    /**
     * Receives every non-null decoded string, one call per accepted broadcast.
     */
    public final BarcodeSubmitter updateBarcodeUseCase;
    /**
     * Shared across all receivers; the marker constructor just delegates to the no-argument one.
     */
    public static final DataWedgeConfigurator configurator = new DataWedgeConfigurator(
            (DefaultConstructorMarker) null);

    /**
     * Reports the flag set by enable and disable; a new receiver starts with it false.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void disable() {
        this.enabled = false;
    }

    public final void enable() {
        this.enabled = true;
    }

    public static final class DataWedgeConfigurator {
        public DataWedgeConfigurator(DefaultConstructorMarker marker) {
            this();
        }

        public DataWedgeConfigurator() {
        }

        /**
         * Builds the nested bundles (profile, then APP_LIST and PLUGIN_CONFIG, then the intent
         * plugin and its PARAM_LIST) and sends them as one broadcast extra.
         */
        public final void configure(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            Bundle profileConfig = new Bundle();
            profileConfig.putString("PROFILE_NAME", "SampleConfigApi");
            profileConfig.putString("PROFILE_ENABLED", "true");
            profileConfig.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST");  // Creates the profile if it does not exist
            profileConfig.putString("RESET_CONFIG", "false");

            // Configure associated app
            Bundle appConfig = new Bundle();
            appConfig.putString("PACKAGE_NAME", context.getPackageName());
            // The "*" wildcard ties the profile to every activity of this package, so scans are
            // routed whichever activity is in front.
            appConfig.putStringArray("ACTIVITY_LIST", new String[]{ "*"});

            profileConfig.putParcelableArray("APP_LIST", new Bundle[]{ appConfig });

            // Clear other plugins
            profileConfig.remove("PLUGIN_CONFIG");

            // Enable Intent plugin
            Bundle intentPlugin = new Bundle();
            intentPlugin.putString("PLUGIN_NAME", "INTENT");
            // Unlike the profile-level RESET_CONFIG of "false", the plugin is reset, so its
            // parameters are replaced rather than merged with older ones.
            intentPlugin.putString("RESET_CONFIG", "true");

            Bundle intentParams = new Bundle();
            intentParams.putString("intent_output_enabled", "true");
            // Must equal the action string checked in onReceive; changing one without the other
            // stops scans from being delivered.
            intentParams.putString("intent_action", "com.zebra.RESULT");
            intentParams.putString("intent_category", "android.intent.category.DEFAULT");
            intentParams.putString("intent_delivery", "2");

            intentPlugin.putBundle("PARAM_LIST", intentParams);

            ArrayList<Bundle> pluginConfigs = new ArrayList();
            pluginConfigs.add(intentPlugin);

            profileConfig.putParcelableArrayList("PLUGIN_CONFIG", pluginConfigs);

            Intent profileIntent = new Intent();
            profileIntent.setAction("com.symbol.datawedge.api.ACTION");

            // The whole profile bundle travels under the SET_CONFIG extra key of the DataWedge API
            // action.
            profileIntent.putExtra("com.symbol.datawedge.api.SET_CONFIG", profileConfig);
            context.sendBroadcast(profileIntent);
        }
    }

    public boolean enabled;

    public static final Logger4 logger = null;

    public BarcodeScannerReceiver(BarcodeSubmitter updateBarcodeUseCase) {
        super();
        Intrinsics.checkNotNullParameter(updateBarcodeUseCase, "updateBarcodeUseCase");
        this.updateBarcodeUseCase = updateBarcodeUseCase;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored silently.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.zebra.RESULT")) {
            String decodedData = intent.getStringExtra("com.symbol.datawedge.data_string");
            String source = intent.getStringExtra("com.symbol.datawedge.source");
            String labelType = intent.getStringExtra("com.symbol.datawedge.label_type");

            Logger4 log = BarcodeScannerReceiver.logger;
            if (log != null) {
                log.info("Scanned data: [" + decodedData + "], source: [" + source + "], type: [" + labelType + ']');
            }
            // A result without a data string is logged and never submitted.
            if (decodedData != null) {
                this.updateBarcodeUseCase.submitBarcode(decodedData);
            } else {
                if (log != null) {
                    log.info("no data");
                }
            }
        }

    }
}
