/*
 * Holds a solver goal row as a list of SolverVariable entries, each carrying nine weights in
 * scratchWeights, where a higher index outranks every lower one. Variables join through
 * addVariable, which gives a unit weight at the variable's kind, or through updateFromRow, which
 * folds another row's pivot into this one. The inTempSet flag marks membership and decides whether
 * incoming weights are added to or replace a variable's weights. pickPivot uses the one
 * VariableCursor, repointed at each entry in turn, to pick among entries the caller does not
 * exclude.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;

public class PriorityGoalRow extends ArrayRow {
    public BufferPools system;
    /**
     * Number of live entries in variables; slots at count and beyond are ignored by every loop.
     */
    public int count;
    public VariableCursor cursor;
    /**
     * Scratch buffer used only while reordering variables by id.
     */
    public SolverVariable[] sortedVariables;
    public SolverVariable[] variables;
    public int size;

    public PriorityGoalRow(BufferPools pools) {
        super(pools);
        this.sortedVariables = new SolverVariable[128];
        this.count = 0;
        this.size = 128;
        this.variables = new SolverVariable[128];
        this.cursor = new VariableCursor(this);
        this.system = pools;
    }

    public final void removeVariable(SolverVariable solverVariable) {
        // Linear search by reference. Entries after the match shift left, keeping their order. A
        // variable that is not present leaves the row and its inTempSet flag unchanged.
        for (int i = 0; i < this.count; i++) {
            if (this.variables[i] == solverVariable) {
                for (int i2 = i; i2 < this.count - 1; i2++) {
                    SolverVariable[] solverVariableArr = this.variables;
                    int i3 = i2 + 1;
                    solverVariableArr[i2] = solverVariableArr[i3];
                }
                this.count--;
                solverVariable.inTempSet = false;
                return;
            }
        }
    }

    public static void removeFromRow(PriorityGoalRow row, SolverVariable variable) {
        row.removeVariable(variable);
    }

    @Override
    public void clear() {
        // Only the count and the constant are reset. Old references stay in the array but sit
        // beyond count.
        this.count = 0;
        constantValue = 0.0f;
    }

    @Override
    public void addVariable(SolverVariable solverVariable) {
        // Zeroes all nine weights and then sets the one at the variable's kind to 1. For example,
        // kind 2 gives [0, 0, 1, 0, 0, 0, 0, 0, 0]. The kind must therefore be a valid index into
        // scratchWeights.
        this.cursor.setVariable(solverVariable);
        VariableCursor cursor;
        cursor = this.cursor;
        cursor.clearVariable();
        solverVariable.scratchWeights[solverVariable.kind] = 1.0f;
        insertVariable(solverVariable);
    }

    public final void insertVariable(SolverVariable solverVariable) {
        int i = this.count + 1;
        SolverVariable[] solverVariableArr = this.variables;
        // The array grows by doubling when full, so adding the 129th entry to a 128-slot array
        // moves to 256 slots.
        if (i > solverVariableArr.length) {
            this.variables = Arrays.copyOf(solverVariableArr, solverVariableArr.length * 2);
            solverVariableArr = this.variables;
            this.sortedVariables = Arrays.copyOf(solverVariableArr, solverVariableArr.length * 2);
        }
        solverVariableArr = this.variables;
        i = this.count;
        solverVariableArr[i] = solverVariable;
        this.count = i + 1;
        if (this.count > 1 && solverVariableArr[i].id > solverVariable.id) {
            int i2 = 0;
            while (i2 < this.count) {
                this.sortedVariables[i2] = this.variables[i2];
                i2++;
            }
            // Sorts the first count entries by ascending id in the scratch copy, then writes them
            // back into variables in that order.
            Arrays.sort(this.sortedVariables, 0, this.count, new Comparator<SolverVariable>() {
                @Override
                public int compare(SolverVariable first, SolverVariable second) {
                    return first.id - second.id;
                }
            });
            for (int i4 = 0; i4 < this.count; i4++) {
                this.variables[i4] = this.sortedVariables[i4];
            }
        }
        solverVariable.inTempSet = true;
        solverVariable.addClient(this);
    }

    @Override
    public boolean isEmpty() {
        return this.count == 0;
    }

    @Override
    public void updateFromRow(LinearSystem linearSystem, ArrayRow arrayRow, boolean z) {
        // A row with no pivot variable leaves this goal untouched.
        SolverVariable pivotCandidate = arrayRow.variable;
        if (pivotCandidate != null) {
            ArrayRow.RowVariables rowVariables = arrayRow.rowVariables;
            int currentSize = rowVariables.size();
            for (int i = 0; i < currentSize; i++) {
                SolverVariable variable = rowVariables.getVariable(i);
                float value = rowVariables.getValue(i);
                this.cursor.setVariable(variable);
                // addToVariable returns true only for a variable not yet in the row, whose weights
                // it has just replaced, so only such variables are inserted.
                if (this.cursor.addToVariable(pivotCandidate, value)) {
                    insertVariable(variable);
                }
                this.constantValue += arrayRow.constantValue * value;
            }
            // The pivot is removed once its weights have been spread over the other row's
            // variables.
            removeVariable(pivotCandidate);
        }
    }

    @Override
    public SolverVariable pickPivot(LinearSystem linearSystem, boolean[] zArr) {
        VariableCursor variableCursor;
        // i is the best index so far and i2 the candidate. The first non-excluded entry with
        // negative weights becomes the best. A later entry replaces it only when strictly smaller,
        // so on a tie the earlier entry is kept.
        int i = -1;
        int i2 = i;
        for (int i3 = 0; i3 < this.count; i3++) {
            SolverVariable variable = this.variables[i3];
            // zArr is indexed by variable id, and a true entry keeps that variable out of the
            // choice.
            if (!zArr[variable.id]) {
                variableCursor = this.cursor;
                variableCursor.setVariable(variable);
                if (i == -1) {
                    if (variableCursor.isNegative()) {
                        i = i3;
                        i2 = i;
                    }
                } else if (this.cursor.isSmallerThan(this.variables[i])) {
                    i2 = i3;
                }
                i = i2;
            }
        }
        // Any weight vector smaller than a negative one is itself negative, so the result is the
        // smallest negative entry, or null when there is none. For example, weights with -3 at
        // index 7 beat weights with -1 at index 7.
        return i == -1 ? null : this.variables[i];
    }

    @Override
    public String toString() {
        String str = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.count; i++) {
            this.cursor.setVariable(this.variables[i]);
            str = str + this.cursor + " ";
        }
        return str;
    }

    public class VariableCursor {
        public SolverVariable variable;
        public PriorityGoalRow owner;

        public VariableCursor(PriorityGoalRow row) {
            owner = row;
        }

        public void setVariable(SolverVariable variable) {
            this.variable = variable;
        }

        public final boolean isSmallerThan(SolverVariable input) {
            // Compares from index 8 down, and the first differing weight decides. Equal vectors
            // give false.
            for (int i = 8; i >= 0; i--) {
                float f = input.scratchWeights[i];
                float f2 = this.variable.scratchWeights[i];
                if (f2 != f) {
                    return f2 < f;
                }
            }
            return false;
        }

        public final boolean isNegative() {
            // The highest-index nonzero weight decides the sign. All-zero weights count as not
            // negative.
            for (int i = 8; i >= 0; i--) {
                float f = this.variable.scratchWeights[i];
                if (f > 0.0f) {
                    return false;
                }
                if (f < 0.0f) {
                    return true;
                }
            }
            return false;
        }

        public void clearVariable() {
            Arrays.fill(this.variable.scratchWeights, 0.0f);
        }

        public boolean addToVariable(SolverVariable input, float f) {
            int i = 0;
            boolean z = true;
            // For a member of the row, adds the input's weights times f and snaps any result below
            // 1e-4 in size to 0. If all nine end at 0 the variable is removed; for example, 0.5
            // plus -1 times 0.5 gives 0.
            if (this.variable.inTempSet) {
                while (i < 9) {
                    float[] fArr = this.variable.scratchWeights;
                    fArr[i] = fArr[i] + (input.scratchWeights[i] * f);
                    if (Math.abs(this.variable.scratchWeights[i]) < 1.0E-4f) {
                        this.variable.scratchWeights[i] = 0.0f;
                    } else {
                        z = false;
                    }
                    i++;
                }
                if (z) {
                    PriorityGoalRow.removeFromRow(PriorityGoalRow.this, this.variable);
                }
                // Returns false because a member is already in the list and must not be inserted
                // twice.
                return false;
            }
            float f2;
            // For a non-member, overwrites the weights with a scaled copy of the input's weights
            // and returns true so the caller inserts it.
            while (i < 9) {
                f2 = input.scratchWeights[i];
                if (f2 != 0.0f) {
                    f2 *= f;
                    if (Math.abs(f2) < 1.0E-4f) {
                        f2 = 0.0f;
                    }
                    this.variable.scratchWeights[i] = f2;
                } else {
                    this.variable.scratchWeights[i] = 0.0f;
                }
                i++;
            }
            return true;
        }

        @Override
        public String toString() {
            String str = "[ ";
            if (this.variable != null) {
                for (int i = 0; i < 9; i++) {
                    str = str + this.variable.scratchWeights[i] + " ";
                }
            }
            return str + "] " + this.variable;
        }
    }
}
