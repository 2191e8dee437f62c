/*
 * Keeps one shared Timer that runs HeartBeatTask after a delay and then at a fixed period, both
 * given in seconds and multiplied by 1000 for the timer.
 */
package com.dalmelia.push.client;

import java.util.Timer;

/** 心跳发送定时器
 * @className: HeartBeat
 */
public class HeartBeat {
    private static Timer timer;
    private static long startTime = 4 * 60;
    private static long timesliceDefaulet = 4 * 60;

    public static void startTimer(long startTimeArg, long timesliceDefaulet) {
        // A running timer makes this a no-op, so new arguments are ignored; restartTimer applies
        // them.
        if (timer == null) {
            timer = new Timer();
            startTime = startTimeArg;
            HeartBeat.timesliceDefaulet = timesliceDefaulet;
            timer.schedule(new HeartBeatTask(), startTime * 1000,HeartBeat.timesliceDefaulet * 1000);
        }
    }

    public static void restartTimer(long startTimeArg, long timesliceDefaulet) {
        if (timer == null) {
            timer = new Timer();
        } else {
            // A cancelled Timer cannot schedule again, so a new one replaces it.
            timer.cancel();
            timer = new Timer();
        }
        startTime = startTimeArg;
        HeartBeat.timesliceDefaulet = timesliceDefaulet;
        timer.schedule(new HeartBeatTask(), startTime * 1000,HeartBeat.timesliceDefaulet * 1000);
    }

    public static void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // Nulled so the next startTimer creates a fresh timer.
            timer = null;
        }
    }

}
