/*
 * Represents the outcome of a via-point rule as one of three cases: two stateless singletons and
 * one case that carries the index of the via point. The Companion turns a ViaPointState into the
 * matching outcome, and that mapping is the only place shown where the dialog case is built.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RuleOutcome {
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final class Skip extends RuleOutcome {
        public static final Skip INSTANCE = new Skip();

        public Skip() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Block extends RuleOutcome {
        public static final Block INSTANCE = new Block();

        public Block() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ShowRemoveViaDialog extends RuleOutcome {
        /**
         * Copied from the Reached state's index when built by fromRuleResult.
         */
        public final int currentViaIndex;

        /**
         * Equality depends only on currentViaIndex, so two dialogs for the same index are equal;
         * hashCode uses the same field, which keeps the two consistent.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowRemoveViaDialog)) {
                return false;
            }
            ShowRemoveViaDialog showRemoveViaDialog = (ShowRemoveViaDialog) other;
            return this.currentViaIndex == showRemoveViaDialog.currentViaIndex;
        }

        public final int getCurrentViaIndex() {
            return this.currentViaIndex;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.currentViaIndex);
        }

        @Override
        public String toString() {
            return "ShowRemoveViaDialog(currentViaIndex=" + this.currentViaIndex + ")";
        }

        public ShowRemoveViaDialog(int i) {
            super((DefaultConstructorMarker) null);
            this.currentViaIndex = i;
        }
    }

    public RuleOutcome() {
    }

    /**
     * The marker parameter is always passed as null and only sends the call on to the no-argument
     * constructor.
     */
    public RuleOutcome(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Unchanged maps to Skip and Left to Block. Reached maps to a dialog for its index.
         */
        public final RuleOutcome fromRuleResult(ViaPointState viaPointState) {
            Intrinsics.checkNotNullParameter(viaPointState, "ruleResult");
            // Unchanged and Left are matched with areEqual against their singletons, while Reached
            // carries data and is matched by type. For example, Reached with index 2 yields
            // ShowRemoveViaDialog(2).
            if (Intrinsics.areEqual(viaPointState, ViaPointState.Unchanged.INSTANCE)) {
                return Skip.INSTANCE;
            }
            if (viaPointState instanceof ViaPointState.Reached) {
                return new ShowRemoveViaDialog(((ViaPointState.Reached) viaPointState).getIndex());
            }
            if (Intrinsics.areEqual(viaPointState, ViaPointState.Left.INSTANCE)) {
                return Block.INSTANCE;
            }
            // Any ViaPointState other than these three throws instead of returning a default.
            throw new NoWhenBranchMatchedException();
        }
    }
}
