/*
 * Keeps single-line text within the view's width by lowering its size. maxTextSize holds the size
 * last set through the layout or setTextSize; refitText measures the text at that size with a copy
 * of the view's paint and steps down until it fits or reaches the 8sp floor. It reruns when the
 * text, the requested size or the width changes.
 */
package com.pritedor.appbase.view.autofittextview;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line TextView that shrinks its text size, down to a minimum, until the text fits the
 * view's width. The size set in the layout is the largest size used.
 */
public class AutofitTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    private float maxTextSize;
    private float minTextSize;
    private final TextPaint measurePaint = new TextPaint();

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
        setMaxLines(1);
    }

    private void refitText() {
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before layout the width is 0 and nothing is done; onSizeChanged refits once a width is
        // known.
        if (available <= 0 || maxTextSize <= 0) {
            return;
        }
        String text = getText().toString();
        // Trial sizes go on a copy so the paint that draws the text is not changed while
        // measuring.
        measurePaint.set(getPaint());
        float size = maxTextSize;
        measurePaint.setTextSize(size);
        while (size > minTextSize && measurePaint.measureText(text) > available) {
            // Steps of 1px: from a 40px maximum, text that first fits at 35px ends at 35px, and
            // the size never goes below the minimum even if the text still does not fit.
            size = Math.max(minTextSize, size - 1f);
            measurePaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            // Calls super directly so the override does not record the shrunk size as the new
            // maximum, which would stop the text from growing back.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        refitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText();
        }
    }
}
