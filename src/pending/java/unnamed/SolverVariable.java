/*
 * A variable of a constraint-solver linear system that records which ArrayRows refer to it in a
 * growable client array. updateStrength and updateClients push a change to every recorded row and
 * then empty the list, and reset returns every field to its default so an instance can be reused.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;

public class SolverVariable implements Comparable<SolverVariable> {
    public boolean inTempSet;
    public Type2 type;

    public boolean inUse = false;
    public static int nextId = 1;
    public int id = -1;
    public int kind = 0;
    public float[] weights = new float[9];
    public float[] scratchWeights = new float[9];

    /**
     * Starts with 16 slots; only the first clientCount entries are live.
     */
    public ArrayRow[] clients = new ArrayRow[16];

    public int clientCount = 0;
    public int constantCount = 0;

    public boolean isSimpleDefinition = false;
    public int pivot = -1;
    public float constantValue = 0;
    public int row = -1;

    public float strength;

    public HashSet<ArrayRow> clientSet = null;
    public String name;


    public enum Type2 {
        UNRESTRICTED,
        CONSTANT,
        SLACK,
        ERROR,
        UNKNOWN
    }

    public SolverVariable(Type2 type, String name) {
        this.type = type;
    }

    public static void incrementNextId() {
        nextId++;
    }

    /**
     * Finds the row by identity, shifts later entries one slot left and decrements the count; an
     * absent row leaves the list unchanged.
     */
    public final void removeClient(ArrayRow client) {
        final int count = clientCount;
        for (int i = 0; i < count; i++) {
            if (clients[i] == client) {
                for (int j = i; j < count - 1; j++) {
                    clients[j] = clients[j + 1];
                }
                clientCount--;
                return;
            }
        }
    }

    /**
     * Duplicates are rejected by identity before insertion; on a full array the capacity doubles,
     * so the 17th client grows 16 slots to 32.
     */
    public final void addClient(ArrayRow row) {
        for (int i = 0; i < clientCount; i++) {
            if (clients[i] == row) {
                return;
            }
        }
        if (clientCount >= clients.length) {
            clients = Arrays.copyOf(clients, clients.length * 2);
        }
        clients[clientCount] = row;
        clientCount++;
    }

    /**
     * Orders variables by id, so lower ids sort first.
     */
    @Override
    public int compareTo(SolverVariable variable) {
        return id - variable.id;
    }

    /**
     * Live client slots are nulled and scratchWeights is zeroed, so a reused instance starts with
     * no rows and a clean scratch array.
     */
    public void reset() {
        name = null;
        type = Type2.UNKNOWN;
        kind = 0;
        id = -1;
        row = -1;
        strength = 0;
        inUse = false;
        isSimpleDefinition = false;
        pivot = -1;
        constantValue = 0;
        for (int i = 0; i < clientCount; i++) {
            clients[i] = null;
        }
        clientCount = 0;
        constantCount = 0;
        inTempSet = false;
        Arrays.fill(scratchWeights, 0);
    }


    public void setType(Type2 type, String prefix) {
        this.type = type;
    }

    /**
     * The count is read before the loop, so exactly the rows recorded at entry are updated with
     * this variable as final; the list is then emptied.
     */
    public void updateStrength(LinearSystem system, float strength) {
        this.strength = strength;

        inUse = true;
        isSimpleDefinition = false;
        pivot = -1;
        constantValue = 0;

        final int count = clientCount;
        this.row = -1;
        for (int i = 0; i < count; i++) {
            clients[i].updateFromFinalVariable(system, this, false);
        }
        clientCount = 0;
    }

    /**
     * Each recorded row is updated from the given row, after which the client list is emptied.
     */
    public final void updateClients(LinearSystem system, ArrayRow row) {
        final int count = clientCount;
        for (int i = 0; i < count; i++) {
            clients[i].updateFromRow(system, row, false);
        }
        clientCount = 0;
    }
    @Override
    public String toString() {
        if (name != null) {
            return "" + name;
        }
        return "" + id;
    }

}
