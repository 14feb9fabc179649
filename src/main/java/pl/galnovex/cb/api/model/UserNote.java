package pl.galnovex.cb.api.model;

/**
 * A note one user gives another; sent as a path segment of the note request.
 */
public enum UserNote {
    LIKE,
    DISLIKE,
    ABUSE
}
