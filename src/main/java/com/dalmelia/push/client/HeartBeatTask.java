/*
 * Timer task that HeartBeat schedules; each run sends one heartbeat through the shared socket
 * client.
 */
package com.dalmelia.push.client;

import com.dalmelia.push.client.socket.OioSocketClient;

import java.util.TimerTask;

/** 心跳任务
 * @className: HeartBeatTask
 */
class HeartBeatTask extends TimerTask {
    @Override
    public void run() {
        OioSocketClient.getInstance().sendHeartBeat();
    }
}
