package matrix.sdk;

/**
 * Server addresses. Each is a setting: the system property of the same name under "matrix.sdk."
 * (e.g. -Dmatrix.sdk.serverIpLong=127.0.0.1) replaces the default. serverIpLong is the host of the
 * long connection, reached on serverPortLong; the *Short values are the base URLs of the short
 * (HTTP) requests.
 */
public final class DalmeliaInfo {
    public static String serverIpLong = setting("serverIpLong", "chat.service.example");
    public static String testServerIpLong = setting("testServerIpLong", "test.chat.service.example");
    public static int serverPortLong = Integer.parseInt(setting("serverPortLong", "9090"));
    public static String serverIpShort = setting("serverIpShort", "https://chatapi.service.example");
    public static String testServerIpShort = setting("testServerIpShort", "http://test.chatapi.service.example");
    public static String devServerIpShort = setting("devServerIpShort", "http://dev.chatapi.service.example");
    public static String countlyServerURL = setting("countlyServerURL", "http://analysis.example");
    public static String testCountlyServerURL = setting("testCountlyServerURL", "http://test.analysis.example");

    private DalmeliaInfo() {
    }

    private static String setting(String name, String value) {
        return System.getProperty("matrix.sdk." + name, value);
    }
}
