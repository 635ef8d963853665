/*
 * Visual settings and countdown length for the board, read by the view when laying out and
 * drawing. Only the gap scale, padding and countdown length have setters; the other values keep
 * these defaults.
 */
package com.pritedor.module.schulte.game;

public class GameStyle {
    private int backgroundColor = 0xFFCCCCCC; // 背景色
    /**
     * The pixel gap is this value times the view's 40dp base size, not times the cell size. At
     * density 2 the base is 80.5 px, so 0.2 gives a gap of about 16 px at any board size.
     */
    private float gapScale = 0.2f; // 间隙大小，相对于基准尺寸
    private int padding = 0; // 方阵外边距，像素
    private int cellColor = 0xFFFFFFFF; // 方块颜色
    private int highlightColor = 0xFFf0f0f0; // 选中方块颜色
    private int textColor = 0xFF666666; // 字体颜色
    private float textScale = 0.6f; // 字体大小，相对于方块的大小
    private float cornerRatio = 0.1f; // 圆角大小，相对于方块的大小
    /**
     * The view starts the game once this many milliseconds have passed since resetGame, unless a
     * touch during the countdown starts it sooner.
     */
    private int countDownMillis = 3000; // 倒数时间

    //是否开启动画
    private boolean animationEnabled = true;

    public GameStyle() {
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setGapScale(float gapScale) {
        this.gapScale = gapScale;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getPadding() {
        return padding;
    }

    public void setCountDownMillis(int countDownMillis) {
        this.countDownMillis = countDownMillis;
    }

    public float getGapScale() {
        return gapScale;
    }

    public int getCellColor() {
        return cellColor;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public float getCornerRatio() {
        return cornerRatio;
    }

    public int getCountDownMillis() {
        return countDownMillis;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextScale() {
        return textScale;
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }
}
