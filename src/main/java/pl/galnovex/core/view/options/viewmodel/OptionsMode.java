/*
 * Three fixed constants with no fields or behaviour; their ordinals run 0 to 2 in declaration
 * order.
 */
package pl.galnovex.core.view.options.viewmodel;

public enum OptionsMode {
    LEFT,
    RIGHT,
    SILENT,
}
