/*
 * An immutable event that carries one EventCode for the invitation screen. Events are built
 * through the nested factory, whose omit, done and shareLink shortcuts each call create. The
 * static helpers on the outer class route through the single shared FACTORY instance.
 * SEND_INVITATION and SEND_UNASSIGNED_INVITATION have no shortcut and can only be made through
 * create or the constructor.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.invitation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class InvitationEvent {
    public final EventCode eventCode;

    public enum EventCode {
        DONE,
        SEND_INVITATION,
        SEND_UNASSIGNED_INVITATION,
        OMIT,
        SHARE_INVITATION_LINK
    }

    public final EventCode getEventCode() {
        return eventCode;
    }

    public InvitationEvent(EventCode eventCode) {
        // A null code is rejected at construction with a Kotlin null-parameter exception, so
        // eventCode is never null afterwards.
        Intrinsics.checkNotNullParameter(eventCode, "eventCode");
        this.eventCode = eventCode;
    }

    public static final InvitationEventFactory FACTORY = new InvitationEventFactory(null);
    public static final class InvitationEventFactory {
        /* synthetic */ public InvitationEventFactory(DefaultConstructorMarker marker0) {
            // This marker constructor ignores its argument and delegates to the no-argument
            // constructor. FACTORY is built through it by passing null.
            this();
        }
        public InvitationEventFactory() {
        }

        /**
         * Each call returns a new instance, so events are compared by identity unless the caller
         * compares eventCode.
         */
        public final InvitationEvent create(EventCode eventCode) {
            return new InvitationEvent(eventCode);
        }

        public final InvitationEvent omit() {
            return create(EventCode.OMIT);
        }

        public final InvitationEvent done() {
            return create(EventCode.DONE);
        }

        public final InvitationEvent shareLink() {
            return create(EventCode.SHARE_INVITATION_LINK);
        }
    }
    public static final InvitationEvent omit() {
        return FACTORY.omit();
    }

    public static final InvitationEvent shareLink() {
        return FACTORY.shareLink();
    }

    public static final InvitationEvent done() {
        return FACTORY.done();
    }
}
