/*
 * A function object that casts its argument to String and looks it up with
 * PackageNameLookup.lookup, passing the held lookup.
 */
package unnamed;

public final class PackageNameMapper implements Transformer4 {
    public final PackageNameLookup lookup;

    public PackageNameMapper(PackageNameLookup lookup) {
        this.lookup = lookup;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException.
        return PackageNameLookup.lookup(this.lookup, (String) obj);
    }
}
