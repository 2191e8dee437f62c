package matrix.sdk.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the device id and its check code in a file of the app ("id\r\ncheck"), beside the
 * preferences, so either can restore the other.
 */
public class FileHelper {
    private static File idFile() {
        Context context = ManagerCenter.getInstance().getContext();
        return context == null ? null : new File(context.getFilesDir(), ".ndeviceid");
    }

    /** The file's text, or "" when there is none. */
    public static String getUniqueIDFromFile() {
        File file = idFile();
        if (file == null || !file.isFile()) {
            return "";
        }
        try {
            return new String(readFile(file), "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public static void setUniqueIDToFile(String id, String checkCode) {
        File file = idFile();
        if (file == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((id + "\r\n" + checkCode).getBytes("UTF-8"));
        } catch (IOException e) {
            if (DebugConfig.DEBUG) {
                System.out.println("device id not saved: " + e);
            }
        }
    }

    public static byte[] readFile(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
        }
        return data;
    }
}
