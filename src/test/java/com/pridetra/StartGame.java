package com.pridetra;

import static org.junit.Assert.assertNotEquals;

import com.pridetra.ext.NativeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game: AppMainUI launched under Robolectric, printing the device-info JSON it assembled. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        // setup() runs create, start, postCreate, resume and visible before returning.
        Robolectric.buildActivity(AppMainUI.class).setup();
        System.out.println("AppMainUI started; NativeHelper.strSysInfo = " + NativeHelper.strSysInfo);
        // Only an empty string fails this check; null passes.
        assertNotEquals("", NativeHelper.strSysInfo);
    }
}
