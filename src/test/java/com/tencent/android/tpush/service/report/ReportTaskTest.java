/*
 * These tests check how XGPushManager activity events and ReportTask reach the shared
 * MessageManager singleton. Because that singleton keeps its reports between tests, each test
 * counts from the size it finds first.
 */
package com.tencent.android.tpush.service.report;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.log.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportTaskTest {
    /**
     * JUnit makes a new test instance for each test, so each one gets its own started Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MessageManager manager = MessageManager.getInstance();

    // the game resuming reports one message (type 1), pausing a timed report (type 2)
    @Test
    public void resumeAndPauseReachMessageManager() {
        int before = manager.getReports().size();
        XGPushManager.onActivityStarted(activity);
        XGPushManager.onActivityStoped(activity);
        List<String> reports = manager.getReports();
        assertEquals(before + 2, reports.size());
        assertEquals("one:null", reports.get(before));
        assertEquals("timed:-1", reports.get(before + 1));
    }

    // another report type only warns
    @Test
    public void unknownReportTypeWarns() {
        int before = manager.getReports().size();
        // run() is called directly on the test thread, so the warning and the unchanged report
        // count can be checked straight after it.
        new ReportTask(manager, activity, 3).run();
        assertEquals("unknown report type", Logger.getLastWarning());
        assertEquals(before, manager.getReports().size());
    }
}
