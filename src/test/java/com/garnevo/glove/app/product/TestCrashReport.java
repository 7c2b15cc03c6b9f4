/*
 * A Robolectric shadow for Bugly's CrashReport, activated by each test's @Config shadows list.
 * initCrashReport does nothing. Every postCatchedException overload funnels into the one-argument
 * form, which adds the throwable to reported and prints it with up to six stack frames to standard
 * error.
 */
package com.garnevo.glove.app.product;

import android.content.Context;
import com.tencent.bugly.crashreport.CrashReport;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bugly's crash reporter in tests: it would send to Tencent's servers, so here it keeps what the app
 * reports (the app catches most faults and only reports them) and prints it to the test log.
 */
@Implements(CrashReport.class)
public class TestCrashReport {
    /** Every throwable the app reported since the test JVM started. */
    public static final List<Throwable> reported = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    protected static void initCrashReport(Context context) {}

    @Implementation
    protected static void postCatchedException(Throwable t) {
        // The list is synchronized because reports may come from the app's background threads.
        reported.add(t);
        System.err.println("app reported: " + t);
        StackTraceElement[] trace = t.getStackTrace();
        // Math.min caps the output at six frames and also handles shorter traces, including empty
        // ones.
        for (int i = 0; i < Math.min(6, trace.length); i++) System.err.println("    at " + trace[i]);
    }

    @Implementation
    protected static void postCatchedException(Throwable t, Thread thread) { postCatchedException(t); }

    @Implementation
    protected static void postCatchedException(Throwable t, Thread thread, boolean abort) { postCatchedException(t); }
}
