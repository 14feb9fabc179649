/*
 * Supplies fixed constructor values to SymbolInfo and returns 10 codewords per region.
 */
package unnamed;

public final class SlotConfig extends SymbolInfo {
    public SlotConfig() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int getCodewordsPerRegion() {
        return 10;
    }

    @Override
    public int getMatrixHeight(int i) {
        // Height is 156 for i up to 8 and 155 above it, so 8 gives 156 and 9 gives 155.
        return i <= 8 ? 156 : 155;
    }
}
