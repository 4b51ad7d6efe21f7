// Stand-in for the sample calendar service: the day of the week of a date.
package stubs.soap;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

public class CalendarService {
    /** An impossible date is a DateTimeException, which the router returns as a fault. */
    public String dayOfTheWeekOp(int month, int date, int year) {
        return LocalDate.of(year, month, date).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }
}
