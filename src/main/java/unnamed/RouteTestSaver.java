/*
 * Copies truck routing parameters from a RouteTestModel2 into preference storage. It then runs a
 * TruckParametersChangedEvent on the EventBus2 executor and waits for it to finish. saveAll
 * performs both steps in that order, and saveSettings and flush can also be called on their own.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import pl.galnovex.common.settings.SettingsValues.VehicleSettings;
import kotlin.jvm.internal.Intrinsics;

public final class RouteTestSaver {
    public final RouteTestModel2 routeModel;
    public final PreferenceStore4 sharedPrefs;

    public RouteTestSaver(RouteTestModel2 routeTestModel, PreferenceStore4 sharedPrefSynchronizedWrapper) {
        Intrinsics.checkNotNull(routeTestModel, "routeTestModel");
        Intrinsics.checkNotNull(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        this.routeModel = routeTestModel;
        this.sharedPrefs = sharedPrefSynchronizedWrapper;
    }

    public final void flush() throws InterruptedException, ExecutionException {
        // Blocks the caller until TruckParametersChangedEvent finishes on the EventBus2 executor; throws if
        // interrupted or if the task fails.
        EventBus2.getExecutor().submit(new TruckParametersChangedEvent()).get();
    }

    public final void saveSettings() {
        // The two flags are stored as booleans, while the five numeric values are stored as their
        // String.valueOf text.
        sharedPrefs.putValue(VehicleSettings.truckIsTruckKey, this.routeModel.isTruck());
        sharedPrefs.putValue(VehicleSettings.truckLengthKey, String.valueOf(this.routeModel.getTruckLength()));
        sharedPrefs.putValue(VehicleSettings.truckWidthKey, String.valueOf(this.routeModel.getTruckWidth()));
        sharedPrefs.putValue(VehicleSettings.truckHeightKey, String.valueOf(this.routeModel.getTruckHeight()));
        sharedPrefs.putValue(VehicleSettings.truckTotalWeightKey, String.valueOf(this.routeModel.getTonnage()));
        sharedPrefs.putValue(VehicleSettings.truckAxleLoadKey, String.valueOf(this.routeModel.getTonAxis()));
        sharedPrefs.putValue(VehicleSettings.truckPrivilegedTruckKey, this.routeModel.isPrivileged());
    }

    public final void saveAll() throws InterruptedException, ExecutionException {
        // Every key is written before the event is submitted, so the event task runs only after
        // all the puts above.
        saveSettings();
        flush();
    }
}
