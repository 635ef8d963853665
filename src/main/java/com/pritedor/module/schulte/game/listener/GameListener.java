package com.pritedor.module.schulte.game.listener;

/**
 * Callbacks from the view; every call site checks for a null listener first.
 */
public interface GameListener {

    /**
     * 开始游戏，即倒数完成时回调
     */
    void onStart();

    /**
     * 失败的点击
     *
     * @param num      点击的数字
     * @param expected 期望点击的数字
     */
    void onMisTap(int num, int expected);

    /**
     * 游戏结束回调
     *
     * @param clickCount CLICK次数
     * @param atomicInteger  成功点击次数
     */
    void onFinish(int clickCount, int atomicInteger);

    /**
     * 进度更新
     *
     * @param current 当前点输入的数字次数
     * @param total  总次数
     */
    void onProgress(int current, int total);

    /**
     * 倒数进度
     *
     * @param leftMillis 倒数开始后已经过的时间
     */
    void onTick(long leftMillis);

}
