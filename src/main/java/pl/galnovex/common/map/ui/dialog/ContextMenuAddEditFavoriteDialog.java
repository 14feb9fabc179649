/*
 * Context-menu screen for naming a favorite. It prefills the name from the intent or, when that
 * name is empty, from the current navigation point fetched through an EventBus2 executor. After
 * each resume it focuses the field and opens the soft keyboard. Confirming writes the edited text
 * into favoriteName and hands it to the strategy, as the title for a new favorite or the subtitle
 * for an existing one, and then finishes.
 */
package pl.galnovex.common.map.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.component.FavoriteEditText;
import pl.galnovex.common.jni.NavigationPoint;

import unnamed.DialogLauncher;
import unnamed.EventBus2;
import unnamed.FavoriteDialogFactoryKt;

public class ContextMenuAddEditFavoriteDialog extends BaseContextMenuDialog {
    public FavoriteEditText favoriteNameEdit;

    public final void setLocationText(NavigationPoint navPoint) {
        this.favoriteNameEdit.setText(FavoriteDialogFactoryKt.resolveStreet(navPoint));
    }

    @Override
    public void initViews() {
        this.favoriteNameEdit = this.findViewById(R.id.favorite_name);
        this.favoriteNameEdit.setInputType(524464);
    }

    @Override
    public String getSecondaryText() {
        return "Context Menu Add Edit Favorite Dialog";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    public void closeWindow(View click) {
        // Calls DialogLauncher and finishes without touching the strategy.
        DialogLauncher.INSTANCE.showContextMenuAddEditFavoriteDialog();
        finish();
    }

    @Override
    public void initContent() {
        int title;
        if (this.isNewFavorite) {
            title = R.string.s_favorite_dlg_new_caption;
        } else {
            title = R.string.s_favorite_dlg_edit_caption;
        }

        this.setTitle(title);
        String favname = this.favoriteName.getValue();
        if (!TextUtils.isEmpty(favname)) {
            this.favoriteNameEdit.setText(favname.trim());
        } else {
            // no name yet: fill in the current location
            EventBus2.getInstance()
                    .execute((os) -> GpsStateAwareApplication.getAutoMapa().getCurrentNavigationPointOrEmpty(), EventBus2.ExecutorType.EXCLUSIVE, (point) -> {
                this.setLocationText(point);
            });
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // onCreateWithLayout calls super.onCreate itself, which is why the missing-super lint is
        // suppressed here.
        super.onCreateWithLayout(savedInstanceState, R.layout.favorite_add_edit_dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing any pending message first means repeated resumes schedule only one focus
        // request, 300 ms later.
        this.focusHandler.removeMessages(0);
        this.focusHandler.sendEmptyMessageDelayed(0, 300L);
        this.favoriteNameEdit.selectAll();
    }

    /**
     * Runs on the main looper: it focuses the name field and opens the soft keyboard when the
     * input method service is available.
     */
    public Handler focusHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            ContextMenuAddEditFavoriteDialog.this.favoriteNameEdit.requestFocus();
            InputMethodManager imgr = (InputMethodManager) ContextMenuAddEditFavoriteDialog.this.getSystemService("input_method");
            if (imgr != null) {
                imgr.showSoftInput(ContextMenuAddEditFavoriteDialog.this.favoriteNameEdit, 0);
            }

        }
    };

    public void confirm(View view) {
        // Without a strategy nothing is saved and the screen only closes.
        if (this.strategy != null) {
            DialogLauncher.INSTANCE.openContextMenuAddEditFavoriteDialog();
            this.saveLocationAsFavorite();
            // The edited text replaces favoriteName's value before the strategy receives that same
            // object.
            this.favoriteName.setValue(this.favoriteNameEdit.getText().toString());
            this.favoriteName.setCharset(7);
            if (this.isNewFavorite) {
                this.strategy.setTitle(this.favoriteName);
            } else {
                this.strategy.setSubtitle(this.favoriteName);
            }
        }

        this.finish();
    }
}
