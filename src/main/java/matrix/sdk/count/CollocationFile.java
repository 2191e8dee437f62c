package matrix.sdk.count;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Stores the device id and its check code in a file named collocation in the app's own files
 * folder.
 */
class CollocationFile {

    // 读取应用私有目录中的collocation文件
    static String readCollocationFile(File dir) {
        // Returns an empty string if the file is missing or unreadable. Every line read gets a
        // "\r\n" ending.
        String content = "";
        File file = new File(dir, "collocation");
        InputStream fin = null;
        try {
            fin = new FileInputStream(file);
            BufferedReader input = new BufferedReader(new InputStreamReader(fin));
            String line;
            while ((line = input.readLine()) != null) {
                content += line + "\r\n";
            }
        } catch (IOException e) {
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                }
            }
        }
        return content;
    }

    // 将配置写入到文件collocation中
    static void writeCollocationFile(File dir, String deviceId, String checkCode) {
        BufferedWriter output = null;
        try {
            File file = new File(dir, "collocation");
            // false truncates the file, so only the latest device id and check code remain, one per
            // line. Errors are printed and ignored.
            output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false)));
            output.write(deviceId);
            output.write("\r\n");
            output.write(checkCode);
            output.write("\r\n");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
