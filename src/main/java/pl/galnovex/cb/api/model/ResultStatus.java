package pl.galnovex.cb.api.model;

/**
 * Status of a CB API reply (matched case-insensitively by the JSON mapper).
 */
public enum ResultStatus {
    OK,
    ERROR,
    NO_SESSION,
    NAME_EXISTS,
    INACCESSIBLE,
    NO_SUCH_CHANNEL,
    NO_INVITATION,
    NO_SUCH_INVITATION,
    UNASSIGNED_INVITATION,
    ALREADY_ASSIGNED_INVITATION
}
