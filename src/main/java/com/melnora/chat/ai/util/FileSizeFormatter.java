/*
 * Formats a byte count as a whole number of KB, MB or GB, choosing the largest unit the size
 * reaches. Integer division truncates, so 1,572,864 bytes gives 1536 and then 1, shown as "1 MB".
 */
package com.melnora.chat.ai.util;

public class FileSizeFormatter {
    public static String format(long fileSize) {
        long size = Math.abs(fileSize);


        double realSize;
        String unit;
        if (size >= 1024 * 1024 * 1024) {
            realSize = (size / 1024 / 1024 / 1024);
            unit = "GB";
        } else if (size >= 1024 * 1024) {
            realSize = (size / 1024 / 1024);
            unit = "MB";
        } else {
            // Any size below 1024 bytes gives "0 KB".
            realSize = size / 1024;
            unit = "KB";
        }
        // negative sizes are reported as 0
        int signFactor = fileSize < 0 ? 0 : 1;
        return ((int) (realSize * signFactor)) + " " + unit;
    }
}
