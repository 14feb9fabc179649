package unnamed;

public final class QrMasking {

  // Apply mask penalty rule 3 and return the penalty. Find consecutive cells of 00001011101 or
  // 10111010000, and give penalty to them.
  public static int finderPenalty(ModuleMatrix matrix) {
    // Scores 40 per hit. A hit is the 1011101 core plus four light cells before or after it,
    // checked across rows and down columns.
    byte[][] array = matrix.getBytes();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        byte[] arrayY = array[y]; // We can at least optimize this access
        // Flank cells that fall outside the matrix count as light, since the clear-check clips its
        // range. So a core touching an edge scores whenever that side runs out of cells.
        if (x + 6 < width &&
            arrayY[x] == 1 &&
            arrayY[x + 1] == 0 &&
            arrayY[x + 2] == 1 &&
            arrayY[x + 3] == 1 &&
            arrayY[x + 4] == 1 &&
            arrayY[x + 5] == 0 &&
            arrayY[x + 6] == 1 &&
            (isRowClear(arrayY, x - 4, x) || isRowClear(arrayY, x + 7, x + 11))) {
          penalty++;
        }
        if (y + 6 < height &&
            array[y][x] == 1 &&
            array[y + 1][x] == 0 &&
            array[y + 2][x] == 1 &&
            array[y + 3][x] == 1 &&
            array[y + 4][x] == 1 &&
            array[y + 5][x] == 0 &&
            array[y + 6][x] == 1 &&
            (isColumnClear(array, x, y - 4, y) || isColumnClear(array, x, y + 7, y + 11))) {
          penalty++;
        }
      }
    }
    return penalty * 40;
  }

  // True if no dark cell lies in [from, to) of the row, clipped to the row's bounds.
  public static boolean isRowClear(byte[] row, int from, int to) {
    from = Math.max(from, 0);
    to = Math.min(to, row.length);
    for (int i = from; i < to; i++) {
      if (row[i] == 1) {
        return false;
      }
    }
    return true;
  }

  // True if no dark cell lies in rows [from, to) of the column, clipped to the matrix's bounds.
  public static boolean isColumnClear(byte[][] matrix, int column, int from, int to) {
    from = Math.max(from, 0);
    to = Math.min(to, matrix.length);
    for (int i = from; i < to; i++) {
      if (matrix[i][column] == 1) {
        return false;
      }
    }
    return true;
  }

  // Apply mask penalty rule 2 and return the penalty. Find 2x2 blocks with the same color and give
  // penalty to them. This is actually equivalent to the spec's rule, which is to find MxN blocks and give a
  // penalty proportional to (M-1)x(N-1), because this is the number of 2x2 blocks inside such a block.
  public static int blockPenalty(ModuleMatrix matrix) {
    // Scores 3 per 2x2 block. A uniform 3x3 area holds 4 such blocks and scores 12.
    byte[][] array = matrix.getBytes();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
 
    // Both loops stop one short of the edge, so the +1 neighbours stay in bounds.
    for (int y = 0; y < height - 1; y++) {
    byte[] arrayY = array[y];
      for (int x = 0; x < width - 1; x++) {
        // See if 2x2 block has the same color.
        if (arrayY[x] == arrayY[x + 1] &&
            arrayY[x] == array[y + 1][x] &&
            arrayY[x] == array[y + 1][x + 1]) {
          penalty++;
        }
      }
    }
    return penalty * 3;
  }
  
  /**
   * @param matrix matrix to score
   * @param isHorizontal set to true to score as horizontal bar, false as vertical
   * @return score
   */
  public static int linePenalty(ModuleMatrix matrix, boolean isHorizontal) {
	  
	// a counts the lines scanned and b the cells along each line. A horizontal scan goes row by
	// row.
	int a = isHorizontal ? matrix.getHeight() : matrix.getWidth();
	int b = isHorizontal ? matrix.getWidth() : matrix.getHeight(); 

    byte[][] array = matrix.getBytes();
    int penalty = 0;
    for (int i = 0; i < a; i++) {
      // -1 never equals a cell value, so the first cell always starts a new run.
      byte first = -1; // Set to some value we are not interested in
      int numSameBitCells = 0;
      for (int j = 0; j < b; j++) {
        byte bit = isHorizontal ? array[i][j] : array[j][i];
        if (bit == first) {
          numSameBitCells++;
        } else {
          if (numSameBitCells >= 5) {
            // A run of 5 scores 3 and each extra cell adds 1, so a run of 7 scores 5.
            penalty += 3 + (numSameBitCells - 5);
          }
          numSameBitCells = 1;  // Include the cell itself.
          first = bit;
        }
      }
      // Closes a run that reaches the end of the line; the loop never sees a cell after it.
      if (numSameBitCells >= 5) {
        penalty += 3 + (numSameBitCells - 5);
      }
    }
    return penalty;
  }

  // Apply mask penalty rule 1 and return the penalty. Find repetitive cells with the same color and
  // give penalty to them. Example: 00000 or 11111.
  public static int totalPenalty(ModuleMatrix matrix) {

  	// Rule 1 is the sum of the row scan and the column scan.
  	int horizontalPenalty = linePenalty(matrix, true);
  
  	int verticalPenalty = linePenalty(matrix, false);
  	int total = horizontalPenalty + verticalPenalty;
    return total; // Horizontal and vertical
  }

  // Apply mask penalty rule 4 and return the penalty. Calculate the ratio of dark cells and give
  // penalty if the ratio is far from 50%. It gives 10 penalty for 5% distance. Examples:
  // - the ratio is 0% (all white) or 100% (all black), the penalty is 100.
  // - the ratio is 50%, the penalty is 0.
  // - the ratio is 30% or 70%, the penalty is 40.
  // - the ratio is 10% or 90%, the penalty is 80.
  public static int balancePenalty(ModuleMatrix matrix) {
    int darkCells = 0;
    byte[][] array = matrix.getBytes();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    for (int y = 0; y < height; y++) {
      byte[] arrayY = array[y];
      for (int x = 0; x < width; x++) {
        if (arrayY[x] == 1) {
          darkCells++;
        }
      }
    }
    int totalCells = matrix.getHeight() * matrix.getWidth();
    // Integer division floors to whole 5% steps. Example: 625 cells with 400 dark gives
    // |800-625|*10/625 = 2, so the penalty is 20. An empty matrix divides by zero and throws
    // ArithmeticException.
    int fifties = Math.abs(darkCells * 2 - totalCells) * 10 / totalCells;
    int balancePenalty = (int)(fifties*10);
	return balancePenalty;
  }

  // True if the cell at (x, y) is inverted by the given mask pattern.
  public static boolean isMasked(int maskPattern, int x, int y) {
    int intermediate;
    // x is the column and y the row. Only patterns 0 to 7 are accepted; any other value throws.
    switch (maskPattern) {
      case 0:
        intermediate = (y + x) & 0x1;
        break;
      case 1:
        intermediate = y & 0x1;
        break;
      case 2:
        intermediate = x % 3;
        break;
      case 3:
        intermediate = (y + x) % 3;
        break;
      case 4:
        intermediate = ((y / 2) + (x / 3)) & 0x1;
        break;
      case 5:
        int temp = y * x;
        // Both terms are non-negative, so the sum is zero only when both are zero.
        intermediate = (temp & 0x1) + (temp % 3);
        break;
      case 6:
        int temp2 = y * x;
        intermediate = (((temp2 & 0x1) + (temp2 % 3)) & 0x1);
        break;
      case 7:
        int temp3 = y * x;
        intermediate = (((temp3 % 3) + ((y + x) & 0x1)) & 0x1);
        break;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    return intermediate == 0;
  }
  

  
}
