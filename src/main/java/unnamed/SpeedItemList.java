package unnamed;

/**
 * Speeds of the sound sliders (speed delay / speed limit): ids are km/h, the value the engine takes,
 * labelled in the user's units; rebuilt on reset so a change of units shows.
 */
public class SpeedItemList extends OrderedIntMap<Integer> {

    public SpeedItemList() {
        reset();
    }

    @Override
    public void reset() {
        // 0 to 130 km/h, the span of the sound speed lists (min 0-90, max 90-130). The slider stores
        // its index and the sound screen sends that as the speed, so an id equals its position.
        UnitsConfig units = new UnitsConfig();
        order.clear();
        values.clear();
        for (int i = 0; i <= 130; i++) {
            put(i, units.formatSpeedInt(i));
        }
    }

    @Override
    public Integer getValue(int i) {
        return getIdAt(i);
    }
}
