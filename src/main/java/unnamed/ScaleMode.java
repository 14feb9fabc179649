/*
 * Lists three scale modes: none forced, square forced, rectangle forced.
 */
package unnamed;

public enum ScaleMode {
    FORCE_NONE,

    FORCE_SQUARE,

    FORCE_RECTANGLE;
}
