/*
 * Describes one two-dimensional symbol layout: codeword capacities, data region size and region
 * count, plus sizes derived from the region count. A static table lists the layouts, and lookup
 * scans it in order for the first one whose data capacity covers the request while meeting shape
 * and size limits. The derived widths and heights come from two switches on dataRegions, so only
 * counts of 1, 2, 4, 16 and 36 are supported.
 */
package unnamed;

public class SymbolInfo {

    public final boolean rectangular;
    public final int dataCodewords;
    public final int errorCodewords;
    public final int matrixWidth;
    public final int matrixHeight;
    public final int dataRegionWidth;
    public final int dataRegionHeight;
    /**
     * Any count other than 1, 2, 4, 16 or 36 makes getInterleaveCount and getDataRegionRows throw
     * IllegalStateException, and every derived size throws with them.
     */
    public final int dataRegions;

    public SymbolInfo(boolean rectangular, int dataCodewords, int errorCodewords, int dataRegionWidth,
                      int dataRegionHeight, int dataRegions) {
        this(rectangular, dataCodewords, errorCodewords, dataRegionWidth, dataRegionHeight, dataRegions,
                dataCodewords, errorCodewords);
    }

    public SymbolInfo(boolean rectangular, int dataCodewords, int errorCodewords, int dataRegionWidth,
                      int dataRegionHeight, int dataRegions, int matrixWidth, int matrixHeight) {
        this.rectangular = rectangular;
        this.dataCodewords = dataCodewords;
        this.errorCodewords = errorCodewords;


        this.dataRegionWidth = dataRegionWidth;
        this.dataRegionHeight = dataRegionHeight;
        this.dataRegions = dataRegions;

        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
    }

    /**
     * The constructed entries run in non-decreasing dataCodewords from 3 to 1304, so lookup's
     * first match is the smallest listed capacity that passes its filters.
     */
    public static final SymbolInfo[] symbols = {new SymbolInfo(false, 3, 5, 8, 8, 1),
            new SymbolInfo(false, 5, 7, 10, 10, 1),
            /* rect */
            new SymbolInfo(true, 5, 7, 16, 6, 1),
            new SymbolInfo(false, 8, 10, 12, 12, 1),
            /* rect */
            new SymbolInfo(true, 10, 11, 14, 6, 2),
            new SymbolInfo(false, 12, 12, 14, 14, 1),
            /* rect */
            new SymbolInfo(true, 16, 14, 24, 10, 1),
            new SymbolInfo(false, 18, 14, 16, 16, 1),
            new SymbolInfo(false, 22, 18, 18, 18, 1),
            /* rect */
            new SymbolInfo(true, 22, 18, 16, 10, 2),
            new SymbolInfo(false, 30, 20, 20, 20, 1),
            /* rect */
            new SymbolInfo(true, 32, 24, 16, 14, 2),
            new SymbolInfo(false, 36, 24, 22, 22, 1),
            new SymbolInfo(false, 44, 28, 24, 24, 1),
            /* rect */
            new SymbolInfo(true, 49, 28, 22, 14, 2),
            new SymbolInfo(false, 62, 36, 14, 14, 4),
            new SymbolInfo(false, 86, 42, 16, 16, 4),
            new SymbolInfo(false, 114, 48, 18, 18, 4),
            new SymbolInfo(false, 144, 56, 20, 20, 4),
            new SymbolInfo(false, 174, 68, 22, 22, 4),
            new SymbolInfo(false, 204, 84, 24, 24, 4, 102, 42),
            new SymbolInfo(false, 280, 112, 14, 14, 16, 140, 56),
            new SymbolInfo(false, 368, 144, 16, 16, 16, 92, 36),
            new SymbolInfo(false, 456, 192, 18, 18, 16, 114, 48),
            new SymbolInfo(false, 576, 224, 20, 20, 16, 144, 56),
            new SymbolInfo(false, 696, 272, 22, 22, 16, 174, 68),
            new SymbolInfo(false, 816, 336, 24, 24, 16, 136, 56),
            new SymbolInfo(false, 1050, 408, 18, 18, 36, 175, 68),
            new SymbolInfo(false, 1304, 496, 20, 20, 36, 163, 62), new SlotConfig(),};

    /**
     * lookup scans this array rather than symbols; assigning another array changes which layouts
     * every later lookup considers.
     */
    public static SymbolInfo[] activeSymbols = symbols;


    /**
     * Filters run in order: shape hint, then minimum size, then maximum size, then capacity. For
     * example, 6 data codewords with no hint and no size limits skip the entries of capacity 3, 5
     * and 5 and return the 8-codeword square entry. With FORCE_RECTANGLE, the result is instead
     * the rectangular entry of capacity 10. Any other hint value applies no shape filter.
     */
    public static SymbolInfo lookup(int dataCodewords, ScaleMode shapeHint, Size2 minSize,
                             Size2 maxSize, boolean fail) {
        for (SymbolInfo symbol : activeSymbols) {
            if (shapeHint == ScaleMode.FORCE_SQUARE && symbol.rectangular) {
                continue;
            }
            if (shapeHint == ScaleMode.FORCE_RECTANGLE && !symbol.rectangular) {
                continue;
            }
            if (minSize != null
                    && (symbol.getSymbolWidth() < minSize.getWidth() || symbol.getSymbolHeight() < minSize.getHeight())) {
                continue;
            }
            if (maxSize != null
                    && (symbol.getSymbolWidth() > maxSize.getWidth() || symbol.getSymbolHeight() > maxSize.getHeight())) {
                continue;
            }
            if (dataCodewords <= symbol.dataCodewords) {
                return symbol;
            }
        }
        // With fail false, no match yields null, so callers must check the result.
        if (fail) {
            throw new IllegalArgumentException(
                    "Can't find a symbol arrangement that matches the message. Data codewords: " + dataCodewords);
        }
        return null;
    }

    /**
     * Maps 1 or 2 regions to 1, 4 to 2, 16 to 4 and 36 to 6.
     */
    public final int getInterleaveCount() {
        switch (dataRegions) {
            case 1:
            case 2:
                return 1;
            case 4:
                return 2;
            case 16:
                return 4;
            case 36:
                return 6;
            default:
                throw new IllegalStateException("Cannot handle this number of data regions");
        }
    }

    public final int getDataCodewords() {
        return dataCodewords;
    }

    /**
     * Integer division: an entry with 204 data codewords and matrixWidth 102 gives 2.
     */
    public int getCodewordsPerRegion() {
        return dataCodewords / matrixWidth;
    }

    public final int getErrorCodewords() {
        return errorCodewords;
    }

    public int getMatrixWidth(int matrixNo) {
        return matrixWidth;
    }

    public final int getMatrixHeight(int matrixNo) {
        return matrixHeight;
    }


    /**
     * Adds two modules per region row to the data width. With 16 regions of width 14, there are 4
     * rows, the data width is 56 and the result is 64.
     */
    public final int getSymbolWidth() {
        return getDataWidth() + (getDataRegionRows() << 1);
    }


    public final int getSymbolHeight() {
        return getDataHeight() + (getInterleaveCount() << 1);
    }


    public final int getDataWidth() {
        return getDataRegionRows() * dataRegionWidth;
    }


    public final int getDataHeight() {
        return getInterleaveCount() * dataRegionHeight;
    }

    /**
     * Both 2 and 4 regions give two rows, so a two-region entry of width 14 has data width 28.
     */
    public final int getDataRegionRows() {
        switch (dataRegions) {
            case 1:
                return 1;
            case 2:
            case 4:
                return 2;
            case 16:
                return 4;
            case 36:
                return 6;
            default:
                throw new IllegalStateException("Cannot handle this number of data regions");
        }
    }

    /**
     * The first table entry prints "Square Symbol: data region 8x8, symbol size 10x10, symbol data
     * size 8x8, codewords 3+5".
     */
    @Override
    public final String toString() {
        return (rectangular ? "Rectangular Symbol:" : "Square Symbol:") + " data region " + dataRegionWidth + 'x'
                + dataRegionHeight + ", symbol size " + getSymbolWidth() + 'x' + getSymbolHeight()
                + ", symbol data size " + getDataWidth() + 'x' + getDataHeight() + ", codewords " + dataCodewords + '+'
                + errorCodewords;
    }
}
