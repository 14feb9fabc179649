/*
 * Multiplies two square float matrices stored as lists of rows. Both lists are copied into 2-D
 * arrays, the product is summed with a triple loop, and the result rows come back in a new list.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;

public final class MatrixMath {
    public static ArrayList<float[]> multiply(ArrayList<float[]> mat1, ArrayList<float[]> mat2, int matSize) {
        // Every row gets the first row's width. A longer later row makes arraycopy throw, and a
        // shorter one leaves trailing zeros. An empty list throws at get(0).
        float[][] a = (float[][]) Array.newInstance(float.class, mat1.size(), mat1.get(0).length);
        for (int i = 0; i < mat1.size(); i++) {
            System.arraycopy(mat1.get(i), 0, a[i], 0, mat1.get(i).length);
        }
        float[][] b = (float[][]) Array.newInstance(float.class, mat2.size(), mat2.get(0).length);
        for (int i2 = 0; i2 < mat2.size(); i2++) {
            System.arraycopy(mat2.get(i2), 0, b[i2], 0, mat2.get(i2).length);
        }
        // Only the top-left matSize×matSize block of each input is read, so both inputs need at
        // least that many rows and columns.
        float[][] c = (float[][]) Array.newInstance(float.class, matSize, matSize);
        for (int row = 0; row < matSize; row++) {
            for (int col = 0; col < matSize; col++) {
                c[row][col] = 0.0f;
                for (int k = 0; k < matSize; k++) {
                    // For example, [[1,2],[3,4]] times [[5,6],[7,8]] gives c[0][1] = 1·6 + 2·8 =
                    // 22.
                    c[row][col] = c[row][col] + (a[row][k] * b[k][col]);
                }
            }
        }
        ArrayList<float[]> res = new ArrayList<>(matSize);
        for (float[] row2 : c) {
            res.add(row2);
        }
        return res;
    }
}
