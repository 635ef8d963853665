/*
 * Reads and writes whole text files as UTF-8, and creates a file together with its folder. Each
 * method catches its own IOException, prints it and reports the outcome through its return value
 * (the File, false or null) instead of throwing. writeString and readString close their stream in
 * a finally block through the shared close helper, so the stream is released on success and on
 * failure alike.
 */
package com.pritedor.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small text-file helpers (UTF-8).
 */
public class FileUtils {

    /**
     * Creates the directory and an empty file in it when they do not exist yet.
     */
    public static File createFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        // mkdirs also creates any missing parent folders, so a nested path such as a/b/c is made
        // in one call.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try {
            // An existing file is left as it is, content included, and the File object is returned
            // whether or not creation succeeded.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Replaces the file's content with the given text.
     */
    public static boolean writeString(String filePath, String content) {
        OutputStream out = null;
        try {
            // The false argument truncates the file, so shorter new text leaves no tail of the old
            // content; a missing file is created, but a missing folder throws and makes the method
            // return false.
            out = new FileOutputStream(filePath, false);
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * The whole file as text, or null when it does not exist or cannot be read.
     */
    public static String readString(String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized to the file length when read starts; the loop is needed because
            // one read may return fewer bytes, and it stops early at end of stream so only the
            // bytes actually read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
