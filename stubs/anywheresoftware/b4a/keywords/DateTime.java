// Stand-in for B4A's DateTime keyword: the clock in milliseconds and time formatting.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
    public static final long TicksPerSecond = 1000L;
    public static final long TicksPerMinute = 60 * TicksPerSecond;
    public static final long TicksPerHour = 60 * TicksPerMinute;
    public static final long TicksPerDay = 24 * TicksPerHour;
    /**
     * Defaults to HH:mm:ss here; B4A's own TimeFormat default is hh:mm a.
     */
    private static String timeFormat = "HH:mm:ss";

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setTimeFormat(String format) {
        timeFormat = format;
    }

    public static String Time(long ticks) {
        return new SimpleDateFormat(timeFormat).format(new Date(ticks));
    }
}
