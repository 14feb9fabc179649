package unnamed;

/**
 * Property that is also a {@link BiCallback} of its two arguments.
 */
public interface ValueProperty<D, E, V> extends PropertyDescriptor<V>, BiCallback<D, E, V> {
	
	/**
	 * Getter of a {@link ValueProperty}.
	 */
	interface Getter<D, E, V> extends PropertyDescriptor.Accessor<V>, BiCallback<D, E, V> {
	};

	/**
	 * Computes the value from both arguments, in the same shape as the BiCallback it extends.
	 */
	public abstract V evaluate(final D arg0, final E arg1);

	/**
	 * The returned getter can also be called with the same two arguments.
	 */
	public abstract Getter<D, E, V> getGetter();
}
