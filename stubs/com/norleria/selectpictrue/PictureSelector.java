// Stand-in for the company library com.norleria.selectpictrue (not served anywhere) PictureSelector: starts picking
// pictures (PictureSelectorActivity, request code 2, the paths in the "select_result" extra) or taking one with the
// camera app (request code 3, written to chatImage.jpg at the root of external storage).
package com.norleria.selectpictrue;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public final class PictureSelector {
    public static final int REQUEST_SELECT = 2;
    public static final int REQUEST_CAMERA = 3;
    public static final String EXTRA_RESULT = "select_result";
    public static final String CAMERA_FILE_NAME = "chatImage.jpg";

    private PictureSelector() {
    }

    /** Picks one picture; showCamera offers taking one first. */
    public static void open(Activity activity, boolean showCamera) {
        select(activity, showCamera, false);
    }

    public static void selectPicture(Activity activity, boolean showCamera) {
        select(activity, showCamera, false);
    }

    public static void choosePicture(Activity activity, boolean showCamera) {
        select(activity, showCamera, false);
    }

    /** Picks one or more pictures. */
    public static void selectPictures(Activity activity, boolean showCamera) {
        select(activity, showCamera, true);
    }

    private static void select(Activity activity, boolean showCamera, boolean multi) {
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(PictureSelectorActivity.EXTRA_MULTI, multi), REQUEST_SELECT);
    }

    public static void takePicture(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), CAMERA_FILE_NAME)));
        try {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException ignored) {
            // no camera app: nothing is taken
        }
    }

    public static void takePhoto(Activity activity) {
        takePicture(activity);
    }
}
