package pl.galnovex.common.component.preference;

import android.content.Context;
import android.preference.Preference;

/**
 * An entry of a legacy preference list that keeps the item it shows, so a click can tell which
 * item was chosen.
 */
public class CommonItemPreference extends Preference {

    public final Object item;

    public CommonItemPreference(Context context, Object item, String title, String summary) {
        super(context);
        this.item = item;

        setTitle(title);
        setSummary(summary);
    }

    public Object getItem() {
        return item;
    }
}
