package unnamed;

/**
 * Whether a foreground service's notification is awaited: services must not be restarted while
 * one is.
 */
public enum NotificationExpectation {
    IsNotExpected, IsExpected, ExpectedAndShown
}
