/*
 * Draws a text label inside a filled, outlined pill shape whose colors switch between a checked
 * set and an unchecked set. onSizeChanged computes the geometry once per size: the two end
 * squares, two center bands, the outline path and the dot centers. onDraw paints it under the text
 * on every frame. updatePaints copies the current state's colors into the paints and the text
 * color, and most setters go through it. No setter changes the cached geometry.
 */
package com.pritedor.appbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

public class TagView extends TextView
{

    private float strokeWidth;
    // 画笔
    private Paint strokePaint;
    // 未选中时描边颜色
    private int uncheckedColor = Color.rgb(73, 193, 32);
    // 选中时描边颜色
    private int checkedColor = Color.rgb(73, 193, 32);
    // 左边小圆心坐标
    private float leftCircleX;
    /**
     * The dot centers are set in onSizeChanged, a quarter of the inner height in from each end and
     * halfway down.
     */
    private float leftCircleY;
    // 右边小圆心坐标
    private float rightCircleX;
    private float rightCircleY;
    // 填充画笔
    private Paint fillPaint;
    // 打钩的圆圈画笔
    private Paint circlePaint;
    // 是否需要绘制打钩小圆圈
    private boolean needDrawCheckCircle;
    // 是否选中
    private boolean checked;
    // 点是否在View范围内时的范围
    private Rect touchBounds;
    /**
     * A square whose side is the inner height, placed at the left end. Its quarter arcs form the
     * left cap.
     */
    private RectF leftRect;
    private RectF rightRect;
    /**
     * The two overlapping bands fill the middle of the pill, which the quarter wedges of the end
     * squares leave empty.
     */
    private RectF verticalBand;
    private RectF horizontalBand;
    /**
     * Holds the four cap arcs plus the four straight edges, all rebuilt on every size change.
     */
    private Path outlinePath;
    private int paddingVertical;
    private int checkedTextColor = Color.WHITE;
    private int uncheckedTextColor = Color.rgb(73, 193, 32);
    private int checkedBgColor = Color.rgb(73, 193, 32);
    private int uncheckedBgColor = Color.WHITE;
    private int paddingHorizontal;

    //构造
    public TagView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        // The stroke width also insets the geometry in onSizeChanged, so only its value at the
        // last size change affects the shape.
        strokeWidth = dpToPx(0.6f);
        paddingHorizontal = (int) dpToPx(10);
        paddingVertical = (int) dpToPx(3);
        checked = false;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        leftRect = new RectF();
        rightRect = new RectF();
        verticalBand = new RectF();
        horizontalBand = new RectF();
        touchBounds = new Rect();
        outlinePath = new Path();
        needDrawCheckCircle = true;
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        updatePaints();
    }

    /**
     * For example, 10dp at density 3.0 gives 30px. Callers that cast to int truncate the fraction.
     */
    public float dpToPx(final float dp)
    {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                                         getResources().getDisplayMetrics());
    }

    @Override
    protected boolean getDefaultEditable()
    {
        // Makes the TextView non-editable by default.
        return false;
    }

    private void updatePaints()
    {
        // Sets the stroke width from the field each time, so a width changed by setChecked applies
        // on the next draw. Stroke color, fill and text color all come from the checked state.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        if (checked)
        {
            strokePaint.setColor(checkedColor);
            fillPaint.setColor(checkedBgColor);
            setTextColor(checkedTextColor);
        }
        else
        {
            strokePaint.setColor(uncheckedColor);
            fillPaint.setColor(uncheckedBgColor);
            setTextColor(uncheckedTextColor);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        // Each phase only re-applies the paints for the current checked state and redraws. Passing
        // the event to super keeps TextView's click and press handling.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // 按下时记录View范围
                getDrawingRect(touchBounds);
                updatePaints();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Check to see if the position of the pointer has changed outside the original view
                if (!touchBounds.contains((int) event.getX(), (int) event.getY()))
                {
                    updatePaints();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                updatePaints();
                invalidate();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }


    @Override
    protected void onDraw(final Canvas canvas)
    {
        // Wedges with useCenter true fill quarter pies. The two on leftRect cover its top-left and
        // bottom-left quarters, and the two on rightRect cover its top-right and bottom-right
        // quarters.
        canvas.drawArc(leftRect, -180, 90, true, fillPaint);
        canvas.drawArc(leftRect, -270, 90, true, fillPaint);
        canvas.drawArc(rightRect, -90, 90, true, fillPaint);
        canvas.drawArc(rightRect, 0, 90, true, fillPaint);
        canvas.drawRect(verticalBand, fillPaint);
        canvas.drawRect(horizontalBand, fillPaint);
        // The outline is stroked after all fills so that no fill hides it.
        canvas.drawPath(outlinePath, strokePaint);
        if (checked && needDrawCheckCircle)
        { // draw the circle
            // circlePaint keeps the default FILL style, so this draws a black 3dp disk with a
            // white 2dp disk on top, leaving a 1dp black ring.
            circlePaint.setColor(Color.BLACK);
            circlePaint.setStrokeWidth(dpToPx(1));
            canvas.drawCircle(leftCircleX, leftCircleY, dpToPx(3), circlePaint);
            canvas.drawCircle(rightCircleX, rightCircleY, dpToPx(3), circlePaint);
            circlePaint.setColor(Color.WHITE);
            circlePaint.setStrokeWidth(dpToPx(2));
            canvas.drawCircle(leftCircleX, leftCircleY, dpToPx(2), circlePaint);
            canvas.drawCircle(rightCircleX, rightCircleY, dpToPx(2), circlePaint);
        }
        // Text is drawn last, over the shape.
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example with w=100, h=30 and a stroke of 1.2px: d=1, right=(int)98.6=98,
        // bottom=(int)28.6=28, inner height 27, quarter 6. That gives leftCircleX=7, circle
        // Y=1+13=14, rightCircleX=92.
        final int d = (int) strokeWidth;
        final int left = d;
        final int top = d;
        final int right = (int) (left + w - strokeWidth * 2);
        final int bottom = (int) (top + h - strokeWidth * 2);
        final int height = (bottom - top) / 4;
        leftCircleX = left + height;
        leftCircleY = top + (bottom - top) / 2;
        rightCircleX = right - height;
        rightCircleY = leftCircleY;
        // With the same numbers, leftRect is (1,1,28,28) and rightRect is (71,1,98,28), so each
        // cap's diameter equals the inner height.
        leftRect.set(left, top, left + (bottom - top), bottom);
        rightRect.set(right - (bottom - top), top, right, bottom);
        outlinePath.reset();
        outlinePath.addArc(leftRect, -180, 90);
        outlinePath.addArc(leftRect, -270, 90);
        outlinePath.addArc(rightRect, -90, 90);
        outlinePath.addArc(rightRect, 0, 90);
        // Half the inner height, which is the cap radius. It is 13 in the example, so the straight
        // edges run from x=14 to x=85.
        final int offset = (bottom - top) / 2;

        outlinePath.moveTo(left + offset, top);
        outlinePath.lineTo(right - offset, top);
        outlinePath.moveTo(left + offset, bottom);
        outlinePath.lineTo(right - offset, bottom);
        outlinePath.moveTo(left, top + offset);
        outlinePath.lineTo(left, bottom - offset);
        outlinePath.moveTo(right, top + offset);
        outlinePath.lineTo(right, bottom - offset);

        // In the example, verticalBand is (1,14,98,15) and horizontalBand is (14,1,85,28).
        verticalBand.set(left, top + offset, right, bottom - offset);
        horizontalBand.set(left + offset, top, right - offset, bottom);
    }

    public void setChecked(final boolean checked)
    {
        this.checked = checked;

        // Both branches set the same stroke width, so only alpha differs: 0.95 when checked with
        // the dot shown, otherwise 1.
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        float alpha;
        if (checked && needDrawCheckCircle)
        {
            strokeWidth = dpToPx(0.05f);
            alpha = 0.95f;
        }
        else
        {
            strokeWidth = dpToPx(0.05f);
            alpha = 1.0f;
        }
        setAlpha(alpha);
        updatePaints();
    }

    // 自定义主题色
    public void setMainColor(final int mainColor)
    {
        // Only the checked fill takes the given color. Outlines and unchecked text become black,
        // and checked text keeps its color.
        checkedColor = Color.BLACK;
        checkedBgColor = mainColor;
        uncheckedColor = Color.BLACK;
        uncheckedTextColor = Color.BLACK;
        updatePaints();
    }

    // 设置未选中背景色
    public void setUnCheckBgColor(final int unCheckedBgColor)
    {
        // Also overrides any black unchecked text from setMainColor, so the result depends on
        // which setter is called last.
        uncheckedBgColor = unCheckedBgColor;
        // The paints are refreshed here, so an unchecked tag shows the new fill at once.
        uncheckedTextColor = Color.WHITE;
        updatePaints();
        invalidate();
    }

    // 设置是否需要打钩绘制小圆圈
    public void setNeedDrawCheckCircle(final boolean needDrawCheckCircle)
    {
        // Nothing is redrawn here. The flag takes effect on the next draw, and setChecked uses it
        // to pick the alpha, so it should be set before setChecked.
        this.needDrawCheckCircle = needDrawCheckCircle;
    }

}
