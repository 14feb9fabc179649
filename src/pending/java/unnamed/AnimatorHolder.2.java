package unnamed;

import android.animation.Animator;

public abstract class AnimatorHolder extends AnimatedViewBase {
   public Animator animator;
   public boolean cancelled;

   public AnimatorHolder(ViewStateHolder holder) {
      super(holder);
   }

   public void cancel() {
      if(this.animator != null) {
         // The flag is set before cancel() because Animator.cancel() calls onAnimationEnd
         // synchronously, and shouldHandleEnd must see it there.
         this.cancelled = true;
         this.animator.cancel();
         this.animator = null;
      }

   }

   public void replaceListener(Animator.AnimatorListener listener) {
      // Requires a non-null animator. After cancel() it is null and this call would throw.
      this.animator.removeAllListeners();
      this.animator.addListener(listener);
   }

   public boolean shouldHandleEnd() {
      // Consumes the flag, so only the first end after a cancel is ignored.
      if(this.cancelled) {
         this.cancelled = false;
         return false;
      } else {
         return true;
      }
   }
}
