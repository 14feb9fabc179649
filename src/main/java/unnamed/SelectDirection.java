package unnamed;

/**
 * Which way the last selection change went: by the previous or next arrow, or silently from the
 * source.
 */
public enum SelectDirection {
    SILENT,
    LEFT,
    RIGHT
}
