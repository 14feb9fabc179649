package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads the route published under a PIN (a route planned on the web and fetched by its code) and
 * hands the outcome to onLoaded.
 */
public interface LoadPinRouteUseCase {
    void execute(String pin, Function1<String, Unit> onLoaded);
}
