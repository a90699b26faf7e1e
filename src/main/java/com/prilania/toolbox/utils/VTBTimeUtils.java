package com.prilania.toolbox.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {

    // The current time as a yyyyMMddHHmmss number, e.g. 20240131235959.
    public static long currentDateParserLong() {
        // Locale.US keeps the digits ASCII so parseLong accepts them. Fourteen digits fit easily
        // in a long.
        return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
    }
}
