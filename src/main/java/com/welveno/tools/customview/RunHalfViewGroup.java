/*
 * Draws an animated red-orange sweep behind the children of a LinearLayout. Construction fills
 * colorList with 21 color arrays and builds a repeating ValueAnimator. Attaching to a window
 * starts the animator and detaching cancels it. Each update stores the current step in startAngle
 * and invalidates. dispatchDraw then picks the array at startAngle % 21, wraps it in a
 * SweepGradient and paints a large circle with it before the children are drawn. onLayout records
 * the view size that the gradient center is taken from.
 */
package com.welveno.tools.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class RunHalfViewGroup extends LinearLayout {
    private final int num=0;
    /**
     * Last value delivered by the animator, from 0 to 21 inclusive.
     */
    private int animatedValue;

    /**
     * Current animation step. dispatchDraw reduces it modulo 21 to index colorList, so step 21
     * shows the same array as step 0.
     */
    private int startAngle=0;

    private int endAngle=0;

    private ValueAnimator animator;


    private Path path;


    private Paint paint;

    /**
     * Rebuilt on every dispatchDraw, because a SweepGradient's colors are fixed once it is made.
     */
    private SweepGradient backGradient;


    // 整个view的宽高
    private int maxHeight = 0;
    private int maxWidth = 0;
    private int aimHeight = 0;


    /**
     * Center of the drawn circle. It is worked out on the first draw from the padded content area
     * and then kept, because dispatchDraw only recomputes each value while it is 0.
     */
    int cx=0;
    int cy=0;

    float width;
    float height;
    //颜色列表
    private final int[] color1=new int[]{0, 0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0, 0, 0,0,0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0, 0, 0};
    /**
     * Like color1, each array holds transparent 0 entries and two groups of three opaque entries
     * of one color. Some groups are split across the end and the start, which meet on the circle.
     * From one array to the next the groups sit at later indexes, so stepping through colorList
     * moves the bright arcs around the gradient center. With null positions, SweepGradient spaces
     * an array's colors evenly over the full turn, so one entry covers 360/length degrees (about
     * 17 for 21 entries). The arrays differ slightly in length.
     */
    private final int[] color2=new int[]{0, 0, 0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0, 0,0, 0,0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0};
    private final int[] color3=new int[]{0, 0, 0, 0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0, 0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0};
    private final int[] color4=new int[]{0, 0, 0, 0, 0, 0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0, 0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0};
    private final int[] color5=new int[]{0, 0, 0, 0, 0, 0,0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0, 0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49)};
    private final int[] color6=new int[]{Color.argb(255,244,79,49), 0, 0, 0, 0, 0,0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0, 0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49)};
    private final int[] color7=new int[]{Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0, 0, 0,0, 0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0, 0,0, Color.argb(255,244,79,49)};
    private final int[] color8=new int[]{Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0, 0,0, 0, 0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0, 0, 0};
    private final int[] color9=new int[]{0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0, 0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0,0};
    private final int[] color10=new int[]{0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0,0,0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0};
    private final int[] color11=new int[]{0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0,0,0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0};
    private final int[] color12=new int[]{0, 0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0, 0,0,0,0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0, 0};
    private final int[] color13=new int[]{0, 0, 0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0, 0,  0,0,0, 0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0};
    private final int[] color14=new int[]{0, 0, 0, 0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0, 0, 0, 0,0,0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0};
    private final int[] color15=new int[]{0, 0, 0, 0, 0, 0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0, 0,0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49)};
    private final int[] color16=new int[]{Color.argb(255,244,79,49), 0, 0, 0, 0, 0,0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0, 0,0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49)};
    private final int[] color17=new int[]{Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0, 0, 0,0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0, 0,0,0, Color.argb(255,244,79,49)};
    private final int[] color18=new int[]{Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0, 0,0, 0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0, 0, 0, 0};
    private final int[] color19=new int[]{0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0,0,0};
    private final int[] color20=new int[]{0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0,0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0,0};
    private final int[] color21=new int[]{0, 0, 0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0,0,0, Color.argb(255,244,79,49), Color.argb(255,244,79,49), Color.argb(255,244,79,49), 0, 0,0,0,0};
    //有21种对应的颜色，包含透明
    private final ArrayList<int[]> colorList = new ArrayList<>();

    public RunHalfViewGroup(Context context) {
        super(context);
        init();
    }

    public RunHalfViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RunHalfViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化属性
     */
    private void init() {
        // Order matters: index i of colorList is the frame shown at animation step i.
        colorList.clear();
        colorList.add(color1);
        colorList.add(color2);
        colorList.add(color3);
        colorList.add(color4);
        colorList.add(color5);
        colorList.add(color6);
        colorList.add(color7);
        colorList.add(color8);
        colorList.add(color9);
        colorList.add(color10);
        colorList.add(color11);
        colorList.add(color12);
        colorList.add(color13);
        colorList.add(color14);
        colorList.add(color15);
        colorList.add(color16);
        colorList.add(color17);
        colorList.add(color18);
        colorList.add(color19);
        colorList.add(color20);
        colorList.add(color21);

        // Counts from 0 to 21 over 1800 ms at even pace and restarts at 0 forever, since -1 is
        // ValueAnimator.INFINITE. Each of the 21 arrays is therefore on screen for about 1800/21 ≈
        // 86 ms.
        animator = ValueAnimator.ofInt(0, 21);
        animator.setDuration(1800);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer because the animator was built with ofInt.
                animatedValue = (Integer) animation.getAnimatedValue();
                //累加动画返回值获取
                startAngle = animatedValue;
                endAngle = animatedValue + 20;
                // Requests a redraw so dispatchDraw runs with the new step.
                invalidate();
            }
        });
        // The paint is created here, and the animator starts only when the view is attached, so
        // dispatchDraw always finds the paint set.
        paint = new Paint();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Started on every attach, so a view attached again animates again.
        animator.start();
    }
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The gradient center is half of the size stored in onLayout, which is the full view
        // center without padding; the circle below uses cx and cy instead. Example: a 400x200 view
        // gives a center of (200, 100), and step 5 uses color6.
        backGradient = new SweepGradient(maxWidth/2, (maxHeight)/2,
                colorList.get(startAngle %21), null);
        paint.setShader(backGradient);
        // 画一个圆
        if(cx==0){
            // Center of the area inside the padding. With width 400, left padding 20 and right
            // padding 40, cx = 20 + (400-20-40)/2 = 190.
            cx=getPaddingLeft()+((getWidth()-getPaddingLeft()-getPaddingRight())/2);
        }
        if(cy==0){
            cy=getPaddingTop()+((getHeight()-getPaddingTop()-getPaddingBottom())/2);
        }
        int maxLen=Math.max(maxWidth,maxHeight);
        // The radius is 100 beyond the larger side, so the circle reaches past the view's sides
        // and the canvas clip trims it to the view.
        canvas.drawCircle(cx, cy,maxLen+100, paint);


        // Called after the circle so the children are painted over it. dispatchDraw is used
        // because a ViewGroup skips its own onDraw by default.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator is cancelled when the view leaves the window so its listener stops calling
        // invalidate on a detached view; onAttachedToWindow starts it again.
        if (animator != null) {
            // Cancelling also stops further update callbacks, so startAngle keeps its last step
            // until the next attach restarts at 0.
            animator.cancel();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Stored on every layout, so the gradient center follows size changes, unlike cx and cy,
        // which are kept from the first draw.
        maxWidth = getWidth();
        width = getWidth();
        maxHeight = getHeight();
        height = getHeight();

    }

    public void setHeight(int height) {
        // Only records the value; nothing here requests a new layout or redraw.
        this.aimHeight = height;
    }
}
