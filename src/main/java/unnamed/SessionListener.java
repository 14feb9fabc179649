package unnamed;

/**
 * Declares callbacks for closing, naming, activation, visibility, mode and a readiness query.
 */
public interface SessionListener {
	void close();

	void setNames(String[] names);

	void setActive(boolean active);

	void setVisible(boolean visible);

	void setMode(int mode);

	boolean isReady();
}
