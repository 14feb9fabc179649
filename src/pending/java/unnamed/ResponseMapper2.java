package unnamed;

import dagger.internal.Preconditions;

public final class ResponseMapper2 implements ObjectProvider<Response2> {
    /**
     * Static, so no instance is needed; the result is whatever Preconditions.checkNotNullFromProvides builds from the
     * payload.
     */
    public static Response2 map(Request request) {
        return Preconditions.checkNotNullFromProvides(request.payload());
    }
}
