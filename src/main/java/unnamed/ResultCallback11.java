/*
 * Two-outcome result callback: success with a value, or error with two strings and a detail
 * object.
 */
package unnamed;

public interface ResultCallback11 {

	public void success(Object o);
	public void error(String s, String s1, Object o);
}
