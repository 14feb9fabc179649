package unnamed;

/**
 * A named item that also carries the value stored for it.
 */
public class BaseEntry extends NamedItem2 {

    public final String value;

    public BaseEntry(String name, String value, boolean isDefault) {
        super(name, isDefault);
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && ObjectUtil.areEqual(value, ((BaseEntry) o).value);
    }

    @Override
    public int hashCode() {
        return ObjectUtil.hash(super.hashCode(), value);
    }
}
