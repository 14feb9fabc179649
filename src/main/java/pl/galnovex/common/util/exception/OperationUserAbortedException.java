package pl.galnovex.common.util.exception;

/** A request the user cancelled while it ran. */
public class OperationUserAbortedException extends Exception {
}
