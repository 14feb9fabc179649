/*
 * Reacts to session events once registered with SessionRegistry under "flutter". When a session is
 * ready it clears the delivery repository. When a session fails it reapplies the delivery flag,
 * route id and user email from MapCloudSettings along with the failure string. Both paths then
 * queue an AutoAcceptTask on the EventBus2 task runner.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AutoLoginController implements SessionRegistry.SessionListener {

    public final DeliveryStateHolder cloudRepository;

    public AutoLoginController(DeliveryStateHolder mapCloudRepository) {
        Intrinsics.checkNotNullParameter(mapCloudRepository, "mapCloudRepository");
        this.cloudRepository = mapCloudRepository;
    }

    public final void applyAutoAccept() {
        // The flag is inverted, so a non-delivery setting passes false and any other setting
        // passes true.
        boolean disable = !MapCloudSettings.Companion.getInstance().isNotDelivery();
        EventBus2 taskRunner = EventBus2.getTaskRunner();
        taskRunner.execute(new AutoAcceptTask(disable));
    }

    @Override
    public void onReady() {
        cloudRepository.clearAll();
        applyAutoAccept();
    }

    @Override
    public void onFailure(String loginData) {
        Intrinsics.checkNotNullParameter(loginData, "loginData");
        cloudRepository.applyDelivery(
                MapCloudSettings.Companion.getInstance().isDelivery(),
                loginData,
                MapCloudSettings.Companion.getInstance().getDeliveryRouteId(),
                MapCloudSettings.Companion.getInstance().getUserEmail());
        applyAutoAccept();
    }

    public final void registerFlutterChannel() {
        // Nothing reaches onReady or onFailure until this registration has run.
        SessionRegistry.getInstance().register("flutter", this);
    }
}
