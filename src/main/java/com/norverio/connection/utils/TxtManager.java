package com.norverio.connection.utils;

import com.norverio.connection.common.base.ConnectionSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Text logs of the SDK: each write replaces the file <name>.txt in the app's external files folder.
 */
public class TxtManager {

    public static void writeToTxt(String fileName, String content) {
        File file = new File(ConnectionSDK.getAppContext().getExternalFilesDir(null), fileName + ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            AppLog.e(e.toString());
        }
    }
}
