/*
 * Wraps a barcode in a BarcodeEntity flagged true and stores it as the result of the given
 * DeferredResult, rejecting null arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeSubmitter {
	public final DeferredResult barcodeRepository;
	
	public BarcodeSubmitter(DeferredResult barcodeRepository)
	{
		Intrinsics.checkNotNull(barcodeRepository, "barcodeRepository");
		this.barcodeRepository = barcodeRepository;
	}
	
	public final void submitBarcode(String barcode)
	{
		Intrinsics.checkNotNull(barcode, "barcode");
		barcodeRepository.setResult(new BarcodeEntity(true, barcode));
	}
}
