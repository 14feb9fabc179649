/*
 * Span that draws an emoji through its delegate. It first paints the text's background colour
 * under the emoji and, when EmojiCompat's indicator is enabled, a rectangle in the indicator
 * colour. getTextPaint merges the CharacterStyle spans over the range into one reusable TextPaint,
 * so the emoji takes the surrounding text's styling.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.emoji2.text.EmojiCompat;

@RequiresApi(19)
@SuppressWarnings("WeakerAccess")
public final class EmojiSpan extends BaseEmojiSpan {

    @SuppressWarnings("WeakerAccess")
    public TextPaint textPaint;

    public EmojiSpan(EmojiMetadata metadata) {
        super(metadata);
    }

    public static Paint sPaint;

    public static Paint getBackgroundPaint() {
        // The shared static paint is created on first use, and the indicator colour is read only
        // at that moment.
        if (sPaint == null) {
            sPaint = new TextPaint();
            sPaint.setColor(EmojiCompat.get().getEmojiSpanIndicatorColor());
            sPaint.setStyle(Paint.Style.FILL);
        }
        return sPaint;
    }

    @Override
    public void draw(@NonNull Canvas canvas, @SuppressLint("UnknownNullness") CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        TextPaint textPaint = getTextPaint(text, start, end, paint);
        // The background is drawn only when a TextPaint is available and its bgColor is not
        // transparent, and it covers the emoji's width.
        if (textPaint != null && textPaint.bgColor != Color.TRANSPARENT) {
            drawBackground(canvas, textPaint, x, x + getWidth(), top, bottom);
        }

    if (EmojiCompat.get().isEmojiSpanIndicatorEnabled()) {
      canvas.drawRect(x, top, x + getWidth(), bottom, getBackgroundPaint());
    }

        getDelegate().draw(canvas, x, y, textPaint != null ? textPaint : paint);
    }

    @SuppressWarnings("SameParameterValue")
    public void drawBackground(@NonNull Canvas canvas, @NonNull TextPaint textPaint, float left,
                        float right, float top, float bottom) {
        int paintColor = textPaint.getColor();
        Paint.Style paintStyle = textPaint.getStyle();
        // The caller's paint is changed for the fill, so its original colour and style are
        // restored after drawing.
        textPaint.setColor(textPaint.bgColor);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, top, right, bottom, textPaint);
        textPaint.setStyle(paintStyle);
        textPaint.setColor(paintColor);
    }

    @Nullable
    public final TextPaint getTextPaint(@NonNull CharSequence text, int start, int end,
                                   @NonNull Paint paint) {
        if (!(text instanceof Spanned)) {
            return paint instanceof TextPaint ? (TextPaint) paint : null;
        }
        CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
        // With no spans, or only this span, the incoming paint already carries the styling, so it
        // is returned without copying.
        if (spans.length == 0 || (spans.length == 1 && spans[0] == this)) {
            return paint instanceof TextPaint ? (TextPaint) paint : null;
        }
        if (textPaint == null) {
            textPaint = new TextPaint();
        }
        // The reused textPaint is reset from paint on every call, then each span applies its draw
        // state in array order.
        textPaint.set(paint);
        for (CharacterStyle span : spans) {
            span.updateDrawState(textPaint);
        }
        return textPaint;
    }
}
