/*
 * Measures as a normal text view, then caps the height at 70% of the screen width and always
 * subtracts 14dp.
 */
package com.pritedor.module.memo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.pritedor.appbase.utils.DensityUtils;

public class MinusTextView extends AppCompatTextView
{
	/**
	 * Static, so every instance shares the width read by the most recent constructor.
	 */
	private static int screenWidth;
	public MinusTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		screenWidth = ((WindowManager)getContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		//由layout确定宽度
		int w = getMeasuredWidth();
		//如果足够高，返回屏幕宽度的0.7
		int h = getMeasuredHeight();
		// Example: on a 1080px screen, a measured height of 900px is capped at 756, then reduced
		// by 14dp (42px at density 3) to 714.
		if (h > screenWidth*0.7){
			h = (int)(screenWidth * 0.7);
		}
		h -= DensityUtils.dp2px(getContext(), 14);
		setMeasuredDimension(w, h);
	}
}
