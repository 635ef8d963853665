package com.pritedor.module.schulte.game.util;

import com.pritedor.module.schulte.game.Cell;

import java.util.Random;

/**
 * Builds a rows by columns grid holding 1 to rows*columns in random order.
 */
public class BoardGenerator {
    /**
     * 生成一个乱序方阵
     */
    public static Cell[][] generateBoard(int row, int column) {
        Cell[] cellArray = new Cell[row * column];
        for (int i = 0; i < cellArray.length; i++) { // 按顺序以1到row*column填充数组
            Cell cell = new Cell();
            cell.setValue(i + 1);
            cellArray[i] = cell;
        }
        Random random = new Random();
        for (int i = cellArray.length-1; i > 0; i--) { // 乱序算法
            // nextInt(i + 1) may return i itself, so an element can stay in its own slot after a swap
            // step.
            int randomIndex = random.nextInt(i + 1);
            Cell tmp = cellArray[i];
            cellArray[i] = cellArray[randomIndex];
            cellArray[randomIndex] = tmp;
        }
        Cell[][] cells = new Cell[row][column];
        for (int i = 0; i < row; i++) { // 转换为二维数组
            // Row i takes elements from i*column to i*column+column-1 of the flat array.
            System.arraycopy(cellArray, i * column, cells[i], 0, column);
        }
        return cells;
    }

}
