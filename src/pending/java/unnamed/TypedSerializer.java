/*
 * Writes values of type T to an Encoder2 and exposes their TypeDescriptor.
 */
package unnamed;

public interface TypedSerializer<T> {

	TypeDescriptor getDescriptor();

	void serialize(Encoder2 encoder, T input);

}
