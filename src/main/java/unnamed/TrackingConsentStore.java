/*
 * Keeps the tracking-consent flag in a BehaviorSubject so subscribers see the current value, and
 * persists it in default preferences under allowTrackingKey. The constructor seeds the subject
 * with true, then loads the stored value (true if absent). setAllowed emits only when the value
 * changes and saves only when asked.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingConsentStore {

    @NotNull
    public static final String allowTrackingKey = "ALLOW_TRACKING_SETTINGS_KEY";

    @NotNull
    public final PreferenceStore4 sharedPreferences;

    @NotNull
    public final BehaviorSubject<Boolean> allowTrackingSubject;

    public static final Companion Companion = new TrackingConsentStore.Companion((DefaultConstructorMarker)null);
    public TrackingConsentStore(@NotNull PreferenceStore4 sharedPreferences) {
      super();
      Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
      this.sharedPreferences = sharedPreferences;
      BehaviorSubject subject = BehaviorSubject.createDefault(true);
      Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
      this.allowTrackingSubject = subject;
      // Passing false skips the write, since the value has just been read from the same store.
      this.setAllowed(sharedPreferences.getDefaultPreferences().getBoolean(allowTrackingKey, true), false);
   }

    public final boolean isAllowed() {
        return (Boolean)this.allowTrackingSubject.getValue();
    }

    public final void saveSetting() {
      this.sharedPreferences.putValue(allowTrackingKey, this.allowTrackingSubject.getValue());
   }

    /**
     * When saveSetting is true, the subject's current value is written even if nothing changed.
     */
    public final void setAllowed(boolean allowTrackingSubject, boolean saveSetting) {
      if (!Intrinsics.areEqual(allowTrackingSubject, this.allowTrackingSubject.getValue())) {
         this.allowTrackingSubject.onNext(allowTrackingSubject);
      }

      if (saveSetting) {
         this.saveSetting();
      }

   }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
