package com.example.entertainment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Constant {

    /**
     * Formats a time given in seconds since the epoch.
     */
    public static String secondToDate(long second) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(second * 1000));
    }
}
