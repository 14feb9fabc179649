/*
 * Static factory that builds a MapCloudChannelHandler by passing its six dependencies, unchanged
 * and in order, to FeatureFactory.provideDeliveryStateChannel.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class ServiceFactory4 implements ObjectProvider<MapCloudChannelHandler> {

    /**
     * All six dependencies go straight to FeatureFactory.createRegisteredHandler; the result is
     * passed through Preconditions.checkNotNullFromProvides.
     */
    public static MapCloudChannelHandler create(DeliveryStateHolder registeredStateHolder, DeliveryRepository mapCloudStateHolder, MapCloudSession optionGroup, AnalyticsWrapper analyticsWrapper, CompositeDisposable compositeDisposable, BinaryMessenger binaryMessenger) {
        // checkNotNullFromProvides returns the handler as it is, but throws if the provider method
        // returned null.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideDeliveryStateChannel(registeredStateHolder, mapCloudStateHolder, optionGroup, analyticsWrapper, compositeDisposable, binaryMessenger));
    }

}
