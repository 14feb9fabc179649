package unnamed;

/**
 * How a user picker ends: done (the users were picked) or omitted (nobody was picked).
 */
public enum UserPickerEvent {
    DONE,
    OMIT
}
