/*
 * Mutable pair of two ints, with public fields and plain getters.
 */
package unnamed;

public class IntPair2 {
    public int first;
    public int second;

    public IntPair2(int first, int second) {
        this.first = first;
        this.second = second;
    }


    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
