/*
 * Turns animator resources into per-property motion specs. Each ObjectAnimator contributes its
 * PropertyValuesHolders and an AnimationTiming, both keyed by property name, and createAnimator
 * later rebuilds an ObjectAnimator for a target from those two maps. Loading runs from resource ID
 * through AnimatorInflater to fromAnimators and then addAnimator, unpacking an AnimatorSet one
 * level into its children. equals, hashCode and toString look only at the timings map.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.util.Property;

import java.util.ArrayList;
import java.util.List;

public class MotionSpec {
    /**
     * Timing per property name. equals, hashCode, toString and getTotalDuration read only this
     * map.
     */
    public final MapSource<String, AnimationTiming> timings = new MapSource<>();
    /**
     * Holders per property name. getPropertyValues hands out clones, never these stored arrays.
     */
    public final MapSource<String, PropertyValuesHolder[]> propertyValues = new MapSource<>();

    public static MotionSpec fromResource(Context context, int id) {
        // Any exception during inflation or conversion is logged with the hex resource ID and
        // turns into null. That includes a child that is not an ObjectAnimator, so one bad child
        // discards the whole spec.
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);
            if (animator instanceof AnimatorSet) {
                // Only direct children are used. A nested AnimatorSet among them fails
                // addAnimator, and the load returns null through the catch below.
                return fromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            if (animator != null) {
                List<Animator> animators = new ArrayList<>();
                animators.add(animator);
                return fromAnimators(animators);
            }
            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
            return null;
        }
    }

    public static void addAnimator(MotionSpec motionSpec, Animator animator) {
        if (animator instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            // Both maps are keyed by the same property name, and createAnimator relies on that
            // when it reads them back.
            motionSpec.putPropertyValues(objectAnimator.getPropertyName(), objectAnimator.getValues());
            motionSpec.putTiming(objectAnimator.getPropertyName(), AnimationTiming.fromAnimator(objectAnimator));
            return;
        }
        throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + ((Object) animator));
    }

    public static MotionSpec fromAnimators(List<Animator> animators) {
        MotionSpec motionSpec = new MotionSpec();
        int count = animators.size();
        for (int i = 0; i < count; i++) {
            addAnimator(motionSpec, animators.get(i));
        }
        return motionSpec;
    }

    public static MotionSpec fromTypedArray(Context context, TypedArray array, int index) {
        int animId;
        // A missing attribute, or a resource ID of 0, returns null without trying to inflate
        // anything.
        if (!array.hasValue(index) || (animId = array.getResourceId(index, 0)) == 0) {
            return null;
        }
        return fromResource(context, animId);
    }

    public boolean hasTiming(String propertyName) {
        return this.timings.get(propertyName) != null;
    }

    public <T> ObjectAnimator createAnimator(String propertyName, T target, Property<T, ?> property) {
        // Throws IllegalArgumentException if either map lacks propertyName. The animator gets
        // cloned holders, and setProperty makes it drive the given Property on target.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, getPropertyValues(propertyName));
        animator.setProperty(property);
        getTiming(propertyName).apply(animator);
        return animator;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        // Property values are not compared, so two specs with equal timings but different holders
        // are equal.
        return this.timings.equals(((MotionSpec) obj).timings);
    }

    public final PropertyValuesHolder[] cloneHolders(PropertyValuesHolder[] holders) {
        PropertyValuesHolder[] copy = new PropertyValuesHolder[holders.length];
        for (int i = 0; i < holders.length; i++) {
            // Each holder is cloned, so changes a caller makes to the returned holders do not
            // reach the stored ones.
            copy[i] = holders[i].clone();
        }
        return copy;
    }

    @Override
    public int hashCode() {
        return this.timings.hashCode();
    }

    public boolean hasPropertyValues(String propertyName) {
        return this.propertyValues.get(propertyName) != null;
    }

    public PropertyValuesHolder[] getPropertyValues(String propertyName) {
        if (hasPropertyValues(propertyName)) {
            return cloneHolders(this.propertyValues.get(propertyName));
        }
        throw new IllegalArgumentException();
    }

    public void putTiming(String propertyName, AnimationTiming timing) {
        this.timings.put(propertyName, timing);
    }

    @Override
    public String toString() {
        return "\n" + getClass().getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }

    public AnimationTiming getTiming(String propertyName) {
        if (hasTiming(propertyName)) {
            return this.timings.get(propertyName);
        }
        throw new IllegalArgumentException();
    }

    public void putPropertyValues(String propertyName, PropertyValuesHolder[] propertyValuesHolders) {
        this.propertyValues.put(propertyName, propertyValuesHolders);
    }

    /**
     * Returns the latest end time, delay plus duration, across properties rather than a sum.
     * Timings 100+200 and 0+250 give 300, and an empty spec gives 0.
     */
    public long getTotalDuration() {
        long duration = 0;
        int count = this.timings.size();
        for (int i = 0; i < count; i++) {
            AnimationTiming timing = this.timings.valueAt(i);
            duration = Math.max(duration, timing.getDelay() + timing.getDuration());
        }
        return duration;
    }
}
