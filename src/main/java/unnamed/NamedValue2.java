/*
 * Abstract base holding a public, mutable name set by the constructor.
 */
package unnamed;

public abstract class NamedValue2 {
    public String name;

    public NamedValue2(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
