// Stand-in for the company library com.norleria.permission (not served anywhere) PermissionCallback: the answer to a
// permission request. Callers override the methods they need: onGranted when every permission is granted; for each
// denied one onDenied and onPermissionDenied (with its position in the request), then onPermissionDeniedAll when
// every one was denied; onError when the request could not be made; onClosed when the user closed the request.
package com.norleria.permission.callback;

public abstract class PermissionCallback {

    public void onGranted() {
    }

    public void onDenied(String permission, int position) {
    }

    public void onPermissionDenied(String permission, int position) {
    }

    public void onPermissionDeniedAll() {
    }

    public void onError() {
    }

    public void onClosed() {
    }
}
