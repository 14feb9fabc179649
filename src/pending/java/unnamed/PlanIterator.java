/*
 * Contract for stepping through connection plans for an okhttp3 URL: hasNext and getNext move
 * through Plan objects. A plan's connect returns a ConnectResult that holds the plan tried, an
 * optional follow-up plan and an optional error. A result counts as a success only when it carries
 * neither a follow-up plan nor an error. hasNextDefault calls hasNext with a null request when bit
 * 1 of its mask is set.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;

public interface PlanIterator {
    boolean accept(HttpUrl httpUrl);

    ScreenList<Plan> getResult();

    boolean hasNext(Request request);

    boolean isDone();

    Plan getNext() throws IOException;

    ConnectionAddress nextRequest();

    public final class ConnectResult {
        public final Plan plan;
        public final Plan nextPlan;
        public final Throwable throwable;

        /**
         * plan is required and checked for null; nextPlan and throwable may be null.
         */
        public ConnectResult(Plan plan, Plan plan2, Throwable th) {
            Intrinsics.checkNotNullParameter(plan, "plan");
            this.plan = plan;
            this.nextPlan = plan2;
            this.throwable = th;
        }

        public final boolean isSuccess() {
            return this.nextPlan == null && this.throwable == null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConnectResult)) {
                return false;
            }
            ConnectResult connectResult = (ConnectResult) obj;
            if (!Intrinsics.areEqual(this.plan, connectResult.plan)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nextPlan, connectResult.nextPlan)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.throwable, connectResult.throwable)) {
                return false;
            }
            return true;
        }

        public final Plan getPlan() {
            return this.plan;
        }

        public final Plan getNextPlan() {
            return this.nextPlan;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }

        @Override
        public int hashCode() {
            // Combines the fields as (plan * 31 + next) * 31 + error, with null counted as 0. For
            // example, plan hash 1, next hash 2 and no error give (31 + 2) * 31 = 1023.
            int hashCode = this.plan.hashCode() * 31;
            Plan plan = this.nextPlan;
            int i = 0;
            int hashCode2 = (hashCode + (plan == null ? 0 : plan.hashCode())) * 31;
            Throwable th = this.throwable;
            if (th != null) {
                i = th.hashCode();
            }
            return hashCode2 + i;
        }

        /**
         * Returns the same field as getThrowable; getNextPlanOrNull below likewise repeats
         * getNextPlan.
         */
        public final Throwable getError() {
            return this.throwable;
        }

        public final Plan getNextPlanOrNull() {
            return this.nextPlan;
        }

        @Override
        public String toString() {
            return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ')';
        }

        public ConnectResult(Plan plan, Plan plan2, Throwable th, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask bit 2 forces nextPlan to null and bit 4 forces throwable to null, whatever was
            // passed. With i = 6, only the plan is kept. The marker is not read.
            this(plan, (i & 2) != 0 ? null : plan2, (i & 4) != 0 ? null : th);
        }
    }

    public static boolean hasNextDefault(PlanIterator planIterator, Request request, int i, Object obj) {
        // A non-null last argument is refused with UnsupportedOperationException instead of
        // calling hasNext.
        if (obj == null) {
            if ((i & 1) != 0) {
                request = null;
            }
            return planIterator.hasNext(request);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hasNext");
    }

    public interface Plan {
        void cancel();

        ConnectResult connect();

        ConnectResult getResult();

        Plan getNext();

        Request getRequest();

        boolean isReady();
    }
}
