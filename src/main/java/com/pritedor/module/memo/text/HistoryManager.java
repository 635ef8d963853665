/*
 * Keeps a current text snapshot plus two lists of earlier snapshots, each capped at 30 entries.
 * visit pushes the current snapshot onto backStack, clears forwardStack and makes the given
 * snapshot current. goBack and goForward move the current snapshot onto one list and take the
 * newest entry from the other, doing nothing when that list is empty.
 */
package com.pritedor.module.memo.text;

import java.util.ArrayList;

public class HistoryManager {

    private ArrayList<TextSnapshot> backStack;
    private ArrayList<TextSnapshot> forwardStack;
    private TextSnapshot current;

    public HistoryManager(TextSnapshot initial){
        current = initial;
        initStacks();
    }

    /**
     * Called before every add, so a list that already holds 30 drops its first, oldest element and
     * ends at 30 again.
     */
    private void trimOldest(ArrayList<TextSnapshot> peek){
        if (peek.size() >= 30){ // 限制最多Undo操作数量
            peek.remove(0); // 移除最老的操作
        }
    }

    /**
     * Returns null on an empty list so callers can skip the move.
     */
    private TextSnapshot popLast(ArrayList<TextSnapshot> peek){
        if (peek.size() > 0){
            int last = peek.size() - 1;
            TextSnapshot target = peek.get(last);
            peek.remove(last);
            return target;
        }
        return null;
    }

    private void pushCurrent(ArrayList<TextSnapshot> stack){
        trimOldest(stack);
        stack.add(getCurrent());
    }

    private void initStacks(){
        backStack = new ArrayList<>(30);
        forwardStack = new ArrayList<>(30);
    }

    public TextSnapshot getCurrent(){
        return current;
    }

    public void visit(TextSnapshot page){
        pushCurrent(backStack);
        forwardStack.clear();
        current = page;
    }

    public TextSnapshot getCurrentPage(){
        return current;
    }

    public void setCurrentIfNotNull(TextSnapshot page){
        if (page != null){
            current = page;
        }
    }

    public int getBackCount(){
        return backStack.size();
    }

    public int getForwardCount(){
        return forwardStack.size();
    }

    public void goBack(){
        TextSnapshot target = popLast(forwardStack);
        if (target != null){
            pushCurrent(backStack);
            setCurrentIfNotNull(target);
        }
    }

    public void goForward(){
        TextSnapshot target = popLast(backStack);
        if (target != null){
            pushCurrent(forwardStack);
            setCurrentIfNotNull(target);
        }
    }

}
