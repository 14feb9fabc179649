package unnamed;

public final class HttpStatus {

    /** True for the 2xx codes. */
    public static boolean isSuccessful(int code) {
        return code >= 200 && code < 300;
    }

    private HttpStatus() {
    }
}
