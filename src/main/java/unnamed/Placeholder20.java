/*
 * Declares an empty abstract class with no fields or methods.
 */
package unnamed;

abstract public class Placeholder20 {



}
