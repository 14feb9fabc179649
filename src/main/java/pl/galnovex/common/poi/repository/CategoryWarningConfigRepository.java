/*
 * Runs native warning tasks on a background thread and reports their outcome to a listener on the
 * thread that set the repository up. Public request methods pack an action and its arguments into
 * a Bundle and pass it to sendAction, which posts it to a HandlerThread. On that thread,
 * handleMessage can post a "before" message, then runs the matching task on NativeTaskExecutor and
 * waits for it, then posts an "after" message with the result. MainThreadCallback turns these two
 * messages into listener calls. Once a close or save request has been sent, isBlocked makes
 * sendAction drop every later request until initialize runs again.
 */
package pl.galnovex.common.poi.repository;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.Serializable;

import pl.galnovex.common.jni.poi.CategoryWarningDialogState;
import pl.galnovex.common.jni.poi.CategoryWarningResult;
import pl.galnovex.common.jni.poi.CategoryWarningSettings;
import pl.galnovex.common.map.task.NativeTaskExecutor;

import unnamed.AddToHandysTask;
import unnamed.CategoryWarningListener;
import unnamed.CategoryWarningTask;
import unnamed.ClassTag;
import unnamed.AbstractNativeTask;
import unnamed.PoiCategoryTask;
import unnamed.SaveSettingsTask;
import unnamed.SaveWarningsTask;

public class CategoryWarningConfigRepository implements Serializable, Handler.Callback {

    /**
     * Bundle keys shared between the request methods, which write them, and handleMessage, which
     * reads them back.
     */
    private static final String BUNDLE_ACTION_KEY = "BUNDLE_ACTION_KEY";
    private static final String BUNDLE_PRE_POST_EXECUTE_KEY = "BUNDLE_PRE_POST_EXECUTE_KEY";
    private static final String BUNDLE_POSITION_KEY = "BUNDLE_POSITION_KEY";
    private static final String BUNDLE_SETTINGS_KEY = "BUNDLE_SETTINGS_KEY";

    /**
     * Also used as the name of the background HandlerThread.
     */
    private final String LOG_TAG = ClassTag.of(CategoryWarningConfigRepository.class);
    private HandlerThread handlerThread;
    private Handler backgroundHandler;
    private MainThreadCallback MainHandlerCallback;
    private Handler mainHandler;
    /**
     * Set by the close and save requests right after they are sent, so the closing request itself
     * still gets through. Cleared only by initialize.
     */
    private boolean isBlocked;
    /**
     * Set by showItem before its request is posted. It is cleared only after a SHOW_ITEM task
     * completes; if the task throws, the flag stays true.
     */
    private volatile boolean isOnShowTaskInProgress = false;

    /**
     * Starts the background thread at once. Because initialize binds mainHandler to the calling
     * thread's Looper, the constructor must run on a thread that has a Looper.
     */
    public CategoryWarningConfigRepository(CategoryWarningListener listener) {
        initialize(listener);
    }

    public void showItem(int selectedCategoryID, CategoryWarningSettings settings) {
        synchronized (this) {
            // Set before sendAction is called, so the flag becomes true even when isBlocked makes
            // sendAction drop the request.
            isOnShowTaskInProgress = true;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_POSITION_KEY, selectedCategoryID);
        bundle.putSerializable(BUNDLE_SETTINGS_KEY, settings);
        sendAction(bundle, CategoriesWarningsActions.SHOW_ITEM, true);
    }

    public void closeWarningsPage() {
        Bundle bundle = new Bundle();
        sendAction(bundle, CategoriesWarningsActions.CLOSE_WARNINGS_PAGE, true);
        isBlocked = true;
    }

    /**
     * No settings are put in the Bundle, so handleMessage reads null for them; PoiCategoryTask
     * takes only the ID.
     */
    public void getInfoForSelectedCategory(int selectedCategoryID) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_POSITION_KEY, selectedCategoryID);
        sendAction(bundle, CategoriesWarningsActions.GET_INFO_FOR_SELECTED_CATEGORY, true);
    }

    public void stopThread() {
        // Quitting the Looper discards any messages still queued, so requests that are pending but
        // not yet run never produce callbacks.
        handlerThread.quit();
    }

    /**
     * Runs on mainHandler's thread. Message 1 is the before-task notice and becomes
     * onWarningDismissed. Message 2 carries the result and becomes onWarningResult, always with -1
     * as the last argument, followed by onWarningConfirmed. An exception thrown by the listener is
     * swallowed and reported as unhandled.
     */
    public class MainThreadCallback implements Handler.Callback {

        public final CategoryWarningListener listener;

        public MainThreadCallback(CategoryWarningListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean handleMessage(Message msg) {
            ActionResultMessage message = (ActionResultMessage) msg.obj;
            try {
                switch (msg.what) {
                    case 1:
                        listener.onWarningDismissed(message.getAction());
                        return true;
                    case 2:
                        listener.onWarningResult(message.getAction(), message.getResult(), message.getDialogState(), -1);
                        listener.onWarningConfirmed(message.getAction());
                        return true;
                    default:
                        return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Carries an action, its result and an optional dialog state from the background thread to the
     * main handler.
     */
    public class ActionResultMessage {
        public CategoriesWarningsActions action;
        public Object result;
        public CategoryWarningDialogState dialogState;

        public ActionResultMessage(CategoriesWarningsActions action, Object result, CategoryWarningDialogState dialogState) {
            this.action = action;
            this.result = result;
            this.dialogState = dialogState;
        }

        public CategoryWarningDialogState getDialogState() {
            return dialogState;
        }

        public Object getResult() {
            return result;
        }

        public CategoriesWarningsActions getAction() {
            return action;
        }
    }

    /**
     * Runs on the background thread, and its messages are handled one at a time in the order they
     * were posted. Every message is read from its Bundle regardless of its what code.
     */
    @Override
    public boolean handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        CategoriesWarningsActions action = (CategoriesWarningsActions) bundle.getSerializable(BUNDLE_ACTION_KEY);
        boolean prePostExecute = bundle.getBoolean(BUNDLE_PRE_POST_EXECUTE_KEY);
        // Bundle fills in missing keys: getInt returns 0 and getSerializable returns null. For
        // example, SAVE_SETTINGS_AND_CLOSE carries no position, so itemIndex reads 0.
        int itemIndex = bundle.getInt(BUNDLE_POSITION_KEY);
        CategoryWarningSettings settings = (CategoryWarningSettings) bundle.getSerializable(BUNDLE_SETTINGS_KEY);

        // Posted before the task runs, so the listener is told of the request before the result
        // arrives.
        if (prePostExecute) {
            Message actionMsg = mainHandler.obtainMessage(1);
            actionMsg.obj = new ActionResultMessage(action, null, null);
            mainHandler.sendMessage(actionMsg);
        }

        AbstractNativeTask task = null;
        Object result = null;
        try {
            boolean isShowTask = false;
            // Only five actions create a task. Any other action, such as GET_SCALES, leaves both
            // task and result null but still sends both notices when prePostExecute is set.
            switch (action) {
                case ADD_TO_HANDYS:
                    task = new AddToHandysTask(itemIndex, settings);
                    break;
                case SHOW_ITEM:
                    task = new CategoryWarningTask(itemIndex, settings);
                    isShowTask = true;
                    break;
                case GET_INFO_FOR_SELECTED_CATEGORY:
                    task = new PoiCategoryTask(itemIndex);
                    break;
                case SAVE_SETTINGS_AND_CLOSE:
                    task = new SaveSettingsTask(settings);
                    break;
                case CLOSE_WARNINGS_PAGE:
                    task = new SaveWarningsTask();
                    break;
            }
            if (task != null) {
                // get() blocks this thread until the native task completes, so a later request
                // cannot start before this one finishes.
                NativeTaskExecutor.getInstance().submit(task).get();
                result = task.getResult();
                if (isShowTask) {
                    synchronized (this) {
                        isOnShowTaskInProgress = false;
                    }
                }
            }
        } catch (Exception e) {
            // Ignore this exceptions
        }

        if (prePostExecute) {
            Message actionMsg = mainHandler.obtainMessage(2);
            // A CategoryWarningResult is unpacked into its list and dialog state. Any other result
            // is passed on as it is, with a null dialog state.
            if (result instanceof CategoryWarningResult) {
                CategoryWarningResult resultMessage = (CategoryWarningResult) result;
                actionMsg.obj = new ActionResultMessage(action, resultMessage.getList(), resultMessage.getDialogState());
            } else {
                actionMsg.obj = new ActionResultMessage(action, result, null);
            }
            mainHandler.sendMessage(actionMsg);
        }
        return true;
    }

    /**
     * Every call starts a new HandlerThread, replaces both handlers and clears isBlocked, so
     * calling it again reopens a repository that was closed or saved.
     */
    public void initialize(CategoryWarningListener listener) {
        isBlocked = false;
        handlerThread = new HandlerThread(LOG_TAG);
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper(), this);
        MainHandlerCallback = new MainThreadCallback(listener);
        mainHandler = new Handler(MainHandlerCallback);
    }

    /**
     * Uses the same action as saveSettingsAndClose but with prePostExecute false, so the listener
     * gets no callbacks for it.
     */
    public void saveSettings(CategoryWarningSettings settings) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_SETTINGS_KEY, settings);
        sendAction(bundle, CategoriesWarningsActions.SAVE_SETTINGS_AND_CLOSE, false);
        isBlocked = true;
    }

    /**
     * The caller's Bundle is changed in place. Every request uses what code 1, and handleMessage
     * tells actions apart by the serialized action key alone.
     */
    public void sendAction(Bundle bundle, CategoriesWarningsActions action, boolean prePostExecute) {
        if (isBlocked) {
            return;
        }
        bundle.putSerializable(BUNDLE_ACTION_KEY, action);
        bundle.putBoolean(BUNDLE_PRE_POST_EXECUTE_KEY, prePostExecute);
        Message message = backgroundHandler.obtainMessage(1);
        message.setData(bundle);
        backgroundHandler.sendMessage(message);
    }

    public void saveSettingsAndClose(CategoryWarningSettings settings) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_SETTINGS_KEY, settings);
        sendAction(bundle, CategoriesWarningsActions.SAVE_SETTINGS_AND_CLOSE, true);
        isBlocked = true;
    }

    public void addToHandys(int selectedCategoryID, CategoryWarningSettings settings) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_POSITION_KEY, selectedCategoryID);
        bundle.putSerializable(BUNDLE_SETTINGS_KEY, settings);
        sendAction(bundle, CategoriesWarningsActions.ADD_TO_HANDYS, true);
    }
}
