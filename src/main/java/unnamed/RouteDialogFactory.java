package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import java.util.Calendar;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.route.routeselection.model.RouteTypeWrapper;

/**
 * Dialogs of the route planning screens.
 */
public final class RouteDialogFactory {

    public interface SelectionCallback {
        void onSelected(Object selected);
    }

    /**
     * What to do with the edited route: show it, navigate it or save it. Showing and navigating
     * need a start and a stop; saving needs at least one point.
     */
    public static Dialog createDialog(final RouteParametersCallback callback) {
        final boolean routeReady = callback.isStartAndStopSet();
        final boolean hasPoints = callback.hasNonNullRoutePoints();
        final Context context = callback.getActivity();
        String[] labels = {
                context.getString(R.string.route_selection_show_route),
                context.getString(R.string.route_selection_start_navigation),
                context.getString(R.string.route_selection_save_route)};
        return new AlertDialog.Builder(context)
                .setItems(labels, (dialog, which) -> {
                    if (which == 0 && routeReady) {
                        callback.onStartClick();
                    } else if (which == 1 && routeReady) {
                        callback.onNavigationClick();
                    } else if (which == 2 && hasPoints) {
                        callback.showRouteSaveDialog();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public static Dialog createError(Context context, int messageResId) {
        return new AlertDialog.Builder(context)
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /**
     * The callback gets the chosen departure Calendar, or null for "leave now".
     */
    public static Dialog createCalendar(Context context, SelectionCallback callback, Calendar departure) {
        DepartureDialog dialog = new DepartureDialog(context, callback);
        dialog.setDeparture(departure);
        return dialog;
    }

    /**
     * Offers the route types roadTypeDeny allows; the current type is checked. With
     * appendCurrentRouteType the current type is offered even when it is not allowed. The callback
     * gets the chosen RouteTypeWrapper.
     */
    public static Dialog createSelection(Context context, final SelectionCallback callback, RouteTypeWrapper current,
                                         RoadTypeDeny roadTypeDeny, boolean appendCurrentRouteType) {
        final List<RouteType> types = RouteTypeWrapper.getAllowedRouteTypes(roadTypeDeny);
        if (appendCurrentRouteType && current != null && !types.contains(current.getRouteType())) {
            types.add(current.getRouteType());
        }
        String[] labels = new String[types.size()];
        int checked = -1;
        for (int i = 0; i < types.size(); i++) {
            RouteTypeWrapper type = RouteTypeWrapper.fromRouteType(types.get(i), null);
            labels[i] = context.getString(type.getTitleRes());
            if (type == current) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(context)
                .setTitle(R.string.s_road_parameters_route_type)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    callback.onSelected(RouteTypeWrapper.fromRouteType(types.get(which), null));
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Tells that the route points were saved in the routes folder.
     */
    public static Dialog createSave(Context context) {
        return new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.route_selection_saved_in_routes_folder))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
