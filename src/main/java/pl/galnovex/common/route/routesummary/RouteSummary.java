/*
 * Adapts three fixed text lines into a list row item: the getters return the constructor values
 * unchanged, and getLayoutRes supplies the route summary row layout.
 */
package pl.galnovex.common.route.routesummary;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.adapter.DefaultListHolder;

public class RouteSummary extends DefaultListHolder {

    private static final long serialVersionUID = -1880157273959451318L;

    public String l1;
    public String l2;
    public String l3;

    public RouteSummary(String l1, String l2, String l3) {
        this.l1 = l1;
        this.l2 = l2;
        this.l3 = l3;
    }

    @Override
    public String firstLine() {
        return l1;
    }

    @Override
    public int imageResource() {
        // No image resource id is supplied, so 0 is returned in place of a drawable id.
        return 0;
    }

    @Override
    public String secondLine() {
        return l2;
    }

    @Override
    public String thirdLine() {
        return l3;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.route_summary_list_item;
    }
}
