/*
 * Immutable pair of a name and a defType string, built directly or from a string-keyed map.
 */
package unnamed;

import java.util.Map;

public class TypeDefinition {

    public final String name;
    public final String defType;

    public TypeDefinition(String name, String defType) {
        this.name = name;
        this.defType = defType;
    }

    /**
     * Returns null for a null map; a missing key leaves that field null, and a non-String value
     * under either key throws ClassCastException.
     */
    public static TypeDefinition fromMap(Map<String, Object> map) {
        if (map == null) return null;
        return new TypeDefinition(
                (String) map.get("name"),
                (String) map.get("defType")
        );
    }

    public String getDefType() {
        return defType;
    }

    public String getName() {
        return name;
    }
}
