package matrix.sdk;

public enum RequestType {
    GET,
    POST
}
