/*
 * Single-method contract that maps one Object to another Object.
 */
package unnamed;

public interface ObjectTransformer {
	Object transform(Object object);
}
