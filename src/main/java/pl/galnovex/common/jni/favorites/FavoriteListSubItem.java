/*
 * Sub-menu row for the favourites list that differs from its base only by returning the favourites
 * sub-item layout.
 */
package pl.galnovex.common.jni.favorites;

import pl.galnovex.automapa.R;

import pl.galnovex.common.util.adapter.DefaultListSubMenuItem;

public final class FavoriteListSubItem extends DefaultListSubMenuItem {

    @Override
    public int getLayoutRes() {
        return R.layout.list_favorites_sub_item;
    }
}
