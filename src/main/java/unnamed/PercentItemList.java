/*
 * Maps ids 0 through 100 to labels such as "42 %", defaults to id 50, and reports the id at a
 * position as its value.
 */
package unnamed;

public class PercentItemList extends OrderedIntMap<Integer> {

    public PercentItemList() {
        for (int i = 0; i <= 100; i++) {
            put(i, i + " %");
        }
    }

    @Override
    public int getDefaultId() {
        return 50;
    }

    @Override
    public Integer getValue(int i) {
        return getIdAt(i);
    }
}
