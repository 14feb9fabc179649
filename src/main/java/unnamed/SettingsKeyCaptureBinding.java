/*
 * Binds the key capture screen: the toolbar shows the title and subtitle set on it, and the save
 * button runs the save callback.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import pl.galnovex.core.view.Toolbar;

/**
 * Binding of cb_settings_key_capture: the toolbar showing the setting's title and the key
 * captured, and the save button.
 */
public abstract class SettingsKeyCaptureBinding extends LiveBinding {
    public final Toolbar toolbar;
    protected ThemeViewModel themeViewModel;
    protected Runnable saveCallback;
    protected String title;
    protected String subtitle;

    protected SettingsKeyCaptureBinding(DataBindingComponent component, View root) {
        // No slots are watched: apply() runs only after changed() calls.
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        // The listener reads saveCallback at click time; with none set, a click does nothing.
        root.findViewById(R.id.keyCaptureSave).setOnClickListener(v -> {
            if (saveCallback != null) saveCallback.run();
        });
    }

    public void setThemeViewModel(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
        changed();
    }

    public void setSaveCallback(Runnable saveCallback) {
        // Unlike the other setters it does not call changed(): nothing shown depends on the
        // callback.
        this.saveCallback = saveCallback;
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        changed();
    }

    @Override
    protected void apply() {
        // Both texts are set on every apply; a null clears the text.
        toolbar.setTitle(title);
        toolbar.setSubtitle(subtitle);
    }
}
