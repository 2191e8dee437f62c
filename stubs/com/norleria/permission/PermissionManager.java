// Stand-in for the company library com.norleria.permission (not served anywhere) PermissionManager: asks Android
// for the permissions not yet granted (through a headless fragment of a FragmentActivity, or PermissionActivity
// for any other context) and calls the PermissionCallback from the answer; check() only looks, without asking.
package com.norleria.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.norleria.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionManager {
    static final String EXTRA_REQUEST_ID = "com.norleria.permission.REQUEST_ID";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, PermissionManager> PENDING = new ConcurrentHashMap<>();

    private final Context context;
    private final List<PermissionItem> items = new ArrayList<>();
    private PermissionCallback callback;

    private PermissionManager(Context context) {
        this.context = context;
    }

    public static PermissionManager with(Context context) {
        return new PermissionManager(context);
    }

    public static PermissionManager create(Context context) {
        return new PermissionManager(context);
    }

    public static PermissionManager getInstance(Context context) {
        return new PermissionManager(context);
    }

    public PermissionManager permissions(List<PermissionItem> permissionItems) {
        items.clear();
        items.addAll(permissionItems);
        return this;
    }

    public PermissionManager items(List<PermissionItem> permissionItems) {
        return permissions(permissionItems);
    }

    public PermissionManager setPermissions(List<PermissionItem> permissionItems) {
        return permissions(permissionItems);
    }

    public PermissionManager withPermissions(List<PermissionItem> permissionItems) {
        return permissions(permissionItems);
    }

    /** Requests, answering callback. */
    public void callback(PermissionCallback callback) {
        request(callback);
    }

    /** Requests, answering callback. */
    public void setCallback(PermissionCallback callback) {
        request(callback);
    }

    /** Asks Android for the permissions not granted yet; the answer goes to callback. */
    public void request(PermissionCallback callback) {
        this.callback = callback;
        String[] missing = missing();
        if (missing.length == 0) {
            callback.onGranted();
            return;
        }
        if (context == null) {
            callback.onError();
            return;
        }
        int requestId = NEXT_ID.getAndIncrement() & 0xff;
        PENDING.put(requestId, this);
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(PermissionFragment.newInstance(requestId, missing), PermissionFragment.class.getName() + requestId)
                    .commitAllowingStateLoss();
        } else {
            context.startActivity(new Intent(context, PermissionActivity.class)
                    .putExtra(EXTRA_REQUEST_ID, requestId)
                    .putExtra(PermissionActivity.EXTRA_PERMISSIONS, missing)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Answers from what is granted now, without asking. */
    public void check(PermissionCallback callback) {
        this.callback = callback;
        String[] missing = missing();
        int[] results = new int[missing.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        answer(missing, results);
    }

    private String[] missing() {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (context == null || ContextCompat.checkSelfPermission(context, item.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /** Android's answer to request requestId. */
    static void onResult(int requestId, String[] permissions, int[] grantResults) {
        PermissionManager manager = PENDING.remove(requestId);
        if (manager != null) {
            manager.answer(permissions, grantResults);
        }
    }

    private void answer(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int k = 0; k < permissions.length; k++) {
            if (k >= grantResults.length || grantResults[k] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[k]);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted();
            return;
        }
        for (String permission : denied) {
            int position = 0;
            while (position < items.size() && !items.get(position).permission.equals(permission)) {
                position++;
            }
            callback.onDenied(permission, position);
            callback.onPermissionDenied(permission, position);
        }
        if (denied.size() == items.size()) {
            callback.onPermissionDeniedAll();
        }
    }
}
