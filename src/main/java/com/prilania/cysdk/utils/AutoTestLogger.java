package com.prilania.cysdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends each saved event to a file in the SDK folder, for checking what an automated test run
 * collected.
 */
public class AutoTestLogger {
    private final File file;

    public AutoTestLogger(Context context, String name) {
        file = new File(SdkFileUtils.getSdkDir(context), name);
    }

    public void write(String line) {
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(line);
            out.write('\n');
        } catch (IOException e) {
            Log2.e("AutoTestLogger", e);
        }
    }
}
