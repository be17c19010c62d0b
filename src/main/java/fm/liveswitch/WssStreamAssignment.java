/*
 * Holds the special stream assignment codes: -1 unassigned, -2 terminally rejected, and -3
 * rejected because channel video streams are at capacity.
 */
package fm.liveswitch;

abstract class WssStreamAssignment {

    public static int getRejectedChannelVideoStreamsAtCapacity() {
        return -3;
    }

    public static int getTerminallyRejected() {
        return -2;
    }

    public static int getUnassigned() {
        return -1;
    }

    public WssStreamAssignment() {
    }
}
