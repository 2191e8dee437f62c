package matrix.sdk.handler;

import matrix.sdk.util.ManagerCenter;

/**
 * The handlers' view of the login settings kept by ManagerCenter.
 */
class AuthSettings {
    static boolean isOauth() {
        return ManagerCenter.getInstance().isOauth();
    }

    static void setAuthType(String authType) {
        ManagerCenter.getInstance().setAuthType(authType);
    }

    static void setProvider(String provider) {
        ManagerCenter.getInstance().setProvider(provider);
    }

    static void setAuthHeader(boolean authHeader) {
        ManagerCenter.getInstance().setAuthHeader(authHeader);
    }
}
