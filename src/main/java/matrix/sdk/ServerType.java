package matrix.sdk;

/**
 * Which servers the SDK talks to (see DalmeliaInfo).
 */
public enum ServerType {
    dalmeliaPlatform,
    dalmeliaTestPlatform,
    dalmeliaDevPlatform
}
