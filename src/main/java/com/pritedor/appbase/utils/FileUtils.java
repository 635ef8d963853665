package com.pritedor.appbase.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * File helpers for the backup archives: zip a file or folder, unzip an archive, delete.
 * zip and unzip report I/O failures as RuntimeException.
 */
public class FileUtils {

    private static final int BUFFER_SIZE = 8192;

    /**
     * Packs the file or folder at srcPath into the archive zipPath; entries are named relative to
     * the parent of srcPath, so "dir/OneBox.json" is stored as "OneBox.json".
     */
    public static void zip(String srcPath, String zipPath) {
        File src = new File(srcPath);
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipPath)));
            zipEntry(out, src, src.getName());
        } catch (IOException e) {
            throw new RuntimeException("zip failed: " + srcPath, e);
        } finally {
            closeQuietly(out);
        }
    }

    private static void zipEntry(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    zipEntry(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            copy(in, out);
        } finally {
            in.close();
        }
        out.closeEntry();
    }

    /**
     * Extracts every entry of the archive zipPath into the folder destDir, creating folders as
     * needed and overwriting files of the same name.
     */
    public static void unzip(String zipPath, String destDir) {
        ZipInputStream in = null;
        try {
            in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(destDir, entry.getName());
                String destCanonical = new File(destDir).getCanonicalPath();
                String targetCanonical = target.getCanonicalPath();
                if (!targetCanonical.equals(destCanonical)
                        && !targetCanonical.startsWith(destCanonical + File.separator)) {
                    throw new IOException("entry outside destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    File parent = target.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
                    try {
                        copy(in, out);
                    } finally {
                        out.close();
                    }
                }
                in.closeEntry();
            }
        } catch (IOException e) {
            throw new RuntimeException("unzip failed: " + zipPath, e);
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static boolean delete(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            return deleteDirectory(path);
        }
        return file.delete();
    }

    /**
     * Deletes the folder and everything in it; false when it is not a folder or something could not
     * be deleted.
     */
    public static boolean deleteDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= child.isDirectory() ? deleteDirectory(child.getPath()) : child.delete();
            }
        }
        return dir.delete() && ok;
    }

    /**
     * True when a file exists at the path; a null or unusable path gives false.
     */
    public static boolean fileIsExists(String path) {
        try {
            return new File(path).exists();
        } catch (Exception e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
