package com.cashfree.pg.cf_analytics.crash;

/** Level of a stored crash; uncaught exceptions are fatal. */
public enum CrashSeverity {
    fatal
}
