/*
 * Tests DateTutil, which parses dd/MM/yyyy dates with optional HH:mm:ss times and formats them for
 * display, file names and properties.
 */
package it.talvalix.tutil.time;

import static org.junit.jupiter.api.Assertions.*;

import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.Test;

class DateTutilTest {

	@Test
	void formatiEConfronti() throws Exception {
		DateTutil date = new DateTutil("05/03/2024", "13:45:07");
		assertEquals("05/03/2024", date.getDateAsString());
		assertEquals("13:45:07", date.getTimeAsString());
		assertEquals("05/03/2024 13:45:07", date.getDateTimeAsString());
		assertEquals("20240305", date.getDateFileAsString());
		assertEquals("20240305_134507", date.getDateTimeFileAsString());
		assertEquals("20240305134507", date.getDateTimeFileAttachedAsString());
		assertEquals("05032024", date.getDatePropAsString());
		// The value goes through the system zone and back, so the legacy Date formatter must give
		// the same local time.
		Date legacy = Date.from(date.getLocalDateTime().atZone(ZoneId.systemDefault()).toInstant());
		assertEquals("05/03/2024 13:45:07", DateTutil.getDateTimeAsString(legacy));

		DateTutil day = new DateTutil("05/03/2024");
		assertTrue(day.isBefore(date));
		assertTrue(date.isAfter(day));
		// A date without a time is taken as midnight.
		assertTrue(day.isEqual(new DateTutil("05/03/2024", "00:00:00")));
		// 2024 is a leap year, so January's 31 days plus February's 29 give 60.
		assertEquals(60, DateTutil.dayBetween(new DateTutil("01/01/2024"), new DateTutil("01/03/2024")));
		// The two values are only two hours apart across midnight and give 0, so whole days count
		// elapsed time, not calendar dates.
		assertEquals(0, DateTutil.dayBetween(new DateTutil("01/01/2024", "23:00:00"), new DateTutil("02/01/2024", "01:00:00")));
	}

	@Test
	void rifiutaDateNonValide() {
		// The message quotes the rejected input, and an ISO-style date is not accepted.
		Exception e = assertThrows(IllegalArgumentException.class, () -> new DateTutil("2024-03-05"));
		assertEquals("Invalid date: '2024-03-05'", e.getMessage());
		e = assertThrows(IllegalArgumentException.class, () -> new DateTutil("05/03/2024", "25:00:00"));
		assertEquals("Invalid date and time: '05/03/2024 25:00:00'", e.getMessage());
	}
}
