/*
 * Holds a single JSON-mapped field, type, whose default is AGNSS.
 */
package unnamed;

public final class AgnssConfig2 {
    @JsonField("type")
    private String type = "AGNSS";
}
