/*
 * Adapts a WebViewProviderFactoryBoundaryInterface to WebViewProviderBoundary. The feature list
 * passes through unchanged, and the three provider getters pass each object from the delegate
 * through BoundaryProxies.castTo with the wanted interface class.
 */
package unnamed;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebViewProviderAdapter implements WebViewProviderBoundary {
    /**
     * Every call reads from this one delegate; the adapter holds no state of its own.
     */
    public final WebViewProviderFactoryBoundaryInterface delegate;

    public WebViewProviderAdapter(WebViewProviderFactoryBoundaryInterface delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getSupportedFeatures() {
        return this.delegate.getSupportedFeatures();
    }

    @Override
    public DropDataContentProviderBoundaryInterface getDropDataProvider() {
        // Each getter asks the delegate again on every call, so nothing is cached here.
        return BoundaryProxies.castTo(DropDataContentProviderBoundaryInterface.class, this.delegate.getDropDataProvider());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return BoundaryProxies.castTo(StaticsBoundaryInterface.class, this.delegate.getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return BoundaryProxies.castTo(WebkitToCompatConverterBoundaryInterface.class, this.delegate.getWebkitToCompatConverter());
    }
}
