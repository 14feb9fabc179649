package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The notif_toast_like layout bound as NotifToastLikeBinding says.
 */
public class NotifToastLikeBindingImpl extends NotifToastLikeBinding {
    public NotifToastLikeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
