package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's dialog requests: dialogs asked for by native code (getDays, shown by the activities)
 * and by the Flutter pages (getMonths), and the answers the Flutter dialog channel sends back by
 * dialog id (check, yes, no, hide), which run the shown dialog's callbacks.
 */
public class DialogQueue implements DateSelectionListener {
    private final PublishSubject<DialogEntity> requests = PublishSubject.create();
    private final PublishSubject<DialogEntity> flutterRequests = PublishSubject.create();
    private final Map<Integer, DialogEntity> shown = new ConcurrentHashMap<>();

    @Override
    public Observable<DialogEntity> getDays() {
        return requests;
    }

    @Override
    public Observable<DialogEntity> getMonths() {
        return flutterRequests;
    }

    /** The check box of a shown dialog was ticked. */
    @Override
    public void onYearSelected(int dialogId) {
        DialogEntity dialog = shown.get(dialogId);
        if (dialog != null) {
            dialog.getMethodOnCheck().invoke();
        }
    }

    /** Yes on a shown dialog. */
    @Override
    public void onMonthAdded(int dialogId) {
        DialogEntity dialog = shown.remove(dialogId);
        if (dialog != null) {
            dialog.getMethodYes().invoke();
        }
    }

    /** No on a shown dialog. */
    @Override
    public void onMonthSelected(int dialogId) {
        DialogEntity dialog = shown.remove(dialogId);
        if (dialog != null) {
            dialog.getMethodNo().invoke();
        }
    }

    /** A shown dialog was hidden without an answer. */
    @Override
    public void onMonthRemoved(int dialogId) {
        shown.remove(dialogId);
    }

    /** The dialog is on screen now. */
    @Override
    public void onDaySelected(DialogEntity dialog) {
        shown.put(dialog.getDialogId(), dialog);
        dialog.getMethodOnShow().invoke();
    }

    @Override
    public void onDayAdded(DialogEntity dialog) {
        shown.put(dialog.getDialogId(), dialog);
    }

    /** Asks for the dialog to be shown. */
    @Override
    public void onDayUpdated(DialogEntity dialog) {
        requests.onNext(dialog);
    }

    /** A Flutter page asks for the dialog. */
    @Override
    public void onDayRemoved(DialogEntity dialog) {
        flutterRequests.onNext(dialog);
    }

    /** One more try to show a dialog that could not be shown yet. */
    @Override
    public void onRangeChanged(DialogEntity dialog) {
        dialog.setTryToShowCount(dialog.getTryToShowCount() + 1);
    }
}
