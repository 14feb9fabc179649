package unnamed;

import java.util.Objects;

/**
 * One entry of an option list: its title, its value (the title unless given apart), whether it is
 * checked, and for the options menu also a preference key, an icon, a click listener and a
 * secondary action. Two items are equal when key, title and value match, whatever their checked
 * state.
 */
public class OptionItem {

    private final String key;
    private final int iconRes;
    private final String title;
    private final String value;
    private boolean checked;
    private OptionClickListener onClickListener;
    private Runnable subAction;

    public OptionItem(String title, boolean checked) {
        this("", 0, title, title, checked);
    }

    public OptionItem(String title, String value, boolean checked) {
        this("", 0, title, value, checked);
    }

    public OptionItem(String key, int iconRes, String title, boolean checked) {
        this(key, iconRes, title, title, checked);
    }

    private OptionItem(String key, int iconRes, String title, String value, boolean checked) {
        this.key = key;
        this.iconRes = iconRes;
        this.title = title;
        this.value = value;
        this.checked = checked;
    }

    public String getKey() {
        return key;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * A click flips the checked state; the listener then reads the new state.
     */
    public void markSelected() {
        checked = !checked;
    }

    public void setOnClickListener(OptionClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void notifyClicked() {
        if (onClickListener != null) {
            onClickListener.onClick();
        }
    }

    public void setSubAction(Runnable subAction) {
        this.subAction = subAction;
    }

    public Runnable getSubAction() {
        return subAction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OptionItem)) return false;
        OptionItem other = (OptionItem) o;
        return key.equals(other.key) && Objects.equals(title, other.title) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, title, value);
    }
}
