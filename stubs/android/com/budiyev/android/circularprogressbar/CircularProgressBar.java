/*
 * Stand-in for the circular progress view of the circularprogressbar library, which no registry
 * serves: it draws the value given to setProgress as an arc over a grey ring, out of the layout's
 * android:max (100 when it is not set).
 */
package com.budiyev.android.circularprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {
  private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();
  private final float maximum;
  private float progress;

  public CircularProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray values = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.max});
    maximum = values.getFloat(0, 100f);
    values.recycle();
    float stroke = 10 * getResources().getDisplayMetrics().density;
    for (Paint paint : new Paint[] {ringPaint, arcPaint}) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(stroke);
    }
    ringPaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
    arcPaint.setColor(Color.rgb(0x15, 0x65, 0xC0));
    arcPaint.setStrokeCap(Paint.Cap.ROUND);
  }

  public void setProgress(float progress) {
    this.progress = Math.max(0f, Math.min(progress, maximum));
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float inset = ringPaint.getStrokeWidth() / 2;
    bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
        getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
    canvas.drawOval(bounds, ringPaint);
    canvas.drawArc(bounds, -90f, 360f * progress / maximum, false, arcPaint);
  }
}
