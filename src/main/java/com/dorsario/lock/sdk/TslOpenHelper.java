/*
 * Routes a key to an open strategy by its remoteFlag and timeFlag, and checks whether a given time
 * falls inside one of the key's time windows.
 */
package com.dorsario.lock.sdk;

import com.dorsario.lock.sdk.key.bean.TerminusOpenAuthBean;

import java.util.List;

public class TslOpenHelper {

    /**
     * Only three flag pairs are handled: 1/0 goes to onRemoteOnly, 0/1 to onTimeLimited and 0/0 to
     * onLocalOnly. Any other pair, such as 1/1, calls nothing, so the caller's callback gets no
     * result.
     */
    public static void dispatchByAuthType(TerminusOpenAuthBean authBean, OpenHelperCall callback) {
        int remoteFlag = authBean.authInfo.remoteFlag;
        int timeFlag = authBean.authInfo.timeFlag;
        if (remoteFlag == 1 && timeFlag == 0) {
            //仅远程开
            callback.onRemoteOnly();
        }
        if (remoteFlag == 0 && timeFlag == 1) {
            //仅时段开门
            callback.onTimeLimited();
        }
        if (timeFlag == 0 && remoteFlag == 0) {
            //默认仅本地开
            callback.onLocalOnly();
        }
    }

    /**
     * Returns 0 inside some window [startTime, endTime) or when any window has endTime 0. It
     * returns 2000002 at or past every endTime, including for an empty list, and 2000001 before
     * every startTime. It returns -1 between windows or for a null list. With windows 100-200 and
     * 300-400: 150 gives 0, 50 gives 2000001, 400 gives 2000002 and 250 gives -1.
     */
    public static int checkAuthTime(TerminusOpenAuthBean authBean, long currentTime) {
        int result = -1;
        boolean expiredAll = true;
        List<TerminusOpenAuthBean.AuthTime> authTimes = authBean.authInfo.authTimes;
        if (authTimes == null) {
            return result;
        }
        boolean beforeAll = true;
        boolean inTime = false;
        for (TerminusOpenAuthBean.AuthTime time : authTimes) {
            if (time.endTime == 0L) {
                return 0;
            }
            if (currentTime < time.endTime) { //早于结束时间
                expiredAll = false;
            }
            if (currentTime >= time.startTime) { //不早于开始时间
                beforeAll = false;
            }
            if (currentTime < time.endTime && currentTime >= time.startTime) {
                inTime = true;
            }
        }
        if (expiredAll) {
            return 2000002;
        } else if (beforeAll) {
            return 2000001;
        } else if (inTime) {
            return 0;
        }
        return result;
    }

    /**
     * Each dispatch calls one of these methods, or none for an unhandled flag pair.
     */
    public interface OpenHelperCall {

        void onRemoteOnly();

        void onTimeLimited();

        void onLocalOnly();
    }
}
