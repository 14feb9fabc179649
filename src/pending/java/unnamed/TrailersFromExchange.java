/*
 * Reads trailer headers from the exchange on each call; Response.Builder.initExchange installs it
 * as a response's trailers source.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TrailersFromExchange extends FunctionBase<Headers> implements Function0<Headers> {

    public final Exchange exchange;

    public TrailersFromExchange(Exchange $exchange) {
        super(0);
        this.exchange = $exchange;
    }

    @Override
    public final Headers invoke() {
        try {
            return this.exchange.trailers();
        } catch (Throwable thrown) {
            // Passes any failure from exchange.trailers() through unwrapped, checked exceptions
            // included.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
