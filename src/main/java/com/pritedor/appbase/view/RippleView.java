/*
 * Draws expanding concentric circles from the centre of the view while running. Each Wave grows by
 * speed pixels per frame, and a wave is dropped once its radius plus startRadius passes half the
 * width. A new wave is added when the newest one has grown beyond density pixels, or when the list
 * is empty. drawWaves calls invalidate on every frame, so the animation keeps going until stop
 * clears running and the next onDraw skips the drawing.
 */
package com.pritedor.appbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pritedor.appbase.RadiusTextViewStyleable;
import com.pritedor.appbase.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View {
    private Context context;
    private List<Wave> waves;
    private boolean running = false;  // 是否运行
    private int color;//颜色
    /**
     * Pixels added to each wave's radius per frame; this is not converted from dp.
     */
    private int speed;//波纹脉动速度
    /**
     * Read as dp and converted to pixels in init; it is the radius the newest wave must pass
     * before the next wave starts.
     */
    private int density;//波纹密度
    private Paint paint;//画笔
    private boolean fill;
    private boolean alphaFade;
    private float width, height;//控件宽高
    private int startRadius;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, RadiusTextViewStyleable.mRippleView);
        color = typedArray.getColor(RadiusTextViewStyleable.mRippleView_cColor, Color.BLUE);
        speed = typedArray.getInt(RadiusTextViewStyleable.mRippleView_cSpeed, 1);
        // Defaults are blue, speed 1, spacing 10 dp, stroked rather than filled, and no fading.
        density = typedArray.getInt(RadiusTextViewStyleable.mRippleView_cDensity, 10);
        fill = typedArray.getBoolean(RadiusTextViewStyleable.mRippleView_cIsFill, false);
        alphaFade = typedArray.getBoolean(RadiusTextViewStyleable.mRippleView_cIsAlpha, false);
        startRadius = (int) typedArray.getDimension(RadiusTextViewStyleable.mRippleView_cStartRadius, 0);
        typedArray.recycle();
        init();
    }

    private void init() {
        context = getContext();
        paint = new Paint();
        paint.setColor(color);                                  // 画笔颜色
        paint.setStrokeWidth(DensityUtils.dp2px(context, 1));   // 画笔宽度
        if (fill) {                                             // 填充内部还是绘制线
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeCap(Paint.Cap.ROUND); // 改善直线结合处显示效果
        paint.setAntiAlias(true);           // 抗锯齿
        waves = new ArrayList<>();
        // One wave at radius 0, full alpha, seeds the loop; a draw that leaves the list empty adds
        // a new wave at its end.
        Wave wave =new Wave(0, 255);
        waves.add(wave);
        density = DensityUtils.dp2px(context, density);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Starts the wave pulse animation
     */
    public void start() {
        // invalidate starts the redraw loop that drawWaves keeps going on every frame.
        running = true;
        invalidate();
    }

    /**
     * Stops the wave pulse animation
     */
    public void stop() {
        running = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (running) {
            drawWaves(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only an EXACTLY spec is honoured. For AT_MOST and UNSPECIFIED the view takes 120 dp, and
        // these sizes set the circles' centre and limit.
        width = widthMode == MeasureSpec.EXACTLY ? widthSize : DensityUtils.dp2px(context, 120);
        height = heightMode == MeasureSpec.EXACTLY ? heightSize : DensityUtils.dp2px(context, 120);

        setMeasuredDimension((int) width, (int) height);
    }

    private void drawWaves(Canvas canvas) {
        canvas.save();
        // Iterating backwards lets waves.remove(i) run without skipping the next element.
        for (int i = waves.size() - 1; i >= 0; i--) {
            Wave wave = waves.get(i);
            paint.setAlpha(wave.alpha);
            canvas.drawCircle(width / 2, height / 2, wave.radius + startRadius, paint);
            // The wave has already been drawn once at this size, so its largest ring is still
            // shown before it is removed.
            if (wave.radius + startRadius > width / 2) {
                waves.remove(i);
                continue;
            }
            if (alphaFade) {
                // Alpha falls linearly from 255 at the start radius to 0 at the edge. For example,
                // width 200 px, startRadius 0 and radius 50 give 255 - 50*255/100, which is 127.
                // The alpha is computed before the radius grows, so it is used on the next frame.
                wave.alpha = (int) (255.0 - wave.radius * 255.0 / (width / 2 - startRadius));
            }
            wave.radius += speed;
        }
        // The last element is the most recently added wave, so spacing is measured from it.
        if (waves.isEmpty() || waves.get(waves.size() - 1).radius > density) {
            waves.add(new Wave(0, 255));
        }
        invalidate();
        canvas.restore();
    }

    /**
     * 设置颜色
     */
    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setStartRadius(int startRadius){
        this.startRadius = startRadius;
    }

    /**
     * Takes dp and converts it to pixels, unlike setStartRadius, which takes pixels directly.
     */
    public void setStrokenWidth(int width){
        paint.setStrokeWidth(DensityUtils.dp2px(context, width));
    }

    /**
     * One ring: radius is its growth beyond startRadius in pixels, and alpha is the paint alpha
     * from 0 to 255.
     */
    class Wave {

        int radius;
        int alpha;

        Wave(int radius, int alpha) {
            this.radius = radius;
            this.alpha = alpha;
        }
    }
}
