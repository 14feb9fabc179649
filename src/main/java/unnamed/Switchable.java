package unnamed;

import pl.galnovex.cbui.radio.widget.extra.SwitchableButton;

/**
 * A button that is swiped as well as pressed; its SwitchableHelper does the swiping.
 */
public interface Switchable extends SwitchableButton {
    SwitchableHelper getSwitchableButtonHelper();

    boolean isSwitchEnabled();
}
