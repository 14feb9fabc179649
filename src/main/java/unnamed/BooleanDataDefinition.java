package unnamed;

/**
 * A yes/no value to set when accepting a notification, labelled by a string resource.
 */
public abstract class BooleanDataDefinition implements AcceptData {
    private final int labelRes;

    public BooleanDataDefinition(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override
    public String getLabel() {
        return AppContextProvider.getContext().getString(labelRes);
    }

    @Override
    public Class<?> getValueType() {
        return Boolean.class;
    }

    @Override
    public abstract Boolean defaultValue();
}
