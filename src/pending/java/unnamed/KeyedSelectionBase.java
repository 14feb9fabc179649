package unnamed;

public abstract class KeyedSelectionBase implements ItemCollection, TokenHolder {

	/**
	 * Scans getItems in order and returns the first BaseEntry whose key equals the token. It
	 * throws IllegalArgumentException when none matches, so it never returns null.
	 */
	public Arc findItem(String token) {
        for (Arc item : getItems()) {
            if (item instanceof BaseEntry && ((BaseEntry) item).getKey().equals(token)) {
                return item;
            }
        }
        throw new IllegalArgumentException();
	}

	@Override
	public void reset() {
		// Re-adds the item that matches the current token.
		addItem(findItem(getToken()));
	}

	@Override
	public String getSessionId() {
		// The current item is cast to BaseEntry, so a current item of any other type throws
		// ClassCastException.
		BaseEntry item = (BaseEntry) getCurrent();
		return item.getKey();
	}

	@Override
	public void setToken(String token) {
        Arc item = findItem(token);
		if (item == null) {
			item = findItem(getToken());
		}
		addItem(item);
	}
}
