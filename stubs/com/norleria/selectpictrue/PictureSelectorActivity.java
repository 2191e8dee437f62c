// Stand-in for the company library com.norleria.selectpictrue (not served anywhere): the picture picker. It lists
// the device's pictures (newest first, from MediaStore), optionally after a "take a photo" row; a tap returns the
// picture's path (several, checked, after "完成" when picking many) in the "select_result" extra.
package com.norleria.selectpictrue;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norleria.selectpictrue.utils.CameraFileUtils;

import java.io.File;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_MULTI = "multi";
    private static final int REQUEST_TAKE = 1;
    private static final String STATE_CAMERA_FILE = "camera_file";

    private final ArrayList<String> paths = new ArrayList<>();
    private boolean showCamera;
    private File cameraFile;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        boolean multi = getIntent().getBooleanExtra(EXTRA_MULTI, false);
        if (savedInstanceState != null && savedInstanceState.getString(STATE_CAMERA_FILE) != null) {
            cameraFile = new File(savedInstanceState.getString(STATE_CAMERA_FILE));
        }
        ArrayList<String> rows = new ArrayList<>();
        if (showCamera) {
            rows.add("拍照");
        }
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
                rows.add(new File(cursor.getString(0)).getName());
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, rows));
        list.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (showCamera && position == 0) {
                takePhoto();
            } else if (!multi) {
                ArrayList<String> picked = new ArrayList<>();
                picked.add(paths.get(position - (showCamera ? 1 : 0)));
                finishWith(picked);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (multi) {
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(v -> finishWith(checkedPaths()));
            root.addView(done);
        }
        setContentView(root);
    }

    private ArrayList<String> checkedPaths() {
        ArrayList<String> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int k = 0; k < checked.size(); k++) {
            int position = checked.keyAt(k) - (showCamera ? 1 : 0);
            if (checked.valueAt(k) && position >= 0) {
                picked.add(paths.get(position));
            }
        }
        return picked;
    }

    private void takePhoto() {
        cameraFile = CameraFileUtils.createImageFile();
        if (cameraFile == null) {
            return;
        }
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_TAKE);
        } catch (ActivityNotFoundException ignored) {
            // no camera app: nothing is taken
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKE && cameraFile != null) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> picked = new ArrayList<>();
                picked.add(cameraFile.getAbsolutePath());
                finishWith(picked);
            } else {
                cameraFile.delete();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    private void finishWith(ArrayList<String> picked) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT, picked));
        finish();
    }
}
