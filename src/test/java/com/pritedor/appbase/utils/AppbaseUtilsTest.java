/*
 * Exercises utility classes under plain JUnit, with no Robolectric runner. The tests cover the
 * FileUtils zip, unzip and delete helpers in a temporary folder, the MD5 hex digest, DateHelper's
 * yearly roll-forward and its day and week gaps, and the saved-index lookup in ThemeUtils.Theme.
 * Each test works on its own inputs. Only the daylight-saving test changes process-wide state, and
 * it restores that state in a finally block.
 */
package com.pritedor.appbase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** The backup archive helpers, the password digest, the saved-theme mapping and the countdown dates. */
public class AppbaseUtilsTest {

    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void backupJsonSurvivesZipAndUnzipUnderItsOwnName() throws Exception {
        File dir = tmp.newFolder("backup");
        File json = new File(dir, "OneBox.json");
        OutputStream out = new FileOutputStream(json);
        out.write("{\"OneBox\":{}}".getBytes(Charset.forName("UTF-8")));
        out.close();
        String zip = new File(dir, "2020-01-01.box").getPath();

        // The source is deleted after zipping, so the file found after unzip can only have come
        // from the archive, restored under its own name.
        FileUtils.zip(json.getPath(), zip);
        assertTrue(FileUtils.delete(json.getPath()));
        assertFalse(FileUtils.fileIsExists(json.getPath()));

        FileUtils.unzip(zip, dir.getPath());
        assertTrue(FileUtils.fileIsExists(json.getPath()));
        assertEquals("{\"OneBox\":{}}", new String(Files.readAllBytes(json.toPath()), Charset.forName("UTF-8")));

        assertTrue(FileUtils.deleteDirectory(dir.getPath()));
        assertFalse(dir.exists());
        // A null path is answered with false rather than an exception.
        assertFalse(FileUtils.fileIsExists(null));
    }

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.hexdigest("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.hexdigest(""));
    }

    @Test
    public void aYearlyDateOnFebruary29StaysInFebruary() {
        Calendar next = Calendar.getInstance();
        // Rolling forward from a leap day must keep the month February and land on that month's
        // actual last day, for example the 28th when the target year is not a leap year.
        next.setTime(DateHelper.createNewDate(true, new GregorianCalendar(2024, Calendar.FEBRUARY, 29).getTime(), 2));
        assertEquals(Calendar.FEBRUARY, next.get(Calendar.MONTH));
        assertEquals(next.getActualMaximum(Calendar.DAY_OF_MONTH), next.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void daysAcrossASpringDaylightSavingChangeAreWhole() {
        // The JVM default zone and the shared static DateHelper.SDF formatter are saved here and
        // put back in finally, so the New York zone does not leak into other tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone formatZone = DateHelper.SDF.getTimeZone();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            DateHelper.SDF.setTimeZone(TimeZone.getDefault());
            // clocks go forward on Sunday 2024-03-10
            long before = new GregorianCalendar(2024, Calendar.MARCH, 10).getTimeInMillis();
            // Midnight to midnight across the spring change is only 23 hours, 82,800,000 ms, yet
            // each helper must still count one whole day.
            long after = new GregorianCalendar(2024, Calendar.MARCH, 11).getTimeInMillis();
            assertEquals(1, DateHelper.dayInterval(after - before));
            assertEquals(1, DateHelper.getDaySpace("2024年03月11日", "2024年03月10日"));
            // The week gap spans the same change: dates seven calendar days apart must count as
            // one week.
            assertEquals(1, DateHelper.getWeekSpace("2024年03月11日", "2024年03月04日"));
        } finally {
            TimeZone.setDefault(zone);
            DateHelper.SDF.setTimeZone(formatZone);
        }
    }

    @Test
    public void savedThemeIndexMapsToThemeAndSwatch() {
        // Each Theme value has exactly one entry in THEME_RES_ARR, so one saved index selects
        // both.
        assertEquals(ThemeUtils.THEME_RES_ARR.length, ThemeUtils.Theme.values().length);
        assertEquals(ThemeUtils.Theme.values()[3], ThemeUtils.Theme.mapValueToTheme(3));
        // Indices out of range at either end, -1 and the array length, both fall back to the first
        // theme.
        assertEquals(ThemeUtils.Theme.values()[0], ThemeUtils.Theme.mapValueToTheme(-1));
        assertEquals(ThemeUtils.Theme.values()[0], ThemeUtils.Theme.mapValueToTheme(ThemeUtils.THEME_RES_ARR.length));
    }
}
