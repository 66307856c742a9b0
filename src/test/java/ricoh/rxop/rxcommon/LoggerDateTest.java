/*
 * Checks that LoggerDate gives today as yyyyMMdd, time as two-digit groups split by colons, and
 * the two joined by one space.
 */
package ricoh.rxop.rxcommon;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class LoggerDateTest {

	@Test
	public void givesTodayAndTimeInLogForm() {
		LoggerDate date = new LoggerDate();
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), date.getDate());
		assertTrue(date.getTime().matches("\\d\\d:\\d\\d:\\d\\d"));
		assertEquals(date.getDate() + " " + date.getTime(), date.getDateTime());
	}
}
