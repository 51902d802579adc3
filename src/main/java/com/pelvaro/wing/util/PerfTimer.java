/*
 * Logs labels with timestamps for timing; they appear only when this class's logger is enabled at
 * FINE.
 */
package com.pelvaro.wing.util;

import java.util.logging.Logger;

public class PerfTimer {
    private static final Logger LOG = Logger.getLogger(PerfTimer.class.getName());

    /** Logs the label with the current time in milliseconds at level FINE. */
    public static void record(String label) {
        LOG.fine(label + " " + System.currentTimeMillis());
    }
}
