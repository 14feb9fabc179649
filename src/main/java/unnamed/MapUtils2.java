/*
 * Puts two int-keyed string entries into a raw HashMap in order, so equal keys leave only the
 * second value.
 */
package unnamed;

import java.util.HashMap;

public final class MapUtils2 {

    public static void putPair(int keyOne, HashMap target, String valueOne, int keyTwo, String valueTwo) {
        target.put(keyOne, valueOne);
        target.put(keyTwo, valueTwo);
    }
}
