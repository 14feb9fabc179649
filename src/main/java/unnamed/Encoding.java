/*
 * Immutable value wrapper around a single non-null name string; two instances are equal exactly
 * when their names are equal, and the hash comes from the name alone.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode dereference name without further checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    @Override
    public String toString() {
        return "Encoding{"
                + "name=\"" + name + "\""
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Encoding) {
            Encoding that = (Encoding) o;
            return (this.name.equals(that.name));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        return h;
    }

    public String getName() {
        return name;
    }
}
