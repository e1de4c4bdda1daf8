// STAND-IN for the Tencent XG push service's MessageManager: runs ReportTasks synchronously and keeps the reports they make.
package com.tencent.android.tpush.service.report;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageManager {
    private static final MessageManager instance = new MessageManager();

    public final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public static MessageManager getInstance() {
        return instance;
    }

    public void report(Context context, int type) {
        new ReportTask(this, context, type).run();
    }

    public void reportOne(Context context, Object msg) {
        reports.add("one:" + msg);
    }

    public void reportTimed(Context context, long time) {
        reports.add("timed:" + time);
    }

    public List<String> getReports() {
        synchronized (reports) {
            return new ArrayList<String>(reports);
        }
    }
}
