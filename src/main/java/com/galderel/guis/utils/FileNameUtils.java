package com.galderel.guis.utils;

/**
 * File-name part of a path.
 */
public class FileNameUtils {

    /**
     * The text after the last '/', e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg"; a path without '/'
     * is returned whole.
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
