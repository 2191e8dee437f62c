// Stand-in for the company library com.norleria.permission (not served anywhere): the headless fragment through
// which PermissionManager asks Android for permissions on behalf of a FragmentActivity.
package com.norleria.permission;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class PermissionFragment extends Fragment {
    private static final String ARG_PERMISSIONS = "permissions";

    static PermissionFragment newInstance(int requestId, String[] permissions) {
        Bundle args = new Bundle();
        args.putInt(PermissionManager.EXTRA_REQUEST_ID, requestId);
        args.putStringArray(ARG_PERMISSIONS, permissions);
        PermissionFragment fragment = new PermissionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(getArguments().getStringArray(ARG_PERMISSIONS), getArguments().getInt(PermissionManager.EXTRA_REQUEST_ID));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.onResult(requestCode, permissions, grantResults);
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
