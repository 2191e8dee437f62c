package matrix.sdk.util;

/**
 * The device as the app describes it to the SDK; deviceType goes into the user agent.
 */
public class DeviceInfo {
    public String udid;
    public String deviceType;
    public int clientVersionMajor;
    public int clientVersionMinor;
}
