/*
 * Holds one Schulte round's mutable data: click, correct and mistake counters, the status, the
 * optional listener, the shuffled grid, the last correctly tapped number and the style. The view
 * updates the counters directly through the setters. This class itself makes only two transitions.
 * reset() zeroes everything, clears the grid and enters CountDown. start() enters Gaming, builds a
 * new shuffled grid from the current rows and columns, and notifies the listener.
 */
package com.pritedor.module.schulte.game;

import com.pritedor.module.schulte.game.listener.GameListener;
import com.pritedor.module.schulte.game.util.BoardGenerator;

/**
 * desc：游戏状态相关
 */

public class GameState {
    //点击次数
    private int clickCount;
    //正确次数
    private int correctCount;
    //错误次数
    private int mistakeCount;
    //游戏当前状态
    private GameStatus status;
    //监听机制
    private GameListener listener;
    //格子
    private Cell[][] cells;
    //当前已正确点击到的数字
    private int currentNumber;

    //默认的格子数
    private int rows = 5;
    /**
     * Defaults give a 5x5 board holding numbers 1 to 25. Size changes only reach the grid at the
     * next start(), because that is where the board is rebuilt.
     */
    private int columns = 5;
    //默认的样式
    private GameStyle style = new GameStyle();

    public GameState() {
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setStatus(GameStatus status) {
        this.status = status;
    }

    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    public void setCells(Cell[][] cells) {
        this.cells = cells;
    }

    public Cell[][] getCells() {
        return cells;
    }

    public int getColumns() {
        return columns;
    }

    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

    public GameStyle getStyle() {
        return style;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public GameListener getListener() {
        return listener;
    }

    public void setMistakeCount(int mistakeCount) {
        this.mistakeCount = mistakeCount;
    }

    public int getRows() {
        return rows;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public GameStatus getStatus() {
        return status;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getMistakeCount() {
        return mistakeCount;
    }

    public int getClickCount() {
        return clickCount;
    }


    /**
     * With no listener the board is still built and the status still becomes Gaming; only the
     * onStart notification is skipped.
     */
    public void start() {
        setStatus(GameStatus.Gaming);
        setCells(BoardGenerator.generateBoard(rows, columns));
        if (listener != null) {
            listener.onStart();
        }

    }

    /**
     * Null cells are what the view reads as "show the countdown animation" instead of numbers. The
     * status stays CountDown until start() is called.
     */
    public void reset() {
        currentNumber = 0;
        clickCount = 0;
        correctCount = 0;
        mistakeCount = 0;
        setStatus(GameStatus.CountDown);
        setCells(null);
    }


}
