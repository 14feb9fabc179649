package unnamed;

/**
 * The named selectable item of NamedOption (name and default flag), under the name its callers use.
 */
public class NamedItem2 extends NamedOption {

    public NamedItem2(String name, boolean isDefault) {
        super(name, isDefault);
    }
}
