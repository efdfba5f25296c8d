/*
 * Writes rows through DatabaseHelper and reads them back through the same helper. This covers the
 * notification table and its per-user, newest-first listing, and the student-list and
 * profile-picture tables. Updates of ids that no row has return false.
 */
package com.brimerio.jewellers.Database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brimerio.jewellers.Harness;
import com.brimerio.jewellers.notification.Notifymodel;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DatabaseHelperTest extends Harness {

    @Test
    public void notificationsAreKeptPerUserNewestFirstWithTheirReadFlag() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // getdataid hands out the next row id. The three inserts get 0, 1 and 2, which is why the
        // last check expects 3.
        db.Insertnotification(db.getdataid(), "First", "m1", null, null, "01-12-2026 10:00", 0, null, 11);
        db.Insertnotification(db.getdataid(), "Other user", "m2", null, null, "02-12-2026 10:00", 0, null, 12);
        db.Insertnotification(db.getdataid(), "Second", "m3", null, null, "03-12-2026 10:00", 0, null, 11);
        // Marks "First", row 0, as 1. No row has id 9, so that update returns false instead of
        // failing.
        assertTrue(db.updatenotification(0, 1));
        assertFalse("no row has that id", db.updatenotification(9, 1));

        // The listing for user 11 leaves out the row stored for user 12. "Second" (id 2, still 0)
        // comes before "First", whose flag the update set to 1.
        List<Notifymodel> mine = db.getNotifications(11);
        assertEquals(2, mine.size());
        assertEquals("Second", mine.get(0).getTitle());
        assertEquals(2, mine.get(0).getId());
        assertEquals(0, mine.get(0).getReadflag());
        assertEquals(1, mine.get(1).getReadflag());
        assertEquals(3, db.getdataid());
    }

    @Test
    public void studentListAndProfilePictureTables() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The row is stored with the number 5 but looked up and deleted by the text "5".
        db.InsertStudentlist(5, "2026", "11", "Ring", "1", "", "", "0", "0", "0", "");
        assertTrue(db.hasObject("5"));
        db.delete("5");
        assertFalse(db.hasObject("5"));

        // The update replaces the stored bytes {1,2,3} with {4,5}, and the read returns those.
        db.InsertProfileimage(11, new byte[]{1, 2, 3});
        assertEquals(11, db.getprofile_imageid(11));
        assertTrue(db.updateprofile_image(11, new byte[]{4, 5}));
        assertFalse("no row has that id", db.updateprofile_image(12, new byte[]{6}));
        assertArrayEquals(new byte[]{4, 5}, db.getprofile_image(11));
    }
}
