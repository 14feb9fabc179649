/*
 * Enumerates NEAR, MID, FAR and COMMON_DEST as distinct categories.
 */
package unnamed;

public enum DistanceCategory {
    NEAR,
    MID,
    FAR,
    COMMON_DEST;
}
