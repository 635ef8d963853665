package com.pritedor.module.schulte.game;

/**
 * Touch handling only reacts to CountDown, Finished and the rest; Normal is not set anywhere here.
 */
public enum GameStatus {
    Normal, // 正常状态，不可点击，不在倒数也没有开始游戏
    CountDown, // 倒数3、2、1
    Gaming, // 游戏中
    Finished, // 游戏结束
}
