/*
 * Draws a rotating pair of opaque red-orange arcs behind the children of a LinearLayout. Each
 * constructor fills a list of 21 color-stop arrays and builds an endlessly repeating integer
 * animator, which runs only while the view is attached. Each animator update stores its value in
 * lastProgress and invalidates. dispatchDraw turns that value into a frame index, builds a
 * SweepGradient from that frame, fills an oversized circle with it, and then lets LinearLayout
 * draw the children on top. onLayout records the view size, which sets both the gradient center
 * and the circle radius.
 */
package com.welveno.base.view.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class RunHalfViewGroup extends LinearLayout {

    /**
     * Set from getHeight and getWidth in onLayout, and zero before the first layout; a draw before
     * then centers the gradient at (0, 0) with a radius of 100.
     */
    private int viewHeight = 0;
    private int viewWidth = 0;

    private int height = 0;
    private final int transparent = Color.TRANSPARENT;
    /**
     * Holds the animated value for the current frame. dispatchDraw reads it as the frame index
     * after taking it modulo 21.
     */
    private int lastProgress = 0;
    private int nextProgress = 0;
    /**
     * Float copies of the size, refreshed in onLayout together with the int fields.
     */
    float widthF;
    float heightF;
    private ValueAnimator animator;
    /**
     * Replaced by a new shader on every dispatchDraw; it holds only the frame drawn last.
     */
    private SweepGradient gradient;
    /**
     * Raw animated value from 0 to 21, copied into lastProgress on each update.
     */
    private int progress;
    /**
     * Created once in setupAnimation; only its shader changes between draws.
     */
    private Paint paint;
    /**
     * Zero means not yet computed; dispatchDraw fills these once from the padded content area and
     * keeps the values for later draws.
     */
    int centerX = 0;
    int centerY = 0;

    // Sweep gradient color stops; each frame shifts the two highlighted arcs by one step
    private final int[] runFrame1 = new int[]{transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent};
    /**
     * Compared with runFrame1, each red run starts one slot later, so the arcs turn a little
     * further on each frame.
     */
    private final int[] runFrame2 = new int[]{transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent};
    private final int[] runFrame3 = new int[]{transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent};
    private final int[] runFrame4 = new int[]{transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent};
    private final int[] runFrame5 = new int[]{transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49)};
    /**
     * The later red run has reached the end of the array and continues at slot 0, so that arc
     * crosses the gradient's starting angle on the positive x axis.
     */
    private final int[] runFrame6 = new int[]{Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49)};
    private final int[] runFrame7 = new int[]{Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49)};
    private final int[] runFrame8 = new int[]{Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent};
    private final int[] runFrame9 = new int[]{transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent};
    private final int[] runFrame10 = new int[]{transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent};
    private final int[] runFrame11 = new int[]{transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent};
    private final int[] runFrame12 = new int[]{transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent};
    private final int[] runFrame13 = new int[]{transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent};
    private final int[] runFrame14 = new int[]{transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent};
    private final int[] runFrame15 = new int[]{transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49)};
    private final int[] runFrame16 = new int[]{Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49)};
    private final int[] runFrame17 = new int[]{Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49)};
    private final int[] runFrame18 = new int[]{Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, transparent};
    private final int[] runFrame19 = new int[]{transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent};
    private final int[] runFrame20 = new int[]{transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent};
    /**
     * The last frame; after it, the modulo in dispatchDraw brings the index back to 0 and
     * runFrame1.
     */
    private final int[] runFrame21 = new int[]{transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent, transparent, transparent, Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), Color.argb(255, 244, 79, 49), transparent, transparent, transparent, transparent, transparent};

    /**
     * Index i holds runFrame(i + 1), so the order of the adds below is the order in which the
     * frames play.
     */
    private final ArrayList<int[]> frames = new ArrayList<>();

    /**
     * All three constructors call setupAnimation after super, so the frames, animator and paint
     * exist before the view can be attached or drawn.
     */
    public RunHalfViewGroup(Context context) {
        super(context);
        setupAnimation();
    }

    public RunHalfViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupAnimation();
    }

    public RunHalfViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAnimation();
    }

    private void setupAnimation() {

        // Clearing first keeps the list at exactly 21 entries even if this method runs again; the
        // modulo 21 in dispatchDraw relies on that count.
        frames.clear();
        frames.add(runFrame1);
        frames.add(runFrame2);
        frames.add(runFrame3);
        frames.add(runFrame4);
        frames.add(runFrame5);
        frames.add(runFrame6);
        frames.add(runFrame7);
        frames.add(runFrame8);
        frames.add(runFrame9);
        frames.add(runFrame10);
        frames.add(runFrame11);
        frames.add(runFrame12);
        frames.add(runFrame13);
        frames.add(runFrame14);
        frames.add(runFrame15);
        frames.add(runFrame16);
        frames.add(runFrame17);
        frames.add(runFrame18);
        frames.add(runFrame19);
        frames.add(runFrame20);
        frames.add(runFrame21);

        // Emits integers 0 through 21. Over 1800 ms that is about 82 ms per step. The repeat is
        // infinite, so the ring keeps turning from attach until the view is detached.
        animator = ValueAnimator.ofInt(0, 21);
        animator.setDuration(1800);
        // RESTART jumps from 21 back to 0. Since 21 % 21 is 0, both ends of the cycle show
        // runFrame1, so the wrap has no visible jump.
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // The linear interpolator spaces the integer steps evenly in time, so the arcs turn at a
        // constant speed.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ofInt animators report their value as an Integer, so the cast unboxes it.
                progress = (Integer) valueAnimator.getAnimatedValue();
                lastProgress = progress;
                nextProgress = progress + 20;
                // Asks for a redraw; the next frame runs dispatchDraw, which reads lastProgress.
                invalidate();
            }
        });
        // The paint is created here; the animator starts only in onAttachedToWindow.
        paint = new Paint();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Started on every attach, so a view that is never attached holds no running animator and
        // one attached again turns again.
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The modulo keeps the index in 0..20, so each of the 21 frames is drawn; 21 wraps to 0. A
        // new shader is built on every draw because the colors of a SweepGradient are fixed once
        // it is created. The gradient is centered on the raw view size, without padding.
        gradient = new SweepGradient(viewWidth / 2, viewHeight / 2, frames.get(lastProgress % 21), null);
        paint.setShader(gradient);
        // Example: width 300, left padding 10 and right padding 20 give 10 + (300 - 10 - 20) / 2 =
        // 145. Because the result is cached, a later resize does not move this center.
        if (centerX == 0) {
            centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        }
        if (centerY == 0) {
            centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        }
        // Example: a 400 by 200 view gives a radius of 400 + 100 = 500. That reaches past every
        // corner from any point inside the view, so the circle covers the whole view and only the
        // angular color pattern shows.
        int maxRadius = Math.max(viewWidth, viewHeight);
        // The default Paint style fills the circle, so the shader colors every pixel the circle
        // covers.
        canvas.drawCircle(centerX, centerY, maxRadius + 100, paint);

        // Calling super after the circle draws the children over it; moving this call first would
        // hide them under the fill.
        super.dispatchDraw(canvas);
    }

    /**
     * Only stores the value; the drawing code reads the size from layout instead.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Stops the infinite animator so it no longer invalidates a detached view. onAttachedToWindow
     * starts it again if the view is attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancel stops further updates, so the last drawn frame stays on screen until
            // something else invalidates the view.
            animator.cancel();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Super runs first so LinearLayout places the children. getWidth and getHeight already
        // hold the new bounds here, so the fields below match the size the next draw uses.
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        widthF = getWidth();
        viewHeight = getHeight();
        heightF = getHeight();
    }
}
