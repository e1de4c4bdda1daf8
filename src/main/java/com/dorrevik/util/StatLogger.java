/*
 * Records UI event codes in two places: each non-null code is appended to an in-memory list kept
 * for the life of the process. When a context is also given, a per-code counter in a private
 * preferences file is incremented as well.
 */
package com.dorrevik.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 界面事件统计.
 */
public final class StatLogger {

    private static final String PREFS_NAME = "dcn_stat";

    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    /** 记录事件编码，并在本地累计次数 */
    public static void onEvent(Context context, String code) {
        if (code == null) {
            return;
        }
        events.add(code);
        if (context == null) {
            return;
        }
        // The class lock keeps two concurrent calls from reading the same count, so neither
        // increment is lost.
        synchronized (StatLogger.class) {
            SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            int count = preferences.getInt(code, 0);
            preferences.edit().putInt(code, count + 1).commit();
        }
    }

    /** 已记录的事件编码（只读） */
    public static List<String> getEvents() {
        return Collections.unmodifiableList(events);
    }
}
