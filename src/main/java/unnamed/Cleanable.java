/*
 * Declares how an object is released, cleaned, and asked whether it is available.
 */
package unnamed;

public interface Cleanable {
	public void release();
	public void clean();
	public boolean isAvailable();
}
