// Stand-in for SimpleCropImage (eu.janmuller.android.simplecropimage) CropImage, which no registry serves: an
// activity that crops the image at the "image-path" extra to the aspectX:aspectY ratio (centred), scales it to
// outputX x outputY, writes it back to that path as JPEG and returns the path in "image-path". It shows no crop
// frame to move: the crop is always the centre.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage extends Activity {
    public static final String IMAGE_PATH = "image-path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String path = intent.getStringExtra(IMAGE_PATH);
        Bitmap source = path == null ? null : BitmapFactory.decodeFile(path);
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int aspectX = intent.getIntExtra("aspectX", 0);
        int aspectY = intent.getIntExtra("aspectY", 0);
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int outputX = intent.getIntExtra("outputX", 0);
        int outputY = intent.getIntExtra("outputY", 0);
        boolean scaleUp = intent.getBooleanExtra("scaleUpIfNeeded", true);
        if (outputX > 0 && outputY > 0 && intent.getBooleanExtra("scale", true) && (scaleUp || outputX < width)) {
            cropped = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent().putExtra(IMAGE_PATH, path);
        if (intent.getBooleanExtra("return-data", false)) {
            result.putExtra("data", cropped);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
