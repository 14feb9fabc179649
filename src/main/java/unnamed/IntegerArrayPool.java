package unnamed;

/**
 * Array adapter for int arrays: allocates them, reports four bytes per element, and measures an
 * array by its length.
 */
public final class IntegerArrayPool implements ArrayTypeAdapter<int[]> {

    @Override
    public int[] newArray(int size) {
        return new int[size];
    }

    @Override
    public int getElementSize() {
        return 4;
    }

    @Override
    public int indexOfElement(int[] array) {
        // Returns the element count of the array.
        return array.length;
    }

    @Override
    public String getTypeName() {
        return "IntegerArrayPool";
    }
}
