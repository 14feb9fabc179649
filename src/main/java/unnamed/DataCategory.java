/*
 * Three data categories, each paired with a lowercase snake-case key; getAll returns them in
 * declaration order in a new array.
 */
package unnamed;

public enum DataCategory {
    CustomData("custom_data"),
    OperationalData("operational_data"),
    CustomAndOperationalData("custom_and_operational_data");

    private final String value;

    public static final DataCategory[] getAll() {
        return new DataCategory[]{CustomData, OperationalData, CustomAndOperationalData};
    }

    DataCategory(String value) {
        this.value = value;
    }
}
