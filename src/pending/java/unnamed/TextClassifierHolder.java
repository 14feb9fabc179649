/*
 * Gives a TextView a text classifier: one set explicitly, or the system one otherwise.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHolder {
  public TextView textView;
  public TextClassifier classifier;

  public TextClassifierHolder(TextView textView) {
    this.textView = Checks.checkNotNull(textView);
  }

  /**
   * An explicit classifier takes priority. Without one, the system classifier is looked up again
   * on every call, and setClassifier(null) goes back to it.
   */
  public TextClassifier getTextClassifier() {
    if (this.classifier != null) {
      return this.classifier;
    }
    return DefaultClassifier.getSystemClassifier(this.textView);
  }

  public void setClassifier(TextClassifier classifier) {
    this.classifier = classifier;
  }

  public static final class DefaultClassifier {
    public static TextClassifier getSystemClassifier(TextView textView) {
      TextClassificationManager tcm = textView.getContext()
          .getSystemService(TextClassificationManager.class);
      if (tcm != null) {
        return tcm.getTextClassifier();
      }
      // Returns the no-op classifier when the classification service is unavailable.
      return TextClassifier.NO_OP;
    }
  }
}
