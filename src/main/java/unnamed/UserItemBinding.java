/*
 * Holds the views of one user row and the values shown in it. Each setter stores its value and
 * calls changed(). apply() writes every stored value into the views: the name, the info line, the
 * row's transparency, the visibility of the talking mark, kick button and check box, the check
 * state and the avatar.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import pl.galnovex.cbui.radio.databinding.AvatarBindingAdaptersKt;
import pl.galnovex.cbui.radio.widget.UsersView;

/**
 * Binding of user_list_row: one user's avatar, name and info line, dimmed when not active, marked
 * while talking, with a check box in the multi picker and the button removing the user.
 */
public abstract class UserItemBinding extends LiveBinding {
    public final View itemRow;
    public final View kickButton;
    public final AppCompatImageView avatar;
    public final TextView name;
    public final TextView infoText;
    public final View talkingMark;
    public final CheckBox selectedBox;
    /**
     * Set only through the setters below and read only in apply.
     */
    protected AvatarService avatarService;
    protected ThemeViewModel themeViewModel;
    protected UsersView.Mode mode;
    protected RadioUser user;
    protected boolean active;
    protected boolean talking;
    protected boolean kickable;
    protected String info;
    protected boolean selected;

    protected UserItemBinding(DataBindingComponent component, View root) {
        // The third argument is 0, matching apply, which uses no watch slots.
        super(component, root, 0);
        itemRow = root.findViewById(R.id.itemRow);
        kickButton = root.findViewById(R.id.kickButton);
        avatar = root.findViewById(R.id.userAvatar);
        name = root.findViewById(R.id.userName);
        infoText = root.findViewById(R.id.userInfo);
        talkingMark = root.findViewById(R.id.userTalking);
        selectedBox = root.findViewById(R.id.userSelected);
    }

    public void setAvatarService(AvatarService avatarService) {
        this.avatarService = avatarService;
        changed();
    }

    public void setThemeViewModel(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
        changed();
    }

    public void setMode(UsersView.Mode mode) {
        this.mode = mode;
        changed();
    }

    public void setUser(RadioUser user) {
        this.user = user;
        changed();
    }

    public void setActive(boolean active) {
        this.active = active;
        changed();
    }

    public void setTalking(boolean talking) {
        this.talking = talking;
        changed();
    }

    public void setKickable(boolean kickable) {
        this.kickable = kickable;
        changed();
    }

    public void setInfo(String info) {
        this.info = info;
        changed();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        changed();
    }

    @Override
    protected void apply() {
        // A null user shows an empty name rather than failing.
        name.setText(user == null ? "" : user.getName());
        infoText.setText(info);
        // Inactive users are drawn half transparent, at alpha 0.5 against 1 for active ones.
        itemRow.setAlpha(active ? 1f : 0.5f);
        show(talkingMark, talking);
        show(kickButton, kickable);
        // The check box is visible only in MULTI_PICKER mode, but its checked state is set in
        // every mode, so it already matches when the mode changes.
        show(selectedBox, mode == UsersView.Mode.MULTI_PICKER);
        selectedBox.setChecked(selected);
        // The avatar loads only when both user and service are set; otherwise the image view keeps
        // whatever it last showed, which matters for a reused row.
        if (user != null && avatarService != null) {
            AvatarBindingAdaptersKt.loadAvatar(avatar, user.getAvatarId(), avatarService);
        }
    }
}
