/*
 * Lists three label styles for a navigation point address; declaration order fixes their ordinals.
 */
package pl.galnovex.common.util.addresscords;

public enum NavigationPointAddressLabelType {

    DMS,

    DM,

    DD

}
