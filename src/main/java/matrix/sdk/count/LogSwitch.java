package matrix.sdk.count;

/**
 * Process-wide switch set through DalmeliaCount.setPrintLog, off by default.
 */
class LogSwitch {

    /**对外提供方打印log的开关**/
    public static boolean printLog = false;
}
