package unnamed;

public final class BarcodeSubmitter {
	public final DeferredResult barcodeRepository;
	
	public BarcodeSubmitter(DeferredResult barcodeRepository)
	{
		Preconditions2.checkNotNull(barcodeRepository, "barcodeRepository");
		this.barcodeRepository = barcodeRepository;
	}
	
	public final void submitBarcode(String barcode)
	{
		Preconditions2.checkNotNull(barcode, "barcode");
		barcodeRepository.setResult(new BarcodeResult(true, barcode));
	}
}
