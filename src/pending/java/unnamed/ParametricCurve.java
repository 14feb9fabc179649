/*
 * Parses alpha and beta from text such as "curve(0.5, 0.3, x)". Alpha is read between the opening
 * parenthesis and the first comma, and beta between the first and second commas. It then evaluates
 * two rational formulas, each split at beta, and evaluateForward and evaluateReverse delegate to
 * them. Text without a second comma after the first makes substring throw.
 */
package unnamed;

public class ParametricCurve extends ModeNames {

  public double alpha;
  public double beta;

  public ParametricCurve(String desc) {
    definition = desc;
    int index1 = desc.indexOf('(');
    int index2 = desc.indexOf(',', index1);
    alpha = Double.parseDouble(desc.substring(index1 + 1, index2).trim());
    int index3 = desc.indexOf(',', index2 + 1);
    beta = Double.parseDouble(desc.substring(index2 + 1, index3).trim());
  }

  public final double forwardCurve(double x) {
    if (x < beta) {
      // With alpha 1 this branch returns x unchanged: for beta 0.3 and x 0.2 it gives 0.06 / (0.2
      // + 0.1) = 0.2.
      return beta * x / (x + alpha * (beta - x));
    } else {
      return (1 - beta) * (x - 1) / (1 - x - alpha * (beta - x));
    }
  }

  public final double reverseCurve(double y) {
    if (y < beta) {
      return alpha * beta * beta / (((beta - y) * alpha + y) * (alpha * (beta - y) + y));
    } else {
      return (beta - 1) * alpha * (beta - 1)
          / ((-alpha * (beta - y) - y + 1) * (-alpha * (beta - y) - y + 1));
    }
  }

  @Override
  public double evaluateForward(final double v) {
    return forwardCurve(v);
  }


  @Override
  public double evaluateReverse(final double v) {
    return reverseCurve(v);
  }
}
