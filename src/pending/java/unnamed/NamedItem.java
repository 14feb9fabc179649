/*
 * Base metadata entry that stores a name and returns it as its string form.
 */
package unnamed;

public abstract class NamedItem implements Metadata.Entry
{
    public final String name;

    public NamedItem(String n)
    {
        name = n;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
