// Stand-in for the Pgyer crash SDK (com.pgyersdk), not served by any registry: Crash reporting to an outside
// service, which is not used here.
package com.pgyersdk.crash;

public class PgyCrashManager {
    /** Would start crash reporting; does nothing. */
    public static void register() {
    }
}
