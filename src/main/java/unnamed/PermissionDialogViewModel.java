/*
 * Backs a permission dialog, exposing three things as LiveData: whether the dialog should be
 * shown, which explanation to display, and whether it should close. show and dismissDialog post
 * true to their sources, and updateMessage picks a brand-specific string for the requested
 * permission. The public LiveData fields are the same objects as the mutable sources, only typed
 * read-only.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogViewModel extends LiveDataUpdater {
    public final LiveData<Boolean> dismiss;
    public final BrandResourcesWrapper brandResources;
    public final MutableValue<String> messageSource;
    public final MutableValue<Boolean> dismissSource;
    public final LiveData<Boolean> visible;
    public final ImportModel model;
    public final MutableValue<Boolean> visibleSource;

    public PermissionDialogViewModel(ImportModel importModel, BrandResourcesWrapper brandResourcesWrapper) {
        super(importModel.getPages());
        Intrinsics.checkNotNullParameter(importModel, "model");
        Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
        this.model = importModel;
        this.brandResources = brandResourcesWrapper;
        this.visibleSource = new MutableValue<>();
        this.messageSource = new MutableValue<>();
        this.dismissSource = new MutableValue<>();
        this.visible = this.visibleSource;
        this.dismiss = this.dismissSource;
    }

    public final LiveData<Boolean> getVisible() {
        return this.visible;
    }

    public final void show() {
        postVisible();
    }

    public final LiveData<Boolean> getDismiss() {
        return this.dismiss;
    }

    public final void updateMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "permission");
        // Fine location and audio recording each get their own text. Any other permission string
        // falls back to the generic message.
        if (Intrinsics.areEqual(str, "android.permission.ACCESS_FINE_LOCATION")) {
            this.messageSource.setValue(this.brandResources.getString(R.string.permissions_dialog_localization_message));
        } else if (Intrinsics.areEqual(str, "android.permission.RECORD_AUDIO")) {
            this.messageSource.setValue(this.brandResources.getString(R.string.permissions_dialog_record_audio_message));
        } else {
            this.messageSource.setValue(this.brandResources.getString(R.string.permissions_dialog_message));
        }
    }

    public final LiveData<String> getPermissionMessage() {
        return this.messageSource;
    }

    public final void dismissDialog() {
        // Only true is ever posted to the visible and dismiss sources. Nothing in this class
        // resets them to false.
        this.dismissSource.postValue(true);
    }

    private final void postVisible() {
        this.visibleSource.postValue(true);
    }
}
