/*
 * Holds three ReusablePool fields built with 256, two of ArrayRow and one of SolverVariable, plus
 * a 32-entry SolverVariable array.
 */
package unnamed;

import androidx.constraintlayout.core.ArrayRow;

public class BufferPools {
    public ReusablePool<ArrayRow> frameQueue = new ObjectPool3<>(256);
    public ReusablePool<ArrayRow> tokenQueue = new ObjectPool3<>(256);
    public ReusablePool<SolverVariable> slotQueue = new ObjectPool3<>(256);
    public SolverVariable[] slots = new SolverVariable[32];
}
