package app.utils;

import E5.h_2;

import java.io.File;

import app.utils.f_2;

import w5.n_2;

abstract class FileUtils extends f_2 {
    /**
     * Only the last path element is examined, so dots in directory names are ignored.
     */
    public static String getExtension(File file) {
        n_2.e(file, "<this>");
        String name = file.getName();
        n_2.d(name, "getName(...)");
        return h_2.x0(name, '.', "");
    }
}
