/*
 * Single-method contract that maps one string key to another string.
 */
package unnamed;

public interface StringMapper {
	String map(String key);
}
