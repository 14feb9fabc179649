/*
 * Event kinds; reordering them would change the ordinals noted beside them.
 */
package pl.galnovex.common.map.ui.util;

public enum EventStatus {
    START, //0
    TOUCH, //1
    NEXT_MANEUVER, //2
    END, //3
    SLEEP, //4
    MAP_DIALOG //5
}
