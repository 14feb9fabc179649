/*
 * Supplies the current time in milliseconds through a single replaceable method.
 */
package unnamed;

public interface Clock2 {

	public long currentTimeMillis();

}
