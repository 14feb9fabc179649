/*
 * Ordered map of ids 0 to 100, each labelled like "42 %", with id 100 as the default.
 */
package unnamed;

public class PercentageProgressList extends OrderedIntMap<Integer> {

    public PercentageProgressList() {
        for(int i = 0; i <= 100; i++){
            put(i, i+" %");
        }
    }

    @Override
    public int getDefaultId() {
        return 100;
    }

    @Override
    public Integer getValue(int id) {
        return getIdAt(id);
    }
}
