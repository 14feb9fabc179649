package unnamed;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Wraps calls from the support library WebView down to the WebView implementation.
 */
public interface WebViewProviderBoundary {
    /**
     * Each getter hands back a boundary object supplied by the WebView implementation.
     */
    public StaticsBoundaryInterface getStatics();
    /**
     * Names of features the implementation reports as supported.
     */
    public String[] getSupportedFeatures();
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
    public DropDataContentProviderBoundaryInterface getDropDataProvider();
}
