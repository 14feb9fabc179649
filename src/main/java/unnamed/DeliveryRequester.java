/*
 * Builds a delivery entity that carries only the given URL, with fixed values for its other
 * arguments, and hands it to the repository's remove call; null arguments are rejected by Kotlin's
 * not-null checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryRequester {
    public final DeliveryRepository repository;

    public DeliveryRequester(DeliveryRepository deliveryRepository) {
        Intrinsics.checkNotNullParameter(deliveryRepository, "deliveryRepository");
        this.repository = deliveryRepository;
    }

    public final void requestDelivery(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.repository.removeDeliveryEntity(new DeliveryEntity(null, url, 0, 5, null));
    }
}
