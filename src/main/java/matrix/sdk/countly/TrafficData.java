package matrix.sdk.countly;

/**
 * One row of traffic_statistics: the bytes counted for one network type since date (yyyyMMdd).
 */
public class TrafficData {
    public static final String TYPE_WIFI = "wifi";
    public static final String TYPE_MOBILE = "mobile";

    public String type;
    public long date;
    public long total;
    public long api_request;
    public long api_response;
    public long chat_request;
    public long chat_response;
    public long stat;
    public long others;
    public long img;
    public long thirdparty;
}
