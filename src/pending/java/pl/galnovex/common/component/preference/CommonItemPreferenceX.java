package pl.galnovex.common.component.preference;

import android.content.Context;

import androidx.preference.Preference;

import unnamed.ObjectUtil;

/**
 * Two items are equal when super__2() values match. The payload plays no part in equals or
 * hashCode.
 */
public class CommonItemPreferenceX extends Preference {

    public final Object payload;

    public CommonItemPreferenceX(Context context, Preference.jnn presenter, String key, Object payload, String title,
                                 String summary) {
        super(context);
        this.payload = payload;

        throws__2(key);
        SDb(title);
        package__2(summary);

        xpg(presenter);
    }

    public Object getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommonItemPreferenceX that = (CommonItemPreferenceX) o;
        return ObjectUtil.areEqual(super__2(), that.super__2());
    }

    @Override
    public int hashCode() {
        return ObjectUtil
                .hash(super__2());
    }
}
