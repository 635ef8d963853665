/*
 * Fills a three-slot array with counts for a string. res[2] is its length, res[1] that length
 * minus space characters, and res[0] the number of runs of Latin letters or digits plus the number
 * of CJK ideographs.
 */
package com.pritedor.module.memo.text;

/**
 * 统计字数等文本信息
 */
public class TextCounter {

    public static void countStats(String text, int[] res){
        // 单词统计
        if (res.length < 3)
            throw new IllegalStateException("the arg {int[] res} length must >= 3");
        boolean wordStarted = false;
        int wordCount = 0;
        int zhCount = 0;
        int spaceCount = 0;
        for (int i = 0, n = text.length(); i < n; i++){
            char c = text.charAt(i);
            // Latin letters and Unicode digits extend a word, while a space, a CJK ideograph or
            // any other character ends it. Example: "Hi 你好" gives res = {3, 4, 5}.
            if (Character.isDigit(c) || 'a' <= c && c <= 'z' || 'A' <= c && c <= 'Z'){
                if (!wordStarted)
                    wordStarted = true;
            } else if (Character.isSpaceChar(c)){
                if (wordStarted){
                    wordStarted = false;
                    wordCount++;
                }
                spaceCount++;
            } else if ('\u4e00' <= c && c <= '\u9fa5'){
                if (wordStarted){
                    wordStarted = false;
                    wordCount++;
                }
                zhCount++;
            } else if (wordStarted){
                wordStarted = false;
                wordCount++;
            }
        }
        // Closes a word that runs to the end of the text.
        if (wordStarted) wordCount++;
        res[2] = text.length(); // 字符数
        res[1] = res[2] - spaceCount; // 字数
        res[0] = wordCount + zhCount; // 参考字数
    }

}
