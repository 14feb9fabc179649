package unnamed;

/**
 * A button whose press plays a sound and runs an action, through its SwitchableHelper.
 */
public interface Pressable {
    SwitchableHelper getSwitchableButtonHelper();
}
