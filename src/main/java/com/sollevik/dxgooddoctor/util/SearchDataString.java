package com.sollevik.dxgooddoctor.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings for requests.
 */
public class SearchDataString {
    /** Today as yyyyMMdd, e.g. "20240105". */
    public static String StringData() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
