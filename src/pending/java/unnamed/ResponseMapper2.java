package unnamed;

public final class ResponseMapper2 implements ObjectProvider<Response2> {
    /**
     * Static, so no instance is needed; the result is whatever Providers.wrap builds from the
     * payload.
     */
    public static Response2 map(Request request) {
        return Providers.wrap(request.payload());
    }
}
