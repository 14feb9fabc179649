/*
 * Data holder whose three string fields bind to JSON keys of the same names; it exposes getters
 * for itemName and itemValue.
 */
package unnamed;

public class ItemInfo {

    @JsonField("groupName")
    private String groupName;

    @JsonField("itemName")
    private String itemName;

    @JsonField("itemValue")
    private String itemValue;

    public String getItemName() {
        return itemName;
    }

    public String getItemValue() {
        return itemValue;
    }


}
