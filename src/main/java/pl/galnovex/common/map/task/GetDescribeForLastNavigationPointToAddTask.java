/*
 * Fetches on the native thread a description for the last navigation point on the chosen side.
 * onEnd then opens the add/edit favorite dialog with that name and the side's context menu
 * strategy. TrackingSide ties each side both to its Automapa lookup and to its menu strategy
 * string. onEnd reads favoriteName, so it depends on runInNativeThread having filled it first.
 */
package pl.galnovex.common.map.task;

import pl.galnovex.common.jni.Automapa;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.map.ui.dialog.ContextMenuAddEditFavoriteDialog;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;

import unnamed.ClassTag;
import unnamed.AbstractNativeTask;

public class GetDescribeForLastNavigationPointToAddTask extends AbstractNativeTask {

    public Context context;
    public Bundle bundle;
    public TrackingSide trackingSide;
    public StringValue favoriteName;

    public GetDescribeForLastNavigationPointToAddTask(Context context, Bundle bundle, TrackingSide trackingSide) {
        ClassTag.of(this);
        this.context = context;
        this.bundle = bundle;
        this.trackingSide = trackingSide;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        try {
            // The caller's bundle is changed in place with the name and the strategy, then copied
            // into the intent extras; an exception thrown while building or starting the intent is
            // caught and the dialog does not open.
            Intent dialogToStart = new Intent(context, ContextMenuAddEditFavoriteDialog.class);
            bundle.putSerializable("FAVORITE_NAME", favoriteName);
            bundle.putString( "CONTEXT_MENU_STRATEGY", trackingSide.getMenuStrategy() );
            dialogToStart.putExtras(bundle);
            context.startActivity(dialogToStart);
        } catch ( final Exception ex ) {
        }

    }

    @Override
    public void runInNativeThread() {
        favoriteName = trackingSide.resolveDescribe();

        // A null lookup result becomes an empty StringValue, so onEnd always puts a non-null name
        // into the bundle.
        if ( favoriteName == null ) {
            favoriteName = new StringValue( "" );
        }
        // TextUtils.isEmpty is true for both null and zero length, so a null inner value is also
        // normalised to an empty string.
        if ( TextUtils.isEmpty( favoriteName.getValue() ) ) {
            favoriteName.setValue( "" );
        }
    }

    /**
     * Each constant pairs a ContextMenuFactory strategy name with its Automapa lookup; AT_GPT_PT
     * uses the lookup without a side suffix.
     */
    public enum TrackingSide {
        RIGHT {
            @Override
            public String getMenuStrategy() {
                return ContextMenuFactory.MAP_TRACKING_RIGHT.toString();
            }

            @Override
            public StringValue resolveDescribe() {
                return Automapa.getDescribeForLastNavigationPointToAddRight();
            }
        },
        AT_GPT_PT {
            @Override
            public String getMenuStrategy() {
                return ContextMenuFactory.MAP_TRACKING_AT_GPS_PT.toString();
            }

            @Override
            public StringValue resolveDescribe() {
                return Automapa.getDescribeForLastNavigationPointToAdd();
            }
        },
        LEFT {
            @Override
            public String getMenuStrategy() {
                return ContextMenuFactory.MAP_TRACKING_LEFT.toString();
            }

            @Override
            public StringValue resolveDescribe() {
                return Automapa.getDescribeForLastNavigationPointToAddLeft();
            }
        };

        /**
         * Returns the toString of a ContextMenuFactory constant, which onEnd stores under
         * CONTEXT_MENU_STRATEGY.
         */
        public abstract String getMenuStrategy();


        public abstract StringValue resolveDescribe();

    }
}
