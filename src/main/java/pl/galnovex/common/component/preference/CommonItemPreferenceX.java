/*
 * A preference built in code from a key, title, summary and click listener. It carries an
 * arbitrary payload object that the listener can read back.
 */
package pl.galnovex.common.component.preference;

import android.content.Context;

import androidx.preference.Preference;

import unnamed.ObjectUtil;

/**
 * Two items are equal when getTitle() values match. The payload plays no part in equals or
 * hashCode.
 */
public class CommonItemPreferenceX extends Preference {

    public final Object payload;

    public CommonItemPreferenceX(Context context, Preference.OnPreferenceClickListener presenter, String key, Object payload, String title,
                                 String summary) {
        super(context);
        this.payload = payload;

        setKey(key);
        setTitle(title);
        setSummary(summary);

        setOnPreferenceClickListener(presenter);
    }

    public Object getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommonItemPreferenceX that = (CommonItemPreferenceX) o;
        // Because of the getClass check, a subclass instance never equals a base instance. Two
        // items with different keys but the same title compare equal, which keeps hashCode
        // consistent with equals.
        return ObjectUtil.areEqual(getTitle(), that.getTitle());
    }

    @Override
    public int hashCode() {
        return ObjectUtil
                .hash(getTitle());
    }
}
