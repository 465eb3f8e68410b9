/*
 * Reads a whole file into memory and returns it as Base64 text, with readAllBytes doing the
 * buffered read.
 */
package cn.belrotra.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Base64FileUtils {

    public static String encodeFileToBase64(String filePath) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(new File(filePath));
            byte[] soure = readAllBytes(in);
            // Base64.DEFAULT wraps its output into lines, so a 100-byte file gives 136 Base64
            // characters split over two lines rather than one line.
            base64 = new String(Base64.encode(soure, Base64.DEFAULT));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when the file is missing or any read fails, since each exception is only printed.
        return base64;
    }

    /**
     * Copies in 8 KB chunks until read returns -1. A null stream gives null and an empty stream
     * gives an empty array. The given stream is closed here, so callers cannot read from it
     * afterwards.
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        if (inputStream != null) {
            byte[] buffer = new byte[1024 * 8];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.close();
            inputStream.close();
            return outputStream.toByteArray();
        }
        return null;
    }

}
