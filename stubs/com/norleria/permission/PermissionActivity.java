// Stand-in for the company library com.norleria.permission (not served anywhere): the invisible activity through
// which PermissionManager asks Android for permissions when it was given a context that is no FragmentActivity.
package com.norleria.permission;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    static final String EXTRA_PERMISSIONS = "com.norleria.permission.PERMISSIONS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS),
                    getIntent().getIntExtra(PermissionManager.EXTRA_REQUEST_ID, 0));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.onResult(requestCode, permissions, grantResults);
        finish();
    }
}
