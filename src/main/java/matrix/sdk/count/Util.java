package matrix.sdk.count;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class Util {
    /** Setting butler.url.count: the statistics server, answering /getApi and /bi. */
    static String server() {
        return System.getProperty("butler.url.count", "http://analysis.example");
    }

    /** "yyyy-MM-dd HH:mm:ss" in GMT+8; declared to throw ParseException, which callers catch. */
    static String formatDate(Date date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(date);
    }

    /** Shows the SDK's work in the log while DalmeliaCount.setPrintLog(true) is on. */
    static void sendLogToDemo(String tag, String msg) {
        if (LogSwitch.printLog) {
            Log.d("DalmeliaCount", tag + " " + msg);
        }
    }
}
