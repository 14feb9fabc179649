package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Collects Intents bottom to top: index 0 becomes the task root and the last entry is the visible
 * activity.
 */
public final class TaskStackBuilder implements Iterable<Intent> {
    public final ArrayList<Intent> intents = new ArrayList<>();
    public final Context context;

    public interface IntentProvider {
        Intent getIntent();
    }

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    /**
     * Return a new TaskStackBuilder for launching a fresh task stack consisting
     * of a series of activities.
     *
     * @param context The context that will launch the new task stack
     * @return a new TaskStackBuilder
     */
    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(context);
    }


    /**
     * Add a new Intent to the task stack. The most recently added Intents will correspond
     * to the foremost activities in the new task.
     *
     * @param nextIntent the new Intent to add
     * @return This TaskStackBuilder for method chaining
     */
    public TaskStackBuilder addNextIntent(Intent nextIntent) {
        intents.add(nextIntent);
        return this;
    }

    /**
     * Add the parent chain of the given activity to the task stack builder, followed
     * by its parent Intent. An activity that is an IntentProvider is asked for the
     * parent first.
     *
     * @param sourceActivity The source Activity to add parents for
     * @return This TaskStackBuilder for method chaining.
     */
    public TaskStackBuilder addParentStack(Activity sourceActivity) {
        Intent parent = null;
        if (sourceActivity instanceof IntentProvider) {
            // The activity implements IntentProvider, query for that first
            parent = ((IntentProvider) sourceActivity).getIntent();
        }
        // Fall back to the parent declared for the activity when the provider returns none.
        if (parent == null) {
            parent = ParentActivityResolver.getParentActivityIntent(sourceActivity);
        }
        if (parent != null) {
            ComponentName target = parent.getComponent();
            // An implicit parent Intent has no component, so resolve one to look up its own
            // ancestors.
            if (target == null) {
                target = parent.resolveActivity(context.getPackageManager());
            }
            // Ancestors go in before the parent itself, so the parent ends up above its chain.
            addParentHierarchy(target);
            addNextIntent(parent);
        }
        return this;
    }

    public void startActivities() {
        startActivities(null);
    }

    /**
     * Start all of the activities composed in this TaskStackBuilder.
     * The first Intent is launched as a new, cleared task on top of home. If the
     * activities cannot be started together, only the topmost Intent is started
     * as a new task.
     *
     * @param options Additional options for how the Activity should be started. See {@link
     *                android.content.Context#startActivity(Intent, Bundle)}
     *                for more details.
     */
    public void startActivities(Bundle options) {
        if (intents.isEmpty()) {
            throw new IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot startActivities");
        }

        // Copy the first Intent before flagging it, so the Intent held in the list is left
        // unchanged.
        Intent[] intentArray = intents.toArray(new Intent[0]);
        intentArray[0] = new Intent(intentArray[0]).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // If the batch launch fails, start only the topmost Intent; NEW_TASK lets a non-Activity
        // context launch it.
        if (!ActivityCompatBase.startActivities(context, intentArray, options)) {
            Intent topIntent = new Intent(intentArray[intentArray.length - 1]);
            topIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(topIntent);
        }
    }

    /**
     * Add the parent chain of the given activity to the task stack builder,
     * oldest ancestor first.
     *
     * @param sourceActivityName The source Activity to add parents for
     * @return This TaskStackBuilder for method chaining.
     */
    public TaskStackBuilder addParentHierarchy(ComponentName sourceActivityName) {
        // Every ancestor goes in at the same index, which pushes newer ones up. For C whose parent
        // is B, and B's parent A, this appends [A, B].
        int insertAt = intents.size();
        try {
            Intent parent = ParentActivityResolver.getParentActivityIntent(context, sourceActivityName);
            while (parent != null) {
                intents.add(insertAt, parent);
                parent = ParentActivityResolver.getParentActivityIntent(context, parent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Intents inserted before the failure stay in the list when the exception is thrown.
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /**
     * @return An iterator over the intents added so far.
     */
    @Override
    @Deprecated
    public Iterator<Intent> iterator() {
        // Iterates the live list, so removing through this iterator changes the stack.
        return intents.iterator();
    }
}
