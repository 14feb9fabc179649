package unnamed;

import pl.galnovex.common.map.ui.mvvm.laneassistant.model.LaneCode;

/**
 * A group of neighbouring lanes with the same arrow: its direction and how many lanes it stands
 * for. On screen a group of more than one lane takes two places (a counter, then the arrow), a
 * single lane one and an emptied group none; getFan gives that number, which TileGroupList keeps
 * at 7 or less.
 */
public class SelectionEntry {
    public LaneCode direction;
    public int count;

    public SelectionEntry(LaneCode direction, int count) {
        this.direction = direction;
        this.count = count;
    }

    public LaneCode getDirection() {
        return direction;
    }

    public void setDirection(LaneCode direction) {
        this.direction = direction;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFan() {
        return count > 1 ? 2 : count;
    }

    @Override
    public String toString() {
        return count > 1 ? count + direction.toString() : direction.toString();
    }
}
