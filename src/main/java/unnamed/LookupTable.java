/*
 * Exposes a fixed ten-value integer table as a public static array.
 */
package unnamed;

public final class LookupTable extends EanUpcReaderBase {

    public static final int[] codeTable = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
}
