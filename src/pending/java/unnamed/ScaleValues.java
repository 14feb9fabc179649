/*
 * Abstract value type holding four strings, built through an abstract Builder.
 */
package unnamed;

public abstract class ScaleValues {
    public abstract String getLabel();

    public abstract String getValue();

    public abstract String getUnit();

    public abstract String getCode();

    public static Builder builder() {
        // Starts from ScaleValuesImpl.Builder with unit and code set to "0.0" and label and value
        // set to empty, so any field the caller never sets keeps these defaults in the built
        // ScaleValues.
        return new ScaleValuesImpl.Builder().setUnit("0.0").setCode("0.0").setLabel("").setValue("");
    }

    public abstract static class Builder {
        public abstract Builder setLabel(String s);

        public abstract ScaleValues build();

        public abstract Builder setValue(String s);

        public abstract Builder setUnit(String s);

        public abstract Builder setCode(String s);
    }
}
