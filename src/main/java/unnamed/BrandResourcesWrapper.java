/*
 * Contract for looking up a string resource by its integer id.
 */
package unnamed;

public interface BrandResourcesWrapper {
    String getString(int resId);
}
