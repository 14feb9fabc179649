/*
 * Shows the user to be rated and sends a tap on like, dislike or abuse to the rate-user view
 * model. Three watch slots supply the values: the name and avatar id come from the rate-user view
 * model and the avatar service from the radio view model.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import pl.galnovex.cbui.radio.databinding.AvatarBindingAdaptersKt;

/**
 * Binding of cb_radio_rate_user: the rated user's avatar and name and the like, dislike and abuse
 * buttons.
 */
public abstract class CbRateUserBinding extends LiveBinding {
    public final AppCompatImageView avatar;
    public final TextView name;
    protected CbRadioViewModel radioViewModel;
    protected CbRateUserViewModel rateUserViewModel;
    protected ThemeViewModel themeViewModel;

    protected CbRateUserBinding(DataBindingComponent component, View root) {
        super(component, root, 3);
        avatar = root.findViewById(R.id.rateAvatar);
        name = root.findViewById(R.id.rateName);
        // The buttons are wired before any view model is set, so each tap checks for a null view
        // model first.
        root.findViewById(R.id.rateLike).setOnClickListener(v -> {
            if (rateUserViewModel != null) rateUserViewModel.rateLike();
        });
        root.findViewById(R.id.rateDislike).setOnClickListener(v -> {
            if (rateUserViewModel != null) rateUserViewModel.rateDislike();
        });
        root.findViewById(R.id.rateAbuse).setOnClickListener(v -> {
            if (rateUserViewModel != null) rateUserViewModel.rateAbuse();
        });
    }

    public void setRadioViewModel(CbRadioViewModel radioViewModel) {
        this.radioViewModel = radioViewModel;
        changed();
    }

    public void setRateUserViewModel(CbRateUserViewModel rateUserViewModel) {
        this.rateUserViewModel = rateUserViewModel;
        changed();
    }

    public void setThemeViewModel(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
        changed();
    }

    @Override
    protected void apply() {
        name.setText(watch(0, rateUserViewModel == null ? null : rateUserViewModel.getUserName()));
        final String avatarId = watch(1, rateUserViewModel == null ? null : rateUserViewModel.getAvatarId());
        final AvatarService service = watch(2, radioViewModel == null ? null : radioViewModel.getAvatar());
        // The avatar loads only with a non-empty id and a known service, and otherwise the image
        // keeps its previous content. CbRateUserViewModel starts its avatar id as an empty string,
        // so nothing loads until a real id is set.
        if (avatarId != null && !avatarId.isEmpty() && service != null) {
            AvatarBindingAdaptersKt.loadAvatar(avatar, avatarId, service);
        }
    }
}
