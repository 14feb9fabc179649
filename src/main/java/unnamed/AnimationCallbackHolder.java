/*
 * Adapts Animatable2's callback interface to an abstract class. Subclasses override onStart and
 * onEnd, and getCallback builds one anonymous AnimationCallback that forwards both events to them.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimationCallbackHolder {
   public Animatable2.AnimationCallback callback;
 
    public void onEnd(Drawable animatable) {
    }
 
    public void onStart(Drawable animatable) {
    }
 
    public Animatable2.AnimationCallback getCallback() {
        // The callback is built only on the first call. Later calls return the stored instance
        // unless something has replaced the public field.
        if (this.callback == null) {
            this.callback = new Animatable2.AnimationCallback() {
               @Override
               public void onAnimationEnd(Drawable animatable) {
                AnimationCallbackHolder.this.onEnd(animatable);
               }
    
               @Override
               public void onAnimationStart(Drawable animatable) {
                AnimationCallbackHolder.this.onStart(animatable);
               }
            };
        }
        return this.callback;
    }
 }
