/*
 * Hides the prompt by setting the repository's prompt visibility to false. A repeated call does
 * the same again.
 */
package unnamed;

/**
 * Closes the deliveries route prompt (Flutter's "closeDeliveriesRoutePrompt").
 */
public final class CloseDeliveriesRoutePromptUseCase {
    public final DeliveryRepository deliveryRepository;

    public CloseDeliveriesRoutePromptUseCase(DeliveryRepository deliveryRepository) {
        this.deliveryRepository = deliveryRepository;
    }

    public void execute() {
        deliveryRepository.setPromptVisible(false);
    }
}
