package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.ColorInt;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
  
  
  /** Stops of the three-color gradient: start, middle, end. */
  public static final float[] shadowStops = new float[]{ 0.f, 0.5f, 1.f };
  /** Colors of the three-color gradient, one per entry of {@link #shadowStops}. */
  public static final int[] shadowColors = new int[3];
  /** Colors of the four-color corner gradient, one per entry of {@link #cornerStops}. */
  public static final int[] cornerColors = new int[4];
  /** Stops of the four-color corner gradient. */
  public static final float[] cornerStops = new float[]{ 0.f, 0.f, 0.5f, 1.f };


  public final Paint clearPaint;
  public final Paint colorPaint;
  public final Path shadowPath;

  public final Paint edgePaint;
  public final Paint fillPaint;

  public int endColor;
  public int midColor;
  public int startColor;

  public ShadowRenderer() {
    shadowPath = new Path();
    clearPaint = new Paint();
    colorPaint = new Paint();
    // colorPaint must already exist here, because setShadowColor writes startColor into it. A
    // black shadow is the default until a caller sets another color.
    setShadowColor(Color.BLACK);
    clearPaint.setColor(Color.TRANSPARENT);
    fillPaint = new Paint(Paint.DITHER_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    // This copies fillPaint, so it must come after setStyle to inherit the dither flag and FILL
    // style.
    edgePaint = new Paint(fillPaint);
  }


  /** Sets the shadow color, deriving the start, middle and end colors from it with falling alpha. */
  public final void setShadowColor(@ColorInt int color) {
    // The alpha falls from 0x44 to 0x14 to 0x00, so the gradient fades to fully transparent at its
    // end stop. The RGB part of the color stays the same.
    this.startColor = ColorUtils.setAlphaComponent(color, 0x44);//  68
    this.midColor =   ColorUtils.setAlphaComponent(color, 0x14);//  20
    this.endColor =   ColorUtils.setAlphaComponent(color, 0x00);//   0
    colorPaint.setColor(startColor);
  }

}
