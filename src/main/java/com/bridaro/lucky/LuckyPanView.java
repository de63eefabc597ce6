/*
 * Draws a six-sector wheel and spins it by animating the start angle that onDraw reads. luckyStart
 * saves the sector to stop on and loops one linear full turn every 600 ms. luckyEnd then swaps in
 * a decelerating animator that lands that sector's middle under the pointer and clears the start
 * flag when it ends. Both go through turnTo, which cancels the running animator and begins from
 * the current angle, so the hand-over shows no jump. luckyEnd reads the index saved by luckyStart,
 * so luckyStart must come first; otherwise index is still 0.
 */
package com.bridaro.lucky;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * 转盘: six sectors in the order of Luckyfragment.levelReward, turned by an animation of the
 * drawn angle. The pointer is at the top.
 */
public class LuckyPanView extends View {

    private static final String[] LABELS = {"5000", "2500", "1250", "500", "250", "100"};
    private static final int[] COLORS = {0xFFEF9A9A, 0xFFFFCC80, 0xFFFFF59D, 0xFFA5D6A7, 0xFF90CAF9, 0xFFCE93D8};
    /**
     * 60 degrees per sector for the six labels; COLORS must have at least as many entries as
     * LABELS.
     */
    private static final float SWEEP = 360f / LABELS.length;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    /**
     * Canvas angle, in degrees, where sector 0 begins; it grows clockwise and the update listener
     * keeps it in [0, 360).
     */
    private float angle;
    private int index;
    /**
     * True from luckyStart until the decelerating animation ends.
     */
    private boolean start;
    private ValueAnimator animator;

    public LuckyPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public boolean isStart() {
        return start;
    }

    /**
     * Starts turning the wheel, aimed at sector index.
     */
    public void luckyStart(int index) {
        this.index = index;
        start = true;
        // Start and end differ by exactly 360, so each repeat restarts at the same drawn position
        // and the loop looks seamless.
        turnTo(angle + 360, 600, new LinearInterpolator());
        // This must come after turnTo, which replaces the animator.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * Lets the wheel slow down and stop with the aimed sector under the pointer.
     */
    public void luckyEnd() {
        // The sector's middle is drawn at angle + (index + 0.5) * SWEEP; the pointer is at 270.
        float target = 270 - (index + 0.5f) * SWEEP;
        // Java's % keeps the sign of the dividend, so adding 360 and taking % again maps the gap
        // into [0, 360). Example: index 2 gives target 270 - 150 = 120; with angle 300, (-180 +
        // 360) % 360 = 180, so the end value is 300 + 1080 + 180 = 1560, and 1560 % 360 = 120.
        float turn = ((target - angle) % 360 + 360) % 360;
        turnTo(angle + 3 * 360 + turn, 3000, new DecelerateInterpolator());
        // Only this animator has an end listener. Cancelling the looping one in turnTo therefore
        // leaves start true.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                start = false;
            }
        });
        animator.start();
    }

    private void turnTo(float to, long duration, TimeInterpolator interpolator) {
        if (animator != null) {
            // Without the cancel, two animators would both write angle.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(angle, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Values only grow from a non-negative start, so % 360 keeps angle in [0, 360) and
                // the gaps worked out in luckyEnd stay small.
                angle = (Float) animation.getAnimatedValue() % 360;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // One twentieth of the size is left free around the rim for the pointer. Example: a
        // 600×800 view gives size 600 and r = 300 - 30 = 270.
        float r = size / 2f - size / 20f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setTextSize(size / 14f);
        for (int i = 0; i < LABELS.length; i++) {
            // Canvas angles run clockwise from 3 o'clock, so 270 is the top, where the pointer
            // sits.
            float from = angle + i * SWEEP;
            paint.setColor(COLORS[i]);
            canvas.drawArc(oval, from, SWEEP, true, paint);
            double mid = Math.toRadians(from + SWEEP / 2);
            paint.setColor(Color.BLACK);
            // Labels sit at 65% of the radius on each sector's middle line. drawText places the
            // baseline, so adding a third of the text size lowers the text to look centred.
            canvas.drawText(LABELS[i], cx + (float) Math.cos(mid) * r * 0.65f,
                    cy + (float) Math.sin(mid) * r * 0.65f + paint.getTextSize() / 3, paint);
        }
        pointer.reset();
        // The triangle's base lies in the free band above the rim, and its tip reaches size/12
        // inside the wheel. With size 600 the base is at cy - 300, 48 wide, and the tip is at cy -
        // 220.
        pointer.moveTo(cx - size / 25f, cy - r - size / 20f);
        pointer.lineTo(cx + size / 25f, cy - r - size / 20f);
        pointer.lineTo(cx, cy - r + size / 12f);
        pointer.close();
        paint.setColor(Color.DKGRAY);
        canvas.drawPath(pointer, paint);
    }
}
