package unnamed;

/**
 * Both the repository and the URL must be non-null; each is checked before use.
 */
public final class DeliveryRequester {
    public final DeliveryRepository repository;

    public DeliveryRequester(DeliveryRepository deliveryRepository) {
        Preconditions6.checkNotNullParameter(deliveryRepository, "deliveryRepository");
        this.repository = deliveryRepository;
    }

    public final void requestDelivery(String url) {
        Preconditions6.checkNotNullParameter(url, "url");
        this.repository.removeDeliveryEntity(new DeliveryEntity(null, url, 0, 5, null));
    }
}
