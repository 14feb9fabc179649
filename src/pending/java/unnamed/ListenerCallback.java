package unnamed;

/**
 * Implementers must handle all three events; no default methods are given.
 */
public interface ListenerCallback {

	void onPosition(int position);

	void onBreakPoint(DownloadServiceState vm);

	void onStaticTarget(Order order, DownloadTotalInfo info);
}
