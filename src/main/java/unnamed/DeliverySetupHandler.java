/*
 * Receives delivery setup events and forwards their route data to storage. A bare endpoint event
 * is saved as the delivery endpoint. An event with a route id and an endpoint updates the delivery
 * repository and then passes the route id to the state holder. Each event is first written to the
 * Crashlytics log so the setup sequence shows up in crash reports. The parameter checks reject
 * null arguments before anything is logged or stored.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeliverySetupHandler implements EventListener2 {
    public static final Companion Companion2 = new Companion((DefaultConstructorMarker) null);
    public static final Logger4 logger = null;
    public final DeliveryRepository deliveryRepository;
    public final DeliveryStateHolder mapCloudRepository;

    public DeliverySetupHandler(DeliveryRepository deliveryRouteStore, DeliveryStateHolder deliveryStateHolder) {
        Intrinsics.checkNotNullParameter(deliveryRouteStore, "deliveryRepository");
        Intrinsics.checkNotNullParameter(deliveryStateHolder, "mapCloudRepository");
        this.deliveryRepository = deliveryRouteStore;
        this.mapCloudRepository = deliveryStateHolder;
    }

    @Override
    public void onEvent(String str) {
        Intrinsics.checkNotNullParameter(str, "routeEndPoint");
        FirebaseCrashlytics.getInstance().log("Deliveries onDeliveries setup only routeEndPoint: " + str);
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("Deliveries onDeliveries setup routeEndPoint: " + str);
        }
        this.deliveryRepository.saveDeliveryEndpoint(str);
    }

    @Override
    public void onEventWithData(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "routeId");
        Intrinsics.checkNotNullParameter(str2, "routeEndPoint");
        FirebaseCrashlytics.getInstance().log("Deliveries onDeliveries setup routeId: " + str + ", routeEndPoint: " + str2);
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("Deliveries onDeliveries setup routeId: " + str + ", routeEndPoint: " + str2);
        }
        // The repository gets the route id and endpoint before the state holder gets the route id,
        // so the holder is told only after the repository was updated.
        this.deliveryRepository.updateDeliveryRouteId(str, str2);
        this.mapCloudRepository.updateRouteId(str);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
