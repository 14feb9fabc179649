/*
 * Registration client, created once as a shared instance from the app's product_id string, whose
 * server URL is the base URL with every "/rg4/a/" segment replaced by "/rg4/ah/", matched
 * case-sensitively.
 */
package unnamed;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ApiConfig extends ServerRegistrationClient {
    public static final ApiConfig INSTANCE = new ApiConfig();

    public ApiConfig() {
        super(LibCore.getAppContext().getString(R.string.product_id));
    }

    @Override
    public String getServerUrl() {
        String baseUri = super.getServerUrl();
        Intrinsics.checkNotNullExpressionValue(baseUri, "getBaseUri(...)");
        return StringsKt.replace(baseUri, "/rg4/a/", "/rg4/ah/", false);
    }
}
