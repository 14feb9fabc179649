/*
 * Destination that holds only a public observable reference, null until assigned.
 */
package unnamed;

public final class ObservingSubscriber implements Destination {
    public LambdaMarker<?> observable;
}
