/*
 * Abstract holder of a length, a serializer type and a target, created through the static factory
 * that returns SizedValueImpl.
 */
package unnamed;

public abstract class SizedValue {


	public static SizedValue create(long length, SerializerBase type, StrategyInput target) {
		return new SizedValueImpl(length, type, target);
	}

	public abstract long getLength();

	public abstract SerializerBase getType();

	public abstract StrategyInput getTarget();

	public SizedValue() {
	}
}
