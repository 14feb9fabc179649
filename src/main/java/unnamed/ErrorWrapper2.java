/*
 * Holds one immutable error code; the enum offers only ERROR.
 */
package unnamed;

public class ErrorWrapper2 {
    public final ErrorCode code;

    public enum ErrorCode {
        ERROR
    }

    public ErrorWrapper2(ErrorCode code) {
        this.code = code;
    }
}
