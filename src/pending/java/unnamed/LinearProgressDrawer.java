/*
 * Draws a horizontal progress track, an end dot and indicator segments on a Canvas, as straight
 * lines or as a sine-like wave, with sizes read from the inherited spec field gGv. The other draw
 * methods depend on the canvas origin and clip and on the fields that gGv(canvas, ...) sets
 * (strokeWidth, indicatorThickness, amplitude, cornerRadius, animationProgress), so gGv(canvas,
 * ...) has to be called first. The track and the segments both go through drawIndicator, which
 * picks an overlap case, a wave built by buildWavePath or a plain line, and caps drawn by
 * drawSegment. strictfp__3 rebuilds the shared base path and its PathMeasure when the width or the
 * wavelength changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearProgressDrawer extends DrawingDelegate<LinearProgressIndicatorSpec> {
  /**
   * Both ends are reused rather than allocated on each draw. drawIndicator resets them and places
   * them on the centre line, and buildWavePath then overwrites them with positions and tangents
   * taken from the wave.
   */
  public Pair<hSp, hSp> segmentEnds = new Pair<>(new hSp(), new hSp());
  public float trackLength = 300;
  public float amplitude;
  public float indicatorThickness;
  public float strokeWidth;
  public float cornerRadius;
  public boolean reverse;
  public float animationProgress;

  /**
   * Set only in the wavy branch of strictfp__3, as trackLength divided by a whole number of waves,
   * so it can come out slightly longer than the spec's wavelength.
   */
  public float segmentWidth; // Width of the sine wave.
  public int waveCount; // Wavelength the wave path was last built with.

  public LinearProgressDrawer(final LinearProgressIndicatorSpec spec) {
    super(spec);
  }

  @Override
  public int cOc() {
    return -1;
  }

  @Override
  public void gGv(
      final Canvas canvas,
      final Rect bounds,
      final float animationProgress,
      final boolean pausing,
      final boolean animResume) {
    // The base path is built in track pixels, so a change of width makes strictfp__3 rebuild the
    // path and its PathMeasure.
    if (trackLength != bounds.width()) {
      trackLength = bounds.width();
      strictfp__3();
    }
    final float dyOffset = instanceof__3();
    // The origin moves to the horizontal centre and, when the bounds are taller than dyOffset,
    // down to the bottom band. For example, height 20 with dyOffset 8 puts the origin at top + 10
    // + 6, so the band spans top + 12 to top + 20.
    canvas.translate(
        bounds.left + bounds.width() / 2f,
        bounds.top + bounds.height() / 2f + Math.max(0, (bounds.height() - dyOffset) / 2f));
    if (gGv.BUi) {
      canvas.scale(-1, 1);
    }
    // Clips to a band trackLength wide and dyOffset tall around the origin, so anything outside
    // it, such as wave peaks or caps, is cut off.
    canvas.clipRect(
        -trackLength / 2, -dyOffset / 2, trackLength / 2, dyOffset / 2);

    strokeWidth = gGv.gGv * animationProgress;
    indicatorThickness = Math.min(gGv.gGv / 2, gGv.gGv()) * animationProgress;
    amplitude = gGv.yQi * animationProgress;
    cornerRadius = Math.min(gGv.gGv / 2f, gGv.yio()) * animationProgress;

    // While pausing or resuming, the canvas may be flipped vertically and then moved by (1 -
    // animationProgress) * gGv.gGv / 2, which is 2 pixels for a progress of 0.5 and a gGv.gGv of
    // 8. Because the move comes after the flip, it points the other way on screen when the canvas
    // is flipped.
    if (pausing || animResume) {
      if ((pausing && gGv.strictfp__3 == 2)
          || (animResume && gGv.volatile__3 == 1)) {
        canvas.scale(1, -1);
      }
      if (pausing || (animResume && gGv.volatile__3 != 3)) {
        canvas.translate(0, (1 - animationProgress) * gGv.gGv / 2f);
      }
    }

    // Only this resume mode keeps the progress for drawIndicator; a value of 1 makes
    // drawIndicator's fraction remapping have no effect.
    if (animResume && gGv.volatile__3 == 3) {
      this.animationProgress = animationProgress;
    } else {
      this.animationProgress = 1f;
    }
  }

  @Override
  public int instanceof__3() {
    // The band height is gGv.gGv plus gGv.yQi on each side, for example 4 + 3 * 2 = 10.
    return gGv.gGv + (gGv.yQi * 2);
  }

  @Override
  public void hSp(
      final Canvas canvas,
      final Paint paint,
      final int trackColor,
      final int drawableAlpha) {
    final int trackColorAlpha = ThemeColors2.withAlpha(trackColor, drawableAlpha);
    this.reverse = false;

    // The dot is drawn only when gGv.final__2 is positive and the colour, after drawableAlpha is
    // applied, is not 0.
    if (gGv.final__2 > 0 && trackColorAlpha != 0) {
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(trackColorAlpha);

      // The dot's centre sits inside the right end of the track (x = trackLength / 2 in these
      // coordinates). It is inset by gGv.catch__2 plus half the dot size when catch__2 is set, and
      // otherwise by half the stroke width.
      final float offset =
          gGv.catch__2 != null
              ? gGv.catch__2 + gGv.final__2 / 2f
              : strokeWidth
                  / 2f;

      final float[] ltp = {trackLength / 2f - offset, 0f};
      final float[] tf = {1f, 0f};
      final hSp ps = new hSp(ltp, tf);

      // The corner is indicatorThickness scaled by the dot size over strokeWidth. For example, 2 *
      // 4 / 4 = 2 turns a 4-pixel square into a circle; drawSegment still clamps the height to
      // strokeWidth.
      drawCap(
          canvas,
          paint,
          ps,
          gGv.final__2,
          gGv.final__2,
          (indicatorThickness
                  * gGv.final__2)
              / strokeWidth);
    }
  }

  @Override
  public void extends__3(
      final Canvas canvas,
      final Paint paint,
      float startFraction,
      float endFraction,
      int trackColor,
      int drawableAlpha,
      int trackInset) {
    trackColor = ThemeColors2.withAlpha(trackColor, drawableAlpha);
    this.reverse = false;
    // The track passes a zero amplitude and false for shouldRenderStartCap, so it is never drawn
    // as a wave, and it uses trackInset as both end gaps.
    drawIndicator(
        canvas,
        paint,
        startFraction,
        endFraction,
        trackColor,
        trackInset,
        trackInset,
        0,
        0,
        false);
  }

  @Override
  public void jnn(
      final Canvas canvas,
      final Paint paint,
      final DrawingDelegate.gGv snapshot,
      final int drawableAlpha) {
    final int segmentColor =
        ThemeColors2.withAlpha(snapshot.jnn, drawableAlpha);
    this.reverse = snapshot.volatile__3;
    drawIndicator(
        canvas,
        paint,
        snapshot.gGv,
        snapshot.hSp,
        segmentColor,
        snapshot.extends__3,
        snapshot.extends__3,
        snapshot.instanceof__3,
        snapshot.cOc,
        true);
  }

  public final void drawIndicator(
      final Canvas canvas,
      final Paint paint,
      final float start,
      final float end,
      final int color,
      final int inset,
      final int gap,
      final float amplitudeFraction,
      final float waveShiftFraction,
      final boolean shouldRenderStartCap) {
    float clampedStart = MathUtils.clamp(start, 0, 1);
    float clampedEnd = MathUtils.clamp(end, 0, 1);
    // Fractions are pulled into the range from 1 - animationProgress to 1. For example, a progress
    // of 0.25 maps 0 to 0.75 and 0.5 to 0.875, so segments grow in from the far end.
    clampedStart = MathUtils2.lerp(1.0f - animationProgress, 1.0f, clampedStart);
    clampedEnd = MathUtils2.lerp(1.0f - animationProgress, 1.0f, clampedEnd);
    final float fractionValue;
    // The start gap ramps in over the first 1 %: a start of 0 gives no gap, 0.005 with an inset of
    // 10 gives 5, and 0.01 or more gives the full inset.
    final int minGapSize = (int) (inset * MathUtils.clamp(clampedStart, 0, 0.01f) / 0.01f);
    // The end gap mirrors the start gap: an end at or below 0.99 keeps the full gap, 0.995 keeps
    // half of it, and 1 keeps none.
    final int maxGapSize = (int) (gap * (1 - MathUtils.clamp(clampedEnd, 0.99f, 1)) / 0.01f);
    final int startX = (int) (clampedStart * trackLength + minGapSize);
    final int endX = (int) (clampedEnd * trackLength - maxGapSize);

    float cStart = indicatorThickness;
    float cEnd = indicatorThickness;
    // Within max(indicatorThickness, cornerRadius) pixels of a track end, the corner blends from
    // indicatorThickness at the edge toward cornerRadius. For example, trackLength 300, thickness
    // 4, radius 2 and startX 2 give a blend of 0.5, so cStart is 3.
    if (indicatorThickness != cornerRadius) {
      fractionValue = Math.max(indicatorThickness, cornerRadius) / trackLength;
      // Interpolate the left side start corner radius between indicatorThickness and cornerRadius
      cStart =
          MathUtils2.lerp(
              indicatorThickness,
              cornerRadius,
              MathUtils.clamp(startX / trackLength, 0, fractionValue) / fractionValue);
      // Interpolate the right side end corner radius between cornerRadius and indicatorThickness
      cEnd =
          MathUtils2.lerp(
              indicatorThickness,
              cornerRadius,
              MathUtils.clamp((trackLength - endX) / trackLength, 0, fractionValue)
                  / fractionValue);
    }

    final float centerLineOffset = -trackLength / 2f;
    // Only segments drawn through jnn can be wavy, because extends__3 passes false and a zero
    // amplitude fraction.
    final boolean useWave =
        gGv.hSp(reverse)
            && shouldRenderStartCap
            && amplitudeFraction > 0f;
    if (startX <= endX) {
      final float startGapX = startX + cStart;
      final float endGapX = endX - cEnd;
      final float indicatorStartThickness = cStart * 2f;
      final float indicatorEndThickness = cEnd * 2f;
      paint.setColor(color);
      paint.setAntiAlias(true);
      paint.setStrokeWidth(strokeWidth);

      segmentEnds.first.jnn();
      segmentEnds.second.jnn();
      segmentEnds.first.cOc(
          startGapX + centerLineOffset,
          0);
      segmentEnds.second.cOc(
          endGapX + centerLineOffset,
          0);

      // The first case is a segment at the track start that is shorter than 2 * cStart; it is
      // drawn as the start cap clipped to the end cap. The next case is a segment shorter than 2 *
      // cEnd (startX > endX - 2 * cEnd), drawn the other way round.
      if (startX == 0 && endGapX + cEnd < startGapX + cStart) {
        // Overlap at the start edge
        drawSegment(
            canvas,
            paint,
            segmentEnds.first,
            indicatorStartThickness,
            strokeWidth,
            cStart,
            segmentEnds.second,
            indicatorEndThickness,
            strokeWidth,
            cEnd,
            true);
      } else if (startGapX - cStart > endGapX - cEnd) {
        // Overlap at the end edge
        drawSegment(
            canvas,
            paint,
            segmentEnds.second,
            indicatorEndThickness,
            strokeWidth,
            cEnd,
            segmentEnds.first,
            indicatorStartThickness,
            strokeWidth,
            cStart,
            false);
      } else {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(
            gGv.strictfp__3()
                ? Paint.Cap.ROUND
                : Paint.Cap.BUTT);

        if (useWave) {
          buildWavePath(
              extends__3,
              jnn,
              segmentEnds,
              startGapX / trackLength,
              endGapX / trackLength,
              amplitudeFraction,
              waveShiftFraction);
          canvas.drawPath(jnn, paint);
        } else {
          canvas.drawLine(
              segmentEnds.first.gGv[0],
              segmentEnds.first.gGv[1],
              segmentEnds.second.gGv[0],
              segmentEnds.second.gGv[1],
              paint);
        }

        // With butt caps the rounded caps are drawn separately, and an end is skipped when its
        // corner radius is 0.
        if (!gGv.strictfp__3()) {
          // Draw end caps
          if (startGapX > 0 && cStart > 0) {
            drawCap(canvas, paint, segmentEnds.first, indicatorStartThickness, strokeWidth, cStart);
          }
          if (endGapX < trackLength && cEnd > 0) {
            drawCap(canvas, paint, segmentEnds.second, indicatorEndThickness, strokeWidth, cEnd);
          }
        }
      }
    }
  }

  /** Build the wave path based on path data and start/end fractions. */
  private void buildWavePath(
      final PathMeasure pathMeasure,
      final Path path,
      final Pair<hSp, hSp> ends,
      float tPathS,
      float tPathE,
      final float amplitudeFraction,
      final float waveShiftFraction) {
    // Makes sure the path set is set to the wave path.
    final int newWaveCount = reverse ? gGv.import__2 : gGv.Yrq;
    // Only the shared measure is rebuilt, and only when reverse now selects a wavelength other
    // than the one last recorded in waveCount.
    if (pathMeasure == extends__3 && newWaveCount != waveCount) {
      waveCount = newWaveCount;
      strictfp__3(); // Re-generate the wave path.
    }

    path.rewind();
    float adjustedTranslationX = -trackLength / 2f;
    final boolean wavy = gGv.hSp(reverse);

    // The wavy base path is one wave longer than the track, so a fraction t becomes (t + shift /
    // amount) * amount / (1 + amount). With trackLength 300, segmentWidth 30 and a shift of 0.5, t
    // = 0 lands about 15 pixels into the roughly 330-pixel path, and the extra -15 in the
    // translation brings it back to the start of the track.
    if (wavy) {
      final float waveShift = waveShiftFraction;
      // Shift the start/end fractions by the wave phase on the extended track
      final float amount = trackLength / segmentWidth;
      final float waveStartShift = waveShift / amount;
      final float scalingFactor = amount / (1 + amount);
      tPathS = (tPathS + waveStartShift) * scalingFactor;
      tPathE = (tPathE + waveStartShift) * scalingFactor;
      final float gap = waveShift * segmentWidth;
      adjustedTranslationX -= gap;
    }

    final float startDistance = tPathS * pathMeasure.getLength();
    final float endDistance = tPathE * pathMeasure.getLength();
    pathMeasure.getSegment(startDistance, endDistance, path, true);
    final hSp startSeg = ends.first;
    startSeg.jnn();
    // The ends now take the wave's position and slope at each distance, replacing the
    // straight-line values that drawIndicator set.
    pathMeasure.getPosTan(startDistance, startSeg.gGv, startSeg.hSp);
    final hSp endSeg = ends.second;
    endSeg.jnn();
    pathMeasure.getPosTan(endDistance, endSeg.gGv, endSeg.hSp);

    instanceof__3.reset();
    instanceof__3.setTranslate(adjustedTranslationX, 0);
    startSeg.cOc(adjustedTranslationX, 0);
    endSeg.cOc(adjustedTranslationX, 0);

    if (wavy) {
      // The base wave spans y from -1 to 1, so this factor sets the peak height; for example, an
      // amplitude of 3 and a fraction of 0.5 give ±1.5 pixels.
      final float scaledAmplitude = (amplitude * amplitudeFraction);
      instanceof__3.postScale(1, scaledAmplitude);
      startSeg.instanceof__3(1, scaledAmplitude);
      endSeg.instanceof__3(1, scaledAmplitude);
    }

    path.transform(instanceof__3);
  }

  @Override
  public void strictfp__3() {
    hSp.rewind();
    if (!gGv.hSp(reverse)) {
      // Draw a straight line path
      hSp.lineTo(trackLength, 0);
    } else {
      // Wavelength for the current mode
      final int length = reverse ? gGv.import__2 : gGv.Yrq;
      // The count is truncated, so 300 / 40 gives 7 and a segmentWidth of about 42.9, and whole
      // waves fill the track. This local shadows the field waveCount, which is left unchanged
      // here.
      final int waveCount = (int) (trackLength / length);
      segmentWidth = trackLength / waveCount;
      // Runs waveCount + 1 times, so one spare wave lets buildWavePath shift the phase by up to a
      // full wave. Each wave spans 2 x units, rising from y 0 to 1 and falling back.
      for (int i = 0; i <= waveCount; i++) {
        // Add segment 1.
        hSp.cubicTo(
            i * 2 + 0 + 0.48f,
            0,
            i * 2 + 1 - 0.48f,
            1,
            i * 2 + 1,
            1);
        // Add segment 2.
        hSp.cubicTo(
            i * 2 + 1 + 0.48f,
            1,
            i * 2 + 2 - 0.48f,
            0,
            i * 2 + 2,
            0);
      }
      // Map the wave path to y in [-1, 1].
      instanceof__3.reset();
      // Scaling x by segmentWidth / 2 makes each wave segmentWidth wide, and y becomes 1 - 2y,
      // which maps 0 to 1 and 1 to -1.
      instanceof__3.setScale(
          segmentWidth / 2f,
          -2f);
      instanceof__3.postTranslate(0f, 1f);
      hSp.transform(instanceof__3);
    }

    // Build a measure for following changes to the path.
    extends__3.setPath(hSp, false);
  }

  // Draws actual start/end caps.
  private void drawCap(
      Canvas canvas,
      Paint testPaint,
      DrawingDelegate<LinearProgressIndicatorSpec>.hSp ps,
      float width,
      float height,
      float cornerSize) {
    drawSegment(
        canvas,
        testPaint,
        ps,
        width,
        height,
        cornerSize,
        null,
        0,
        0,
        0,
        false);
  }

  // Draws an indicator segment, optionally clipped by a mask segment.
  // The original sizes (width, height) of the segment and the corner radius are required.
  public final void drawSegment(
      Canvas canvas,
      Paint paint,
      DrawingDelegate<LinearProgressIndicatorSpec>.hSp
          mainSegment,
      float width,
      float height,
      float corner,
      DrawingDelegate<LinearProgressIndicatorSpec>.hSp
          maskSegment,
      float maskSegmentOffsetDeltaX,
      float maskHeight,
      float maskCorner,
      boolean clipStart) {
    RectF mainRect;
    // Set (center, center) of the mainRect at zero so we can easily rotate and translate the canvas
    // to match the segment's center and angle.
    mainRect = new RectF(-width / 2, -Math.min(height, strokeWidth) / 2, width / 2, Math.min(height, strokeWidth) / 2);
    paint.setStyle(Paint.Style.FILL);
    canvas.save();
    if (maskSegment != null) {
      maskHeight = Math.min(maskHeight, strokeWidth);
      // The mask corner is maskCorner scaled by the clamped height over strokeWidth, capped at
      // half the mask width.
      float maskCornerSize = Math.min(maskSegmentOffsetDeltaX / 2, maskCorner * maskHeight / strokeWidth);
      RectF rectMask = new RectF();
      if (clipStart) {
        // If the mask's left edge lies to the right of the main segment's, the mask centre moves
        // left by delta / 2 while its width grows by delta, so its left edge moves by delta and
        // its right edge stays put. This changes the shared end object, and the other branch
        // mirrors the same step for the right edge.
        float delta = maskSegment.gGv[0] - maskCornerSize - (mainSegment.gGv[0] - corner);
        if (delta > 0) {
          maskSegment.cOc(-delta / 2, 0);
          maskSegmentOffsetDeltaX += delta;
        }
        rectMask.set(0, mainRect.top, mainRect.right, mainRect.bottom);
      } else {
        float delta = maskSegment.gGv[0] + maskCornerSize - (mainSegment.gGv[0] + corner);
        if (delta < 0) {
          maskSegment.cOc(-delta / 2, 0);
          maskSegmentOffsetDeltaX -= delta;
        }
        rectMask.set(mainRect.left, mainRect.top, 0, mainRect.bottom);
      }
      RectF subMaskRect = new RectF(-maskSegmentOffsetDeltaX / 2, -maskHeight / 2,
          maskSegmentOffsetDeltaX / 2, maskHeight / 2);
      // Translate to maskSegment position and rotate to its angle
      canvas.translate(maskSegment.gGv[0], maskSegment.gGv[1]);
      canvas.rotate(yio(maskSegment.hSp));
      Path path = new Path();
      path.addRoundRect(subMaskRect, maskCornerSize, maskCornerSize, Path.Direction.CCW);
      // The clip is set in the mask's frame and that frame is then undone, so the main segment,
      // together with its half facing the mask, is filled only where it overlaps the mask's
      // rounded shape.
      canvas.clipPath(path);
      canvas.rotate(-yio(maskSegment.hSp));
      canvas.translate(-maskSegment.gGv[0], -maskSegment.gGv[1]);
      // Translate to mainSegment position and rotate to its angle
      canvas.translate(mainSegment.gGv[0], mainSegment.gGv[1]);
      canvas.rotate(yio(mainSegment.hSp));
      // Fill the half of the segment facing the mask segment
      canvas.drawRect(rectMask, paint);
      // Draw the segment
      canvas.drawRoundRect(mainRect, corner, corner, paint);
    } else {
      // Translate to mainSegment position and rotate to its angle
      canvas.translate(mainSegment.gGv[0], mainSegment.gGv[1]);
      canvas.rotate(yio(mainSegment.hSp));
      // Draw the segment
      canvas.drawRoundRect(mainRect, corner, corner, paint);
    }
    canvas.restore();
  }
}
