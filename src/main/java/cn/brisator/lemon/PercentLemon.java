/*
 * Draws a circular progress ring whose sweep follows the current percent, a filled inner heart
 * circle and centered percent text, all sized from the view's shorter side. Styled attributes
 * supply colors, ring thickness, starting percent and animation duration, with defaults when
 * absent. A click toggles the heart between its two colors and redraws. setPercent animates
 * percent toward a target, and each animation frame stores the value and invalidates so onDraw
 * repaints it.
 */
package cn.brisator.lemon;

import static cn.brisator.lemon.R.styleable.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.View;

public class PercentLemon extends View {
    private final int heartColor, heartClickedColor, skinStartColor, skinEndColor, duration;
    private final float skinDepth;
    private final Paint skinPaint = new Paint(), heartPaint = new Paint(), textPaint = new Paint();
    private int percent;
    private boolean clicked;

    public PercentLemon(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentLemon);
        heartColor = a.getColor(PercentLemon_heartColor, Color.WHITE);
        heartClickedColor = a.getColor(PercentLemon_heartClickedColor, Color.YELLOW);
        skinStartColor = a.getColor(PercentLemon_skinStartColor, Color.GREEN);
        skinEndColor = a.getColor(PercentLemon_skinEndColor, Color.YELLOW);
        skinDepth = a.getDimension(PercentLemon_skinDepth, 20);
        percent = a.getInt(PercentLemon_percent, 0);
        duration = a.getInt(PercentLemon_duration, 1000);
        textPaint.setColor(a.getColor(PercentLemon_centerTextColor, Color.BLACK));
        a.recycle();
        skinPaint.setStyle(Paint.Style.STROKE);
        skinPaint.setStrokeWidth(skinDepth);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setOnClickListener(v -> { clicked = !clicked; invalidate(); });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke width is subtracted so the whole ring stays inside the view; e.g.
        // 200x100 with depth 20 gives r = 50 - 10 = 40.
        float x = getWidth() / 2f, y = getHeight() / 2f, r = Math.min(x, y) - skinDepth / 2;
        skinPaint.setShader(new LinearGradient(x - r, y, x + r, y, skinStartColor, skinEndColor, Shader.TileMode.CLAMP));
        // The sweep starts at twelve o'clock, and each percent is 3.6 degrees, so 100 closes the
        // full circle.
        canvas.drawArc(new RectF(x - r, y - r, x + r, y + r), -90, percent * 3.6f, false, skinPaint);
        heartPaint.setColor(clicked ? heartClickedColor : heartColor);
        // The heart's radius ends at the ring's inner edge.
        canvas.drawCircle(x, y, r - skinDepth / 2, heartPaint);
        textPaint.setTextSize(r / 2);
        // The baseline drops by r/6 so text of size r/2 sits near the vertical center.
        canvas.drawText(percent + "%", x, y + r / 6, textPaint);
    }

    public void setPercent(int target) {
        // Starts from the value currently shown, so a call made mid-animation continues from where
        // the lemon is.
        ValueAnimator animator = ValueAnimator.ofInt(percent, target).setDuration(duration);
        animator.addUpdateListener(a -> { percent = (int) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    public int getPercent() {
        return percent;
    }
}
