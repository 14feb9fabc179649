package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A grid tile for the voice messages setting: its icon follows the three states (all messages,
 * warnings only, none).
 */
public class GridTriStateItem extends GridOption {
    public final Function0<MessagesState> state;
    public final int warningIconRes;

    public GridTriStateItem(Function0<Unit> action, Function0<MessagesState> state, int iconRes, int disabledIconRes, int warningIconRes, int textRes) {
        super(action, () -> state.invoke() != MessagesState.DISABLED, iconRes, disabledIconRes, textRes);
        this.state = state;
        this.warningIconRes = warningIconRes;
    }

    @Override
    public int getIconRes() {
        switch (state.invoke()) {
            case ENABLED:
                return iconRes;
            case WARNING:
                return warningIconRes;
            default:
                return disabledIconRes;
        }
    }
}
