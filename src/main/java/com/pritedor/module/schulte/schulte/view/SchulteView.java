/*
 * A custom view that draws and plays a Schulte table held in a GameState supplied through setGame.
 * resetGame puts the state into CountDown and polls every 32 ms until the style's countdown has
 * elapsed or a touch arrives; startGame then builds the shuffled grid. layoutBoard works out the
 * gap, cell size and centering offsets from the view size and the style. onDraw animates blank
 * squares while the grid is null and draws numbered squares once it exists. onTouchEvent maps each
 * press to a cell and checks it against the next expected number.
 */
package com.pritedor.module.schulte.schulte.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.pritedor.module.schulte.game.Cell;
import com.pritedor.module.schulte.game.GameState;
import com.pritedor.module.schulte.game.GameStatus;
import com.pritedor.module.schulte.game.GameStyle;
import com.pritedor.module.schulte.game.listener.GameListener;
import com.pritedor.module.schulte.game.util.PulseAnimator;

/**
 * desc：舒尔特游戏主wg
 * Schulte table view displayer
 */
public class SchulteView extends View {

    private Paint cellPaint;
    private Paint textPaint;
    private Paint backgroundPaint;
    private RectF cellRect;
    private GameState game;

    /**
     * The background rectangle's size. It equals the padded area on the limiting axis and shrinks
     * to fit the grid on the other.
     */
    private float boardWidth;
    private float boardHeight;

    /**
     * All of these are in pixels and recomputed by layoutBoard. The offsets include padding and
     * mark the board's top-left corner in view coordinates.
     */
    private float gap;
    private float cellBaseSize;
    private float cellSize;
    private float offsetX;
    private float offsetY;

    /**
     * The value of the cell currently pressed, drawn in the highlight color; -1 means no cell is
     * highlighted.
     */
    private int selectedNumber = -1;

    private PulseAnimator pulseAnimator;

    /**
     * Wall-clock time of the last resetGame, from which the countdown's elapsed time is measured.
     */
    private long startTime;

    public SchulteView(Context context) {
        this(context, null);
    }

    public SchulteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SchulteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A 600 ms pulse, about 38 frames at the animator's assumed 16 ms step.
        pulseAnimator = new PulseAnimator(600);

        cellRect = new RectF();

        // dp转px
        cellBaseSize = getResources().getDisplayMetrics().density * 40 + 0.5f;

        backgroundPaint = new Paint();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);

        cellPaint = new Paint();

        // Width and height are zero before the first layout. The board is therefore laid out once
        // it is known, and the listener removes itself so it runs only once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutBoard();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The grid is built first; relayout then applies the style and invalidates, so the numbers
     * appear.
     */
    private void startGame() {
        game.start();
        layoutBoard();
    }

    /**
     * Does nothing without a game. It records the start time before reset so the countdown is
     * measured from this call. Reset nulls the cells, which makes onDraw play the pulse animation
     * restarted here.
     */
    public void resetGame() {
        if (game == null) return;
        startTime = System.currentTimeMillis();
        game.reset();
        if (game.getStyle().isAnimationEnabled()) {
            pulseAnimator.start();
        }
        layoutBoard();
        // Each run stops once the status has left CountDown, for example after a touch already
        // started the game. Otherwise it starts the game when the elapsed time reaches
        // countDownMillis, or reports the elapsed time (not the remaining time) to onTick and
        // reschedules itself in 32 ms.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game == null) return;
                if (game.getStatus() == GameStatus.CountDown) {
                    long elapsedMillis = System.currentTimeMillis() - startTime;
                    if (elapsedMillis >= game.getStyle().getCountDownMillis()) {
                        startGame();
                    } else {
                        if (game.getListener() != null) {
                            game.getListener().onTick(elapsedMillis);
                        }
                        SchulteView.this.postDelayed(this, 32);
                    }
                }
            }
        }, 32);
    }

    /**
     * Picks the limiting axis. If one column's share of the width is smaller than one row's share
     * of the height, width sets the cell size and the board is centered vertically; otherwise
     * height sets it and the board is centered horizontally. Example: 1000x1200 px, 5x5, gap 16.
     * Since 200 < 240, cellSize = (1000-96)/5 = 180.8 and offsetY = (1200-904-96)/2 = 100.
     */
    private void layoutBoard() {
        if (game == null) return;
        GameStyle style = game.getStyle();
        backgroundPaint.setColor(style.getBackgroundColor());
        textPaint.setColor(style.getTextColor());
        cellPaint.setColor(style.getCellColor());

        gap = cellBaseSize * style.getGapScale();

        float width = getWidth() - style.getPadding() * 2;
        float height = getHeight() - style.getPadding() * 2;
        int row = game.getRows();
        int col = game.getColumns();
        boolean isHighBoard = (width / col) < (height / row);
        if (isHighBoard) {
            cellSize = (width - (col + 1) * gap) / col;
            offsetX = 0;
            offsetY = (height - cellSize * row - gap * (row + 1)) / 2;
            boardWidth = width;
            boardHeight = height - offsetY * 2;
        } else {
            cellSize = (height - (row + 1) * gap) / row;
            offsetX = (width - cellSize * col - gap * (col + 1)) / 2;
            offsetY = 0;
            boardWidth = width - offsetX * 2;
            boardHeight = height;
        }
        // Padding is added after centering, so the offsets are absolute positions within the view.
        offsetX += style.getPadding();
        offsetY += style.getPadding();
        // Text height scales with the cell, for example 0.6 x 180.8 ≈ 108 px.
        textPaint.setTextSize(cellSize * style.getTextScale());
        invalidate();
    }

    public GameState getGame() {
        return game;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (game == null) return;
        GameStyle style = game.getStyle();
        int row = game.getRows();
        int col = game.getColumns();
        Cell[][] cells = game.getCells();


        float rx = cellSize * style.getCornerRatio();
        float ry = cellSize * style.getCornerRatio();

        // 绘制背景
        canvas.drawRect(offsetX, offsetY, offsetX + boardWidth, offsetY + boardHeight, backgroundPaint);

        // Null cells mean the countdown, since reset clears them. Blank squares grow out from
        // their centers, the top-left cells first.
        if (cells == null) { // 绘制动画
            float animFactor = 1f;
            if (style.isAnimationEnabled()) {
                // With animation disabled the factor stays 1. nextValue also returns 1 after the
                // pulse ends, so the squares settle at full size.
                animFactor = pulseAnimator.nextValue();
            }
            // Each cell's factor is (anim - restTime*(i+j)/2)/restTime/4, clamped to 0..1. For
            // 5x5, restTime = 0.1; at anim 0.3, cell (0,0) gets 0.75 while cell (4,4) gets a
            // negative value and stays at 0.
            float restTime = 1f / (row + col);
            cellPaint.setColor(style.getCellColor());
            for (int i = 0; i < row; i++) {
                for (int j = 0; j < col; j++) {
                    float left = offsetX + (j + 1) * gap + j * cellSize; // left
                    float top = offsetY + (i + 1) * gap + i * cellSize; // top
                    float factor = animFactor - restTime * (i + j) / 2; // 先动左上角，在动右下角
                    factor /= restTime; // 单位化
                    factor /= 4; // 减缓每个方块的缩放速度
                    if (factor < 0) factor = 0;
                    if (factor > 1) factor = 1;
                    // smallSize is the inset on each side: factor 0 collapses the square to its
                    // center and factor 1 leaves it full. The corner radii shrink with the factor
                    // too.
                    float startFactor = 1 - factor;
                    // 将矩形向中间缩小，即为Scale动画效果
                    float smallSize = (cellSize / 2f) * startFactor;
                    float leftF = left + smallSize;
                    float topF = top + smallSize;
                    float rightF = left + cellSize - smallSize;
                    float bottomF = top + cellSize - smallSize;
                    cellRect.set(leftF, topF, rightF, bottomF);
                    canvas.drawRoundRect(cellRect, rx * factor, ry * factor, cellPaint);
                }
            }
            // Invalidates while the pulse runs, which calls onDraw again and advances the
            // animation one step per frame.
            if (style.isAnimationEnabled()) {
                pulseAnimator.invalidateView(this);
            }
        } else { // 绘制页面
            for (int i = 0; i < row; i++) {
                for (int j = 0; j < col; j++) {
                    Cell cell = cells[i][j];
                    float left = offsetX + (j + 1) * gap + j * cellSize;
                    float top = offsetY + (i + 1) * gap + i * cellSize;
                    cellRect.set(left, top, left + cellSize, top + cellSize);
                    // A null cell is left as an empty gap on the background.
                    if (cell != null) {
                        int cellColor;
                        if (cell.getValue() == selectedNumber) {
                            cellColor = style.getHighlightColor();
                        } else {
                            cellColor = style.getCellColor();
                        }
                        cellPaint.setColor(cellColor);
                        canvas.drawRoundRect(cellRect, rx, ry, cellPaint);
                        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                        // FontMetrics top is negative, so this moves the baseline below the cell
                        // center to center the glyphs vertically. For example, top -40 and bottom
                        // 10 put the baseline 15 px below the center.
                        float textRectY = (fontMetrics.top + fontMetrics.bottom) / 2;
                        int baseLineY = (int) (top + cellSize / 2f - textRectY);
                        canvas.drawText("" + cell.getValue(), left + cellSize / 2f, baseLineY, textPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Lays the board out again after every layout pass, so size changes resize the cells.
        layoutBoard();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 忽略deviceId为0的事件
        if (event.getDeviceId() == 0) {
            // Returning false on a press means the rest of that gesture is not delivered to this
            // view.
            return false;
        }
        if (game == null) return true;
        GameStatus status = game.getStatus();
        // A touch during the countdown skips the remaining wait and starts the game. The polling
        // loop then ends because the status is no longer CountDown, and this touch selects no
        // cell.
        if (status == GameStatus.CountDown) {
            startGame();
            return true;
        } else if (status == GameStatus.Finished) {

            // After finishing, touches only clear the highlight and refuse the rest of the
            // gesture.
            selectedNumber = -1;
            invalidate();

            return false;
        }
        // Before any start the grid is null, so touches are consumed with no effect.
        if (game.getCells() == null) return true;
        float x = event.getX();
        float y = event.getY();
        // Shifting by half a gap and dividing by the pitch (cell + gap) gives each cell the
        // half-gap on both of its sides. With offsetX 0, gap 16 and cell 180.8, x = 200 maps to
        // column 0 and x = 210 maps to column 1.
        float diff = gap / 2;
        float range = cellSize + gap;
        // Flooring rounds toward negative infinity, so points slightly left of or above the board
        // map to -1 instead of 0.
        int col = (int) Math.floor((x - offsetX - diff) / range);
        int row = (int) Math.floor((y - offsetY - diff) / range);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Presses outside the grid only clear the highlight and are not counted as clicks.
                if (row < 0 || row >= game.getRows() || col < 0 || col >= game.getColumns()) {
                    selectedNumber = -1;
                } else {
                    // Every press inside the grid counts as a click, right or wrong. Only the
                    // value currentNumber+1 advances progress.
                    game.setClickCount(game.getClickCount() + 1);
                    selectedNumber = game.getCells()[row][col].getValue();
                    int currentNumber = game.getCurrentNumber();
                    GameListener listener = game.getListener();
                    if (selectedNumber == (currentNumber + 1)) {
                        game.setCorrectCount(game.getCorrectCount() + 1);
                        game.setCurrentNumber(currentNumber + 1);
                        if (listener != null) {
                            listener.onProgress(currentNumber + 1, game.getRows() * game.getColumns());
                        }
                        // The game finishes when the last number, rows times columns, is tapped
                        // (for example 25 on a 5x5 board).
                        if (currentNumber + 1 == (game.getRows() * game.getColumns())) {
                            // Finished is set whether or not a listener exists; a listener, if
                            // present, is then notified.
                            game.setStatus(GameStatus.Finished);
                            if (listener != null) {
                                listener.onFinish(game.getClickCount(), game.getCorrectCount());
                            }
                        }
                    } else {
                        // A wrong tap leaves currentNumber unchanged, so the same number is still
                        // expected next.
                        game.setMistakeCount(game.getMistakeCount() + 1);
                        if (listener != null) {
                            listener.onMisTap(selectedNumber, currentNumber + 1);
                        }
                    }
                }
                break;
            // The highlight stays on the cell that was pressed; sliding the finger does not
            // re-test the position.
            case MotionEvent.ACTION_MOVE:
                break;
            // Release, cancel and any other action clear the highlight.
            case MotionEvent.ACTION_UP:
            default:
                selectedNumber = -1;
                break;
        }
        // Redraws after every handled event so highlight changes show at once.
        invalidate();
        return true;
    }

    /**
     * Neither resets nor starts the game; resetGame is still needed to begin a countdown. The
     * layout call applies the new style and grid size.
     */
    public void setGame(GameState game) {
        this.game = game;
        layoutBoard();
    }
}
