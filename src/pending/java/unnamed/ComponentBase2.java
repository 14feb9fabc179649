package unnamed;

public abstract class ComponentBase2 {

	/**
	 * The marker is ignored; this only delegates to the no-argument constructor.
	 */
	public ComponentBase2(ConstructorMarker marker) {
		this();
	}

	public ComponentBase2() {
	}
}
