/*
 * Base activity for the map context-menu screens. onCreateWithLayout sets the layout and lets the
 * subclass find its views. It then reads the shared state from the intent: segment, navigation,
 * route distances, favorite name, home and work flags, and the strategy named there. After that
 * the subclass fills its content. Route-point results arrive through the listener methods: a
 * success runs the supplied after-adding behaviour, and a failure becomes a DialogHandler message
 * whose arg1 picks an error dialog or a route-type chooser. A choice in that chooser returns
 * through onRoadTypeDenied to applyRouteType, and moving to another screen goes through
 * startActivityWithState, which copies the same state into the next intent and finishes this one.
 */
package pl.galnovex.common.map.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.map.task.route.StartAsGpsPending;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

import unnamed.AutoMapaStateEvent;
import unnamed.RouteAction;
import unnamed.AutoMapaJob;
import unnamed.PlaybackCallback;
import unnamed.RouteType2;
import unnamed.NativeAutoMapaToggle;
import unnamed.LogUtils2;
import unnamed.CustomAlertDialogBuilder;
import unnamed.RoutePointListener;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import unnamed.EventBus2;
import unnamed.RoadTypeDenyListener;
import unnamed.ContextMenuStrategy2;
import unnamed.RoadTypeDenyLabels;
import unnamed.EventBroadcaster;
import unnamed.StringUtils3;
import unnamed.ErrorDialogBuilder;
import unnamed.GpsCoordsMenuStrategy;

public abstract class BaseContextMenuDialog extends BaseAppCompatActivity
        implements RoutePointListener, PlaybackCallback, RoadTypeDenyListener {
    /**
     * Enum constant parsed from the CONTEXT_MENU_STRATEGY extra; startActivityWithState writes it
     * back as text so the next screen rebuilds the same strategy.
     */
    public ContextMenuFactory strategyType;
    /**
     * Built from strategyType in readIntentExtras and left null when the intent names no strategy,
     * which is why many methods check it before use.
     */
    public ContextMenuStrategy2 strategy;
    /**
     * Read from the intent and replaced by an empty instance when the extra is absent, so this
     * field and the other state fields can be used and forwarded without null checks.
     */
    public SegmentRoadPointInfo segmentInfo;
    public StringValue favoriteName;
    /**
     * Defaults to true when the extra is missing; in the favorite dialog it picks the new or edit
     * caption and whether confirm sets the strategy title or subtitle.
     */
    public boolean isNewFavorite;
    public boolean isHome;
    public boolean isWork;
    public NavigationInfo navigationInfo;
    public RouteDistancesBasingOnNewRoutePoint routeDistances;
    /**
     * Kept so showRouteTypeDialog can dismiss a previous chooser before showing a new one.
     */
    public RouteTypeDialogFragment routeTypeDialog;
    /**
     * Optional coordinate label; a layout may lack it, in which case updateBottomInfo does
     * nothing.
     */
    public TextView bottomInfo;
    /**
     * Created in onCreateWithLayout; it must exist before any failure or home/work callback posts
     * to it.
     */
    public DialogHandler handler;
    public final String logTag = LogUtils2.tagFor(BaseContextMenuDialog.class);

    /**
     * Fragment wrapper for the route-type chooser, so the fragment manager owns the dialog; its
     * arguments come from showRouteTypeDialog under the keys walk, _4x4 and message.
     */
    public static class RouteTypeDialogFragment extends DialogFragment {
        public RoadTypeDenyListener listener;

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            // The host activity must implement RoadTypeDenyListener or this cast throws
            // ClassCastException; BaseContextMenuDialog implements it.
            this.listener = (RoadTypeDenyListener) activity;
        }

        @Override
        @SuppressLint({"InflateParams"})
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Missing boolean arguments read as false.
            boolean walkDeny = getArguments().getBoolean("walk");
            boolean _4x4Deny = getArguments().getBoolean("_4x4");
            String message = getArguments().getString("message");
            RoadTypeDeny roadTypeDeny = new RoadTypeDeny(walkDeny, _4x4Deny);
            return new RouteTypeDialogBuilder(getActivity(), message, roadTypeDeny, this.listener).getDialog();
        }
    }

    /**
     * Builds the non-cancelable route-type dialog, which holds a message, a list of the road types
     * still allowed and a cancel button, and passes all user input to the listener.
     */
    public static class RouteTypeDialogBuilder {
        /**
         * Static, so every builder shares it: it becomes true when a dialog is shown and false
         * after cancel or a row choice.
         */
        public static boolean isDialogShowing = false;
        public Button cancelButton;
        public TextView bottomMessage;
        public ListView routeTypeList;
        public Dialog dialog;

        public RouteTypeDialogBuilder(Context context, String message, RoadTypeDeny roadTypeDeny, RoadTypeDenyListener listener) {
            this.buildDialog(context, message, roadTypeDeny, listener);
        }

        public void buildDialog(Context context, String message, RoadTypeDeny roadTypeDeny, RoadTypeDenyListener listener) {
            // The top text is the failure message followed on a new line by a fixed prompt.
            StringBuilder topMessageText = (new StringBuilder(message)).append("\n").append(AppBase.getStringByResId(R.string.s_roadpointtoofar_roadtype));
            String bottomMessageText = AppBase.getAppCtx().getString(R.string.s_roadpointtoofar_choose_roadtype);
            // Every X in the resource text is replaced by the quoted platform Cancel label, so the
            // hint names the button the user sees.
            bottomMessageText = bottomMessageText.replaceAll("X", "\"" + AppBase.getStringByResId(android.R.string.cancel) + "\"");
            // Row order matters: the clicked position is later used by onRoadTypeDenied as an
            // index into RouteType2.getRouteTypes for the same deny flags.
            final CharSequence[] allowedRoadTypes = RoadTypeDenyLabels.getDenyLabels(AppBase.getAppCtx(), roadTypeDeny);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            @SuppressLint({"InflateParams"}) View v = LayoutInflater.from(context).inflate(R.layout.change_route_type, null);
            alertDialogBuilder.setView(v);
            TextView topMessage = v.findViewById(R.id.top_message);
            this.bottomMessage = v.findViewById(R.id.bottom_message);
            this.cancelButton = v.findViewById(R.id.cancelButton);
            topMessage.setText(topMessageText.toString());
            this.bottomMessage.setText("" + bottomMessageText);
            this.routeTypeList = v.findViewById(R.id.list_of_routetypes);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.change_route_type_list_item, StringUtils3.toStringArray(allowedRoadTypes));
            this.routeTypeList.setAdapter(adapter);

            // Not cancelable, so back does not close the dialog; the key listener below still
            // receives the keys.
            alertDialogBuilder.setCancelable(false);
            this.dialog = alertDialogBuilder.create();
            // With a null listener no handlers are attached and isDialogShowing never becomes
            // true.
            if (listener != null) {
                this.cancelButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View arg0) {
                        listener.onDismiss();
                        RouteTypeDialogBuilder.isDialogShowing = false;
                    }
                });
                this.routeTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listener.onRoadTypeDenied(roadTypeDeny, position);
                        RouteTypeDialogBuilder.isDialogShowing = false;
                    }
                });
                this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Every key is forwarded to onProgress, and returning false leaves it
                        // unconsumed; the activity's onProgress finishes on the back key.
                        listener.onProgress(keyCode);
                        return false;
                    }
                });

                this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    public void onShow(DialogInterface dialog) {
                        RouteTypeDialogBuilder.isDialogShowing = true;
                    }
                });
            }

        }

        public Dialog getDialog() {
            return this.dialog;
        }
    }


    public abstract void initContent();

    public abstract void initViews();

    /**
     * Subclasses call this from onCreate instead of super.onCreate. The window feature must be
     * requested before setContentView. Views are found before readIntentExtras and initContent, so
     * the content code can fill them, and the bottom info is updated only after segmentInfo has
     * been read.
     */
    public void onCreateWithLayout(Bundle savedInstanceState, int layourResource) {
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(layourResource);

        handler = new DialogHandler();

        bottomInfo = this.findViewById(R.id.bottom_info);


        this.initViews();
        this.readIntentExtras();
        this.initContent();

        this.updateBottomInfo();

        // Restores the RouteAction state saved by onSaveInstanceState; valueOf throws if the
        // stored name is not a RouteState constant.
        if (savedInstanceState != null && savedInstanceState.containsKey("lastCmd") && strategy instanceof RouteAction) {
            ((RouteAction) strategy).setState(RouteAction.RouteState.valueOf(savedInstanceState.getString("lastCmd")));
        }

        // onStop later posts the same toggle with false.
        EventBus2.getInstance().post(new NativeAutoMapaToggle(true));
    }

    /**
     * Each missing serializable extra is replaced by a fresh default, so every state field except
     * strategy and strategyType is non-null after this returns.
     */
    public final void readIntentExtras() {
        final Intent intent = getIntent();

        segmentInfo = (SegmentRoadPointInfo) intent.getSerializableExtra("SEGMENT_INFO");
        if (segmentInfo == null) {
            segmentInfo = new SegmentRoadPointInfo();
        }

        routeDistances = (RouteDistancesBasingOnNewRoutePoint) intent.getSerializableExtra("ROUTE_POINTS_DISTANCE_DATA");
        if (routeDistances == null) {
            routeDistances = new RouteDistancesBasingOnNewRoutePoint();
        }


        navigationInfo = (NavigationInfo) intent.getSerializableExtra("NAVIGATION_INFO");
        if (navigationInfo == null) {
            navigationInfo = new NavigationInfo();
        }

        isNewFavorite = intent.getBooleanExtra("FAVORITE_NEW", true);

        favoriteName = (StringValue) intent.getSerializableExtra("FAVORITE_NAME");
        if (favoriteName == null) {
            favoriteName = new StringValue("");
        }

        isHome = intent.getBooleanExtra("IS_HOME", false);
        isWork = intent.getBooleanExtra("IS_WORK", false);

        String s = intent.getStringExtra("CONTEXT_MENU_STRATEGY");
        // Without a strategy name, strategy and strategyType stay null and Crashlytics records a
        // non-fatal exception carrying the debug id; startActivityWithExtras sets that id to
        // openActivity.
        if (s != null) {
            // valueOf throws IllegalArgumentException for a name not in ContextMenuFactory.
            strategyType = ContextMenuFactory.valueOf(s);
            strategy = strategyType.createStrategy();
            // The strategy gets the whole intent; startActivityWithState later adds the strategy's
            // createArguments to the next intent.
            strategy.handleIntent(intent);
        } else {
            String id = "empty";
            if (intent.hasExtra("CONTEXT_MENU_DEBUG_ID")) {
                id = intent.getStringExtra("CONTEXT_MENU_DEBUG_ID");
            }
            String message = "contex menu -> there is empty strategy, debug id is " + id;
            FirebaseCrashlytics.getInstance().recordException(new Exception(message));
        }
    }

    /**
     * True only while a GpsCoordsMenuStrategy reports isBusy; onStop then posts
     * StartAsGpsPending(true).
     */
    public boolean isGpsRestartNeeded() {
        boolean isRequestBeingProcessed = false;
        if (strategy instanceof GpsCoordsMenuStrategy) {
            GpsCoordsMenuStrategy mStrategy = (GpsCoordsMenuStrategy) strategy;
            isRequestBeingProcessed = mStrategy.isBusy();

        }

        return isRequestBeingProcessed;
    }


    @Override
    public void onRoadTypeDenied(RoadTypeDeny roadTypeDeny, int userChoosedIndex) {
        // The chooser position indexes the route types allowed by the same deny flags, so position
        // 0 selects the first entry of that list.
        RouteType selectedRouteType = RouteType2.getRouteTypes(roadTypeDeny).get(userChoosedIndex);
        this.applyRouteType(selectedRouteType);
    }

    /**
     * Opens ContextMenuByTypeDialog with clazz recorded as HOST_CLASS_NAME and no extra bundle.
     */
    public void openContextMenuForClass(Class<?> clazz) {
        this.openContextMenuForClassWithBundle(clazz, null);
    }

    @Override
    public void onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint target) {
        // The setRoadPointAction broadcast is sent only for strategies that report canDelete, and
        // it goes out before the after-adding behaviour runs with this activity.
        if (strategy != null && strategy.canDelete()) {
            Intent action = new Intent(PrefKeys.IntentActions.setRoadPointAction);
            sendBroadcast(action);
        }
        target.runAfterAddingRoadPoint(this);
    }


    @Override
    public void onDismiss() {
        finish();
    }

    @Override
    public void onRoadPointInfo(InfoAfterAddingRoadPoint roadPointInfo) {
        // A success runs the result's behaviour directly; a failure is posted to handler instead
        // of being shown here.
        if (roadPointInfo.roadPointAddedWithSuccess()) {
            ContextMenuBehaviourAfterAddingRoadPoint result = roadPointInfo.behaviourAfterAddingRoadPoint();
            onRouteUpdated(result);
        } else {
            sendRoadPointError(roadPointInfo);
        }
    }

    /**
     * arg1 3 makes DialogHandler offer the route-type chooser for a road-set error, and arg1 2
     * shows the plain error. Both carry the failure text and both deny flags, but only the chooser
     * reads the flags.
     */
    public final void sendRoadPointError(InfoAfterAddingRoadPoint roadPointInfo) {
        Message msg = handler.obtainMessage();

        if (roadPointInfo.isRoadSetError()) {
            msg.arg1 = 3;
        } else {
            msg.arg1 = 2;
        }

        Bundle data = new Bundle();
        data.putString("dialogHandlerMessageName", roadPointInfo.getFailureCause());

        data.putBoolean("dialogHandlerWalkDeny", roadPointInfo.getRoadTypeDeny().isWalkDeny());
        data.putBoolean("dialogHandler4x4Deny", roadPointInfo.getRoadTypeDeny().is4x4Deny());

        msg.setData(data);
        handler.sendMessage(msg);
    }

    public boolean shouldPopScreen() {
        Intent intent = getIntent();
        // False unless the caller set the extra.
        return intent.getBooleanExtra("EXECUTE_POP_SCREEN", false);
    }

    @Override
    public void onProgress(int keyCode) {
        // 4 is the back key
        if (keyCode == 4) {
            // Broadcasts the subclass's secondary text before finishing.
            EventBroadcaster.broadcastSessionId(this.getSecondaryText());
            this.finish();
        }
    }

    /**
     * Starts clazz directly with no host class and the shared state copied; this activity then
     * finishes.
     */
    public void openActivityForClass(Class<?> clazz) {
        this.startActivityWithExtras(clazz, null, null);
    }

    public void showInformationDialog(DialogInterface.OnClickListener onYesListener, int messageId) {
        AlertDialog.Builder alertDialogBuilder = new CustomAlertDialogBuilder(this, R.string.s_information, messageId, onYesListener);
        // Not cancelable, so the dialog closes only through its buttons.
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void showInformationDialogWithTwoListeners(DialogInterface.OnClickListener onYesListener, DialogInterface.OnClickListener onNoListener, int messageId) {
        AlertDialog.Builder alertDialogBuilder = new CustomAlertDialogBuilder(this, R.string.s_information, messageId, onNoListener, onYesListener);
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Used for dialog id 0 (work change); confirming calls cancel2 (the strategy sets work).
     */
    public static DialogInterface.OnClickListener createPublicActionListener(final PlaybackCallback callback) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                callback.cancel2();
            }
        };
    }

    public void openContextMenuForClassWithBundle(Class<?> clazz, Bundle extras) {
        // Every context menu opens through ContextMenuByTypeDialog; clazz travels only as
        // HOST_CLASS_NAME.
        this.startActivityWithExtras(ContextMenuByTypeDialog.class, clazz, extras);
    }

    /**
     * Affects only RouteAction strategies. A null choice falls back to QUICK, and then the action
     * matching the saved route state runs again; for example, state VIA_POINT calls
     * setFavorite(this, true). A state with no case changes only the route type.
     */
    private void applyRouteType(RouteType selectedRouteType) {
        if (strategy != null && strategy instanceof RouteAction) {
            RouteAction routeActionStrategy = (RouteAction) strategy;
            if (selectedRouteType == null) {
                routeActionStrategy.setRouteType(RouteType.QUICK);
            } else {
                routeActionStrategy.setRouteType(selectedRouteType);
            }

            switch (routeActionStrategy.getState()) {
                case START:
                    strategy.onFavoriteChanged(this);
                    break;
                case VIA_POINT:
                    strategy.setFavorite(this, true);
                    break;
                case VIA_AREA:
                    strategy.markAsRead(this, true);
                    break;
                case FINISH:
                    strategy.openDetails(this);
            }
        }
    }

    /**
     * Cancelable confirm dialog under the favorites title: yes runs confirmListener and no only
     * dismisses.
     */
    public AlertDialog createConfirmDialog(int msgId, DialogInterface.OnClickListener confirmListener) {
        AlertDialog.Builder builder = (new AlertDialog.Builder(this)).setMessage(msgId).setTitle(R.string.s_m_favorites).setCancelable(true).setPositiveButton(R.string.s_yes, confirmListener);
        builder = builder.setNegativeButton(R.string.s_no, createDismissListener());
        return builder.create();
    }

    /**
     * Used for dialog id 1 (home change); confirming calls finish2 (the strategy sets home).
     */
    public static DialogInterface.OnClickListener createDefaultActionListener(final PlaybackCallback callback) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                callback.finish2();
            }
        };
    }

    public static DialogInterface.OnClickListener createDismissListener() {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Extras are added before startActivityWithState writes the shared state, so a key in extras
     * that matches a shared key is overwritten.
     */
    public void startActivityWithExtras(Class<?> contextClass, Class<?> hostClass, Bundle extras) {
        Intent intent = new Intent(this, contextClass);
        String debugId = "openActivity";
        intent.putExtra("CONTEXT_MENU_DEBUG_ID", debugId);
        if (extras != null) {
            intent.putExtras(extras);
        }

        startActivityWithState(intent, hostClass);
    }

    public void startActivityWithIntent(Intent intent) {
        startActivityWithState(intent, null);
    }

    /**
     * Copies every shared field and the strategy's arguments into intent, starts it with a slide
     * transition and finishes this activity, so the screens replace each other rather than stack.
     * strategyType must be non-null here because its toString is called.
     */
    public void startActivityWithState(Intent intent, Class<?> hostClass) {
        intent.putExtra("FAVORITE_NAME", favoriteName);
        intent.putExtra("FAVORITE_NEW", isNewFavorite);
        intent.putExtra("SEGMENT_INFO", segmentInfo);
        intent.putExtra("NAVIGATION_INFO", navigationInfo);
        intent.putExtra("ROUTE_POINTS_DISTANCE_DATA", routeDistances);
        intent.putExtra("CONTEXT_MENU_STRATEGY", strategyType.toString());

        if (strategy != null) {
            // Strategy arguments are added after the shared fields, so they win on a clashing key;
            // IS_HOME and IS_WORK are written after them.
            intent.putExtras(strategy.createArguments());
        }

        intent.putExtra("IS_HOME", isHome);
        intent.putExtra("IS_WORK", isWork);
        intent.addFlags(33554432);
        if (hostClass != null) {
            intent.putExtra("HOST_CLASS_NAME", hostClass.getName());
        }

        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        finish();
    }

    public boolean shouldExecuteBackToMap() {
        Intent intent = this.getIntent();
        String EXECUTE_BACK_TO_MAP = "EXECUTE_BACK_TO_MAP";
        // False unless the caller set the extra.
        return intent.getBooleanExtra(EXECUTE_BACK_TO_MAP, false);
    }

    /**
     * finish2, onWorkNotExists, onHomeNotExists and cancel2 each run one strategy action. They set result 1234 only
     * when a strategy exists, but always finish.
     */
    @Override
    public void finish2() {
        if (strategy != null) {
            strategy.undoLastAction();
            setResult(1234);
        }
        finish();
    }


    @Override
    public void onWorkNotExists() {
        if (strategy != null) {
            strategy.showOnMap();
            setResult(1234);
        }
        finish();
    }

    @Override
    public void onHomeNotExists() {
        if (strategy != null) {
            strategy.onClick();
            setResult(1234);
        }
        finish();
    }

    @Override
    public void onHomeExists() {
        // Posts arg1 1 so DialogHandler shows the home-change confirm dialog on the handler's
        // thread.
        Message msg = new Message();
        msg.arg1 = 1;
        handler.sendMessage(msg);
    }

    @Override
    public void cancel2() {
        if (strategy != null) {
            strategy.releaseResources();
            setResult(1234);
        }
        finish();
    }

    @Override
    public void onWorkExists() {
        // Posts arg1 0 so DialogHandler shows the work-change confirm dialog.
        Message msg = new Message();
        msg.arg1 = 0;
        handler.sendMessage(msg);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saves the RouteAction state by enum name for onCreateWithLayout to restore.
        if (strategy instanceof RouteAction) {
            savedInstanceState.putString("lastCmd", ((RouteAction) strategy).getState().name());
        }

        // keep the saved state from being empty
        if (savedInstanceState.isEmpty()) {
            savedInstanceState.putBoolean("bug:fix", true);
        }

        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Only reports the segment's country code and decimal longitude and latitude through the
     * analytics wrapper's onUseFromSearch; it stores nothing itself.
     */
    public void saveLocationAsFavorite() {
        AppBase
                .getAppComponent()
                .getAnalyticsWrapper().onUseFromSearch(segmentInfo.getCountryCode(), segmentInfo.getLongtitudeDec(), segmentInfo.getLatitudeDec());
    }

    @Override
    public void onStart() {
        // Clears StartAsGpsPending on every start. When the strategy is available it also posts an
        // AutoMapaStateEvent and, if the user is navigating, schedules an AutoMapa update.
        super.onStart();
        EventBus2.getInstance().post(new StartAsGpsPending(false));
        if (strategy != null && strategy.isAvailable()) {
            boolean inBackground = GpsStateAwareApplication.getAutoMapa().isUserNavigating();
            EventBus2.getInstance().post(new AutoMapaStateEvent());
            if (inBackground) {
                AutoMapaJob.scheduleAutoMapaUpdate(true);
            }
        }
    }

    @Override
    public void onStop() {
        // Turns the toggle off and, while a GPS coordinate request is still busy, posts
        // StartAsGpsPending(true).
        EventBus2.getInstance().post(new NativeAutoMapaToggle(false));
        if (isGpsRestartNeeded()) {
            EventBus2.getInstance().post(new StartAsGpsPending(true));
        }

        super.onStop();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 0:
                dialog = this.createConfirmDialog(R.string.s_work_change_warning, createPublicActionListener(this));
                break;
            case 1:
                dialog = this.createConfirmDialog(R.string.s_home_change_warning, createDefaultActionListener(this));
        }

        return dialog;
    }

    public final void showErrorMessage(String errorMessage) {
        // The error dialog's button finishes the activity.
        AlertDialog.Builder builder = new ErrorDialogBuilder(this, R.string.s_error, errorMessage, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                BaseContextMenuDialog.this.finish();
            }
        });
        // Nothing is shown once the activity is already finishing.
        if (!isFinishing()) {
            AlertDialog dialog = builder.create();
            dialog.show();
        }

    }

    /**
     * The previous chooser fragment is dismissed before a new one is shown under the same tag, so
     * at most one stays open.
     */
    public void showRouteTypeDialog(String dialogMessage, RoadTypeDeny roadTypeDeny) {
        if (this.routeTypeDialog != null) {
            this.routeTypeDialog.dismiss();
        }

        this.routeTypeDialog = new RouteTypeDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", dialogMessage);
        args.putBoolean("walk", roadTypeDeny.isWalkDeny());
        args.putBoolean("_4x4", roadTypeDeny.is4x4Deny());
        this.routeTypeDialog.setArguments(args);
        String tag = "routeTypeDialogAlertTag";
        this.routeTypeDialog.show(getSupportFragmentManager(), tag);
    }

    // arg1: 0 and 1 show the confirm dialogs, 2 shows an error, 3 offers another route type
    public class DialogHandler extends Handler {

        /**
         * Any other arg1 value is ignored. A Handler built without a Looper binds to the creating
         * thread, which here is the thread running onCreateWithLayout.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    showDialog(0);
                    break;
                case 1:
                    showDialog(1);
                    break;
                case 2:
                    showErrorMessage(msg.getData().getString("dialogHandlerMessageName"));
                    break;
                case 3:
                    // Missing flags default to false, meaning nothing is denied.
                    boolean walkDeny = msg.getData().getBoolean("dialogHandlerWalkDeny", false);
                    boolean _4x4Deny = msg.getData().getBoolean("dialogHandler4x4Deny", false);
                    RoadTypeDeny roadTypeDeny = new RoadTypeDeny(walkDeny, _4x4Deny);
                    String s = msg.getData().getString("dialogHandlerMessageName");
                    showRouteTypeDialog(s, roadTypeDeny);
                    break;
            }
        }
    }

    /**
     * Hidden when either coordinate string is null or empty; otherwise it shows latitude then
     * longitude separated by a space, for example "52.1 21.0".
     */
    private void updateBottomInfo() {
        if (bottomInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(segmentInfo.getLongtitude()) || TextUtils.isEmpty(segmentInfo.getLatitude())) {
            bottomInfo.setVisibility(View.GONE);
        } else {
            bottomInfo.setText(segmentInfo.getLatitude() + " " + segmentInfo.getLongtitude());
            bottomInfo.setVisibility(View.VISIBLE);
        }
    }
}
