/*
 * Static factory that builds a BarcodeScannerChannel from a deferred result, repository
 * controller, state holder, scanner, disposable set and provider registry.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.Preconditions;

public final class RenderStateFactory implements ObjectProvider<BarcodeScannerChannel> {
    /**
     * Builds the barcode channel through MapChannelFactory's companion and passes it through
     * Preconditions.checkNotNullFromProvides before returning it.
     */
    public static BarcodeScannerChannel createRenderState(DeferredResult deferredResult, BarcodeRepositoryController barcodeRepositoryController, StateHolder stateHolder, ZebraScanner zebraScannerController, CompositeDisposable compositeDisposable, ProviderRegistry providerRegistry) {
        // checkNotNullFromProvides throws a NullPointerException when the channel factory returns
        // null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createBarcodeChannel(deferredResult, barcodeRepositoryController, stateHolder, zebraScannerController, compositeDisposable, providerRegistry));
    }
}
