package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends one fuel consumption value of the vehicle data to the engine, under the engine's type id.
 */
public class RouteConsumptionEvent extends AbstractNativeTask {

    public final int type;
    public final float value;

    public RouteConsumptionEvent(int type, float value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.vehicleDataFuelConsumption(type, value);
    }
}
