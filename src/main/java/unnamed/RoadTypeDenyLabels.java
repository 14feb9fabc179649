/*
 * Turns the label resource ids for a road-type deny setting into localized strings, one per id, in
 * the same order.
 */
package unnamed;

import android.content.Context;

import pl.galnovex.common.jni.RoadTypeDeny;

public class RoadTypeDenyLabels {

    public static CharSequence[] getDenyLabels(Context context, RoadTypeDeny deny) {
        Integer[] ids = RouteType2.denyLabelIds(deny);
        CharSequence[] result = new CharSequence[ids.length];
        for (int i=0; i<ids.length; i++) {
            result[i] = context.getString(ids[i]);
        }
        return result;
    }
}
