/*
 * A ConstraintLayout that clips its children to a rounded rectangle covering the whole view.
 * dispatchDraw opens a layer and draws the rounded-rect mask into it. It then opens a second layer
 * with an SRC_IN paint and draws the children there. Restoring the inner layer keeps only child
 * pixels that fall inside the mask, and restoring the outer layer puts the result on the screen.
 * onLayout keeps the shared bounds rectangle sized to the view, and the corner radius comes from
 * RadiusHelper each time the view draws.
 */
package com.pritedor.appbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RadiusConstaintLayout extends ConstraintLayout {

    private Paint maskPaint;
    /**
     * With SRC_IN, a child pixel survives only where the mask layer below it already has content,
     * which clips the children to the rounded shape.
     */
    private Paint contentPaint;

    private RadiusHelper radiusHelper;
    /**
     * Until the first layout this is an empty rectangle, so nothing is drawn before onLayout runs.
     */
    private RectF bounds;

    public RadiusConstaintLayout(Context context) {
        this(context, null);
    }

    public RadiusConstaintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusConstaintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        radiusHelper = new RadiusHelper(this, context, attrs);

        initPaints();
    }

    private void initPaints() {
        bounds = new RectF();

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        contentPaint = new Paint();
        contentPaint.setAntiAlias(true);
        contentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // saveLayer without a flags argument exists only from API 21; older devices use the
        // overload with ALL_SAVE_FLAG.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
            canvas.saveLayer(bounds, maskPaint);
        else {
            canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        }
        // The mask has to be drawn before the content layer is opened, because SRC_IN composites
        // against what already lies beneath.
        canvas.drawRoundRect(bounds, radiusHelper.getRadius(), radiusHelper.getRadius(), maskPaint);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            canvas.saveLayer(bounds, contentPaint);
        else {
            canvas.saveLayer(bounds, contentPaint, Canvas.ALL_SAVE_FLAG);
        }
        super.dispatchDraw(canvas);
        // Both the inner and the outer layer are restored here.
        canvas.restore();
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are in the view's own coordinates, starting at 0,0.
        bounds.set(0, 0, getWidth(), getHeight());
    }

}
