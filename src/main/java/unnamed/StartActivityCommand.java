/*
 * Wraps a Context and an Intent as a conditional action that asks for an activity start instead of
 * starting it directly. Once the condition holds, onConditionMet resolves the target activity
 * class. It then broadcasts the runOnlyOneActivityAction intent carrying that class name, the
 * original extras and a flag marking the run-only-one dialog. getUniqueKey, equals and toString
 * all read the intent's explicit component.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;
import pl.galnovex.common.util.PrefKeys;
import kotlin.jvm.functions.Function0;

public class StartActivityCommand extends ConditionalAction {

    public Context context;
    public Intent intent;

    public StartActivityCommand(Context context, Intent intent) {
        this(context, intent, null);
    }

    public StartActivityCommand(Context context,
                         Intent intent,
                         Function0<Boolean> condition) {
        // A null condition becomes one that always returns true, so the action is never blocked.
        super(condition != null ? condition : (Function0<Boolean>) () -> true);
        this.context = context;
        this.intent = intent;
    }

    public boolean hasNoIntent() {
        return this.intent == null;
    }

    public boolean isDialog() {
        return false;
    }

    public boolean isForced() {
        return false;
    }

    /**
     * Broadcasts a request to start the resolved activity, carrying the intent's extras.
     */
    @Override
    public void onConditionMet() {
        // The class is resolved through the application context's package manager, not through the
        // stored context.
        String className = intent.resolveActivity(AppBase.getAppCtx().getPackageManager()).getClassName();


        Bundle extras = intent.getExtras();

        Intent runOnlyOneActivityIntent = new Intent(PrefKeys.IntentActions.runOnlyOneActivityAction);
        runOnlyOneActivityIntent.putExtra(PrefKeys.IntentExtras.runActivityClassName, className);
        // Extras are copied only when present, after the class-name extra has been set.
        if (extras != null) {
            runOnlyOneActivityIntent.putExtras(extras);
        }
        runOnlyOneActivityIntent.putExtra(PrefKeys.IntentExtras.runOnlyOneDialogExtra, true);

        // The stored context sends the broadcast, so a receiver for that action carries out the
        // actual start.
        context.sendBroadcast(runOnlyOneActivityIntent);
    }

    public String getUniqueKey() {
        return OnlyOneDialog.getWrappedTarget(getClassName2(), getIntent());
    }

    public String getClassName2() {
        // Needs an intent with an explicit component; getComponent is null for implicit intents.
        return intent.getComponent().getClassName();
    }

    public Intent getIntent() {
        return intent;
    }

    public void clear() {
        //nothing needed to be done
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof StartActivityCommand)) {
            return false;
        }
        StartActivityCommand other = (StartActivityCommand) obj;
        // Two commands match when their components match. Extras are compared only when this
        // command's intent has any.
        boolean eql = this.intent.getComponent().equals(other.intent.getComponent());

        if (eql && this.intent.getExtras() != null) {
            eql = this.intent.getExtras().equals(other.intent.getExtras());
        }

        return eql;
    }


    @Override
    public String toString() {
        String className = "";

        // For wrapper activities, the real target's class name is read from the nested
        // WRAPPED_EXTRAS bundle and shown in parentheses.
        if (getClassName2().contains("OnlyOneDialogFragmentWrapper") || getClassName2().contains(AMFlutterOnlyOneFragmentActivity.class.getName())) {
            String target = intent.getBundleExtra("WRAPPED_EXTRAS").getString(PrefKeys.IntentExtras.runActivityClassName);
            className = " "+ "(" + target + ")";
        }

        return "StartActivityCommand{" + getClassName2() + className + "}";
    }
}
