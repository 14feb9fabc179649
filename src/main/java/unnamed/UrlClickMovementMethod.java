package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * This class provides a solution on proper handling url click events.
 */
public abstract class UrlClickMovementMethod extends LinkMovementMethod {
  /**
   * Reports clicks on URLSpans in a TextView to onUrlClicked rather than relying on
   * LinkMovementMethod's own handling of the release.
   */
  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    int action = event.getAction();
    // Only the finger-up event is resolved to a span. Down, move and cancel go to
    // LinkMovementMethod unchanged.
    if (action != MotionEvent.ACTION_UP) {
      return super.onTouchEvent(widget, buffer, event);
    }

    int x = (int) event.getX();
    int y = (int) event.getY();

    // Touch coordinates are relative to the view. Removing padding and adding scroll moves them
    // into layout space, for example x 50 with left padding 10 and scrollX 0 gives 40.
    x -= widget.getTotalPaddingLeft();
    y -= widget.getTotalPaddingTop();

    x += widget.getScrollX();
    y += widget.getScrollY();

    Layout layout = widget.getLayout();
    int line = layout.getLineForVertical(y);
    int off = layout.getOffsetForHorizontal(line, x);

    // A zero-width range at the touch offset picks up any span covering that character. Only the
    // first match is reported.
    URLSpan[] urlSpans = buffer.getSpans(off, off, URLSpan.class);
    if (urlSpans.length != 0) {
      String url = urlSpans[0].getURL();
      onUrlClicked(url);
    }

    // The up event is consumed even when no URL was under it.
    return true;
  }

  public abstract void onUrlClicked(String url);
}
