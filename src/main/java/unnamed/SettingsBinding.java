/*
 * Binds the CB radio settings layout: the constructor finds the views, builds the two included
 * bindings and wires the avatar buttons to the avatar view model. The setters store variables and
 * call changed(), after which apply() reads the view model's current user, avatar service and
 * loading state. setAvatarViewModel must be called for anything to work: until then every click is
 * dropped and apply() sees only nulls.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import pl.galnovex.cbui.map.ui.mvvm.cb.CbRadioSettingsActivity;
import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbSettingsViewModel;
import pl.galnovex.cbui.radio.databinding.AvatarBindingAdaptersKt;

/**
 * Binding of cb_radio_settings: the avatar with its actions (the editor shows while the avatar is
 * being changed), the user's name row, the settings rows and the hardware key row.
 */
public abstract class SettingsBinding extends LiveBinding {
    public final AppCompatImageView avatarImage;
    public final View avatarEditor;
    public final LinearLayout rootContainer;
    public final CbHardwareButtonSettingBinding hardwareButton;
    public final CbChangeNameSettingBinding changeName;
    protected CbRadioSettingsActivity activity;
    protected CbRadioViewModel viewModel;
    protected CbSettingsViewModel avatarViewModel;

    protected SettingsBinding(DataBindingComponent component, View root) {
        // The 3 matches the watch slots 0, 1 and 2 that apply() uses.
        super(component, root, 3);
        avatarImage = root.findViewById(R.id.avatarImage);
        avatarEditor = root.findViewById(R.id.avatarEditor);
        rootContainer = root.findViewById(R.id.rootContainer);
        // The hardware key and name rows are bindings of their own over included views, so they
        // get the view model and the lifecycle owner from this binding.
        hardwareButton = new CbHardwareButtonSettingBindingImpl(component, root.findViewById(R.id.hardwareButton));
        changeName = new CbChangeNameSettingBindingImpl(component, root.findViewById(R.id.changeName));
        // Each listener reads avatarViewModel at click time, so a later setAvatarViewModel takes
        // effect without rewiring; a click before that does nothing.
        avatarImage.setOnClickListener(v -> {
            if (avatarViewModel != null) avatarViewModel.onShowEditor();
        });
        root.findViewById(R.id.avatarChoose).setOnClickListener(v -> {
            if (avatarViewModel != null) avatarViewModel.onChoosePhoto();
        });
        root.findViewById(R.id.avatarTake).setOnClickListener(v -> {
            if (avatarViewModel != null) avatarViewModel.onTakePhoto();
        });
        root.findViewById(R.id.avatarTurn).setOnClickListener(v -> {
            if (avatarViewModel != null) avatarViewModel.onTurnPhoto();
        });
        root.findViewById(R.id.avatarRemove).setOnClickListener(v -> {
            if (avatarViewModel != null) avatarViewModel.onRemovePhoto();
        });
    }

    public void setActivity(CbRadioSettingsActivity activity) {
        this.activity = activity;
        changed();
    }

    public void setViewModel(CbRadioViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public void setAvatarViewModel(CbSettingsViewModel avatarViewModel) {
        this.avatarViewModel = avatarViewModel;
        // Both included rows share the avatar view model with this binding.
        hardwareButton.setViewModel(avatarViewModel);
        changeName.setViewModel(avatarViewModel);
        changed();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The owner is forwarded so the included bindings observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(owner);
        hardwareButton.setLifecycleOwner(owner);
        changeName.setLifecycleOwner(owner);
    }

    @Override
    protected void apply() {
        // With no view model the slot is watched as null, and the user stays null.
        final RadioUser user = watch(0, avatarViewModel == null ? null : avatarViewModel.getCurrentUser());
        final AvatarService service = watch(1, avatarViewModel == null ? null : avatarViewModel.getAvatarService());
        // The avatar editor's visibility follows the loading value.
        show(avatarEditor, isTrue(watch(2, avatarViewModel == null ? null : avatarViewModel.getLoading())));
        // The avatar is loaded only once both the user and the service are known; otherwise the
        // image keeps what it shows.
        if (user != null && service != null) {
            AvatarBindingAdaptersKt.loadAvatar(avatarImage, user.getAvatarId(), service);
        }
    }
}
