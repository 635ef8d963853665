/*
 * Maps integer function ids to their screens and analytics events. launch starts the matching
 * router and sends an event; trackEvent only sends events, and only for three ids.
 * getAndIncrementUseTimes in HomeServiceImpl calls trackEvent after it updates a use count.
 */
package com.pritedor.module.home.stats;

import android.content.Context;

import app.route.router.RouterHub;

import com.umeng.analytics.MobclickAgent;

/**
 * 统计功能 和跳转功能
 */
public class FunctionLauncher {
    /**
     * Every value below is distinct, which these switch statements need, because duplicate case
     * constants do not compile; launch has a case for each of them.
     */
    public static final int TYPE_TODO = 8;
    public static final int TYPE_NOTE = 2;
    public static final int TYPE_DEC_DAY = 1;
    public static final int TYPE_ACCOUNT_BOOK = 15;
    public static final int TYPE_HABIT = 3;
    public static final int TYPE_MEMO = 5;
    //收支
    public static final int TYPE_BILL = 6;
    public static final int TYPE_IMAGE_ORC = 11;
    public static final int TYPE_VOICE_TEXT = 12;
    public static final int TYPE_FLIP_CLOCK = 13;
    public static final int TYPE_PROMTER = 19;
    public static final int TYPE_WHITE_NOISE = 10;
    public static final int TYPE_BROWSER = 23;
    public static final int TYPE_SCHULTE_GRID = 9;
    public static final int TYPE_DIVERGENCE = 22;
    public static final int TYPE_SCROLL_TEXT = 17;


    /**
     * Opens the screen for the given function id and records one analytics event named after it;
     * userTimes is passed through to routers that accept it and ignored by the rest. An unknown id
     * returns before any event is sent.
     */
    public static final void launch(int functionType, int userTimes, Context context) {
        // The empty string is never sent, because any id without a case returns before onEvent.
        String eventId = "";
        // Each case first names the event and then starts the screen through a new RouterHub. The
        // flip clock, voice text, prompter, scroll text, image OCR, divergence, white noise and
        // Schulte grid routers receive only the context.
        switch (functionType) {
            case TYPE_MEMO:
                eventId = "TYPE_MEMO";
                new RouterHub().getMemoRouter().start(context, userTimes);
                break;
            case TYPE_DEC_DAY:
                eventId = "TYPE_DEC_DAY";
                new RouterHub().getDecDayRouter().start(context, userTimes);
                break;
            case TYPE_ACCOUNT_BOOK:
                eventId = "TYPE_ACCOUNT_BOOK";
                new RouterHub().getAccountRouter().start(context, userTimes);
                break;
            case TYPE_NOTE:
                eventId = "TYPE_NOTE";
                new RouterHub().getNoteRouter().start(context, userTimes);
                break;
            case TYPE_TODO:
                eventId = "TYPE_TODO";
                new RouterHub().getTodoRouter().start(context, userTimes);
                break;
            case TYPE_HABIT:
                eventId = "TYPE_HABIT";
                new RouterHub().getHabitRouter().start(context, userTimes);
                break;
            case TYPE_BILL:
                eventId = "TYPE_BILL";
                new RouterHub().getItallyRouter().start(context, userTimes);
                break;
            case TYPE_FLIP_CLOCK:
                eventId = "TYPE_FLIP_CLOCK";
                new RouterHub().getNormalFuncRouter().startFlipClock(context);
                break;
            case TYPE_BROWSER:
                eventId = "TYPE_BROWSER";
                new RouterHub().getBrowserRouter().start(context, userTimes);
                break;
            case TYPE_VOICE_TEXT:
                eventId = "TYPE_VOICE_TEXT";
                new RouterHub().getNormalFuncRouter().startVoiceText(context);

                break;
            case TYPE_PROMTER:
                // The event name here is "TYPE_PROMPTER" while the constant is TYPE_PROMTER; this
                // string is the one analytics receives.
                eventId = "TYPE_PROMPTER";
                new RouterHub().getNormalFuncRouter().startPrompter(context);

                break;
            case TYPE_SCROLL_TEXT:
                eventId = "TYPE_SCROLL_TEXT";
                new RouterHub().getNormalFuncRouter().startScrollText(context);

                break;
            case TYPE_IMAGE_ORC:
                eventId = "TYPE_IMAGE_ORC";
                new RouterHub().getNormalFuncRouter().startImageOcr(context);

                break;
            case TYPE_DIVERGENCE:
                eventId = "TYPE_DIVERGENCE";
                new RouterHub().getNormalFuncRouter().startDivergence(context);

                break;
            case TYPE_SCHULTE_GRID:
                eventId = "TYPE_SCHULTE_GRID";
                new RouterHub().getSchulteRouter().start(context);

                break;
            case TYPE_WHITE_NOISE:
                eventId = "TYPE_WHITE_NOISE";
                new RouterHub().getNormalFuncRouter().startWhiteNoise(context);

                break;
            default:
                return;

        }
        // Sent only after a matching router call has returned, so an exception while starting a
        // screen skips the event.
        MobclickAgent.onEvent(context, eventId);


    }

    /**
     * Records the analytics event without opening any screen, for callers that have already
     * handled navigation.
     */
    public static final void trackEvent(int functionType, Context context) {
        String eventId = "";
        // Only TYPE_HABIT, TYPE_BILL and TYPE_BROWSER produce an event; TYPE_TODO (8), for
        // example, reaches default and sends nothing.
        switch (functionType) {
            case TYPE_HABIT:
                eventId = "TYPE_HABIT";
                break;
            case TYPE_BILL:
                eventId = "TYPE_BILL";
                break;
            case TYPE_BROWSER:
                eventId = "TYPE_BROWSER";
                break;
            default:
                return;

        }
        MobclickAgent.onEvent(context, eventId);

    }
}
