/*
 * Draws its bitmap stretched over the whole view from a cropped source rectangle whose insets
 * drift back and forth, which gives a slow zoom effect. A Handler created on the constructing
 * thread ticks every 100 ms. Each tick moves insetY by 0.20 and insetX by 0.12, turns back at 0
 * and 100, and requests a redraw. onDraw then crops the bitmap by those insets. The tick loop is
 * restarted by the attribute constructors, by attaching to a window and by setImageDrawable, and
 * it stops on detach when the pending message 1 is removed.
 */
package com.pritedor.module.decday.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CoolImageView extends ImageView {

    private Handler handler;
    private float insetX = 0;
    private float insetY = 0;
    /**
     * True makes the insets grow, so the crop zooms in; false makes them shrink.
     */
    private boolean expanding;

    private int viewWidth;
    private int viewHeight;
    private Bitmap bitmap;
    private int bitmapWidth;
    private int bitmapHeight;

    private Rect srcRect = new Rect();
    private Rect destRect = new Rect();
    private boolean cropping;

    public CoolImageView(Context context) {
        super(context);
    }

    public CoolImageView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CoolImageView(Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * 初始化，启动平移动画
     * */
    private void init(Context context,  AttributeSet attrs) {
        // setImageDrawable may already have created a handler during construction, so its pending
        // tick is removed before the handler is replaced.
        if (handler != null) {
            handler.removeMessages(1);
        }
        handler = new AnimHandler();
        handler.sendEmptyMessageDelayed(1, 120);
        cropping = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewWidth = getWidth();
        viewHeight = getHeight();

        // The cast throws ClassCastException for any drawable that is not a BitmapDrawable. When
        // there is no drawable, the bitmap from an earlier draw stays and is still drawn.
        BitmapDrawable bd = (BitmapDrawable)getDrawable();
        if (bd != null) {
            bitmap = bd.getBitmap();
        }

        destRect.left = 0;
        destRect.top = 0;
        destRect.right = viewWidth;
        destRect.bottom = viewHeight;

        if (bitmap != null) {
            if (cropping) {
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();
                // Example: for a 400x300 bitmap with insetX 6 and insetY 10, the source is
                // (6,10)-(394,290), and it is scaled to fill the whole view.
                srcRect.left = (int)(0 + insetX);
                srcRect.right = (int)(bitmapWidth - insetX);
                srcRect.top = (int)(0 + insetY);
                srcRect.bottom = (int)(bitmapHeight - insetY);

                canvas.drawBitmap(bitmap, srcRect, destRect, null);
            } else {
                canvas.drawBitmap(bitmap, null, destRect, null);
            }

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 100);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (handler != null) {
            handler.removeMessages(1);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 220);
        } else {
            handler = new AnimHandler();
            handler.sendEmptyMessageDelayed(1, 220);
            cropping = true;
        }
    }

    private class AnimHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // bitmapHeight is set only in onDraw's cropping branch, so the insets stay still
                // until the first cropped draw.
                if (bitmapHeight != 0) {
                    // Direction flips only at the bounds of insetY. insetX moves at 0.6 of that
                    // rate, so it peaks near 60. One sweep is 100 / 0.20 = 500 ticks, about 50
                    // seconds.
                    if (insetY <= 0) {
                        expanding = true;
                    } else if (insetY >= 100) {
                        expanding = false;
                    }
                    if (!expanding) {
                        insetY -= 0.20;
                        insetX -= 0.12;
                    } else {
                        insetY += 0.20;
                        insetX += 0.12;
                    }
                }
                postInvalidate();
                // The handler reschedules itself, so the loop runs until onDetachedFromWindow or a
                // restart removes message 1. With the one-argument constructor, the handler first
                // appears when setImageDrawable is called.
                handler.sendEmptyMessageDelayed(1, 100);
            }
        }
    }
}
