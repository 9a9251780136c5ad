/*
 * Checks the SCORM progress table through its DAO, on a Room database opened before each test and
 * closed after it. Rows are keyed by id: the first test shows that a nullable column reads back as
 * null, that a second insert under the same id replaces the first, and that an unknown id gives
 * null. The second test shows that ids are compared literally, with case and underscore both
 * counting.
 */
package com.zallalio.wcea.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.zallalio.wcea.dao.ScormDataDao;
import com.zallalio.wcea.data.model.ScormData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SCORM progress store, built as AppModule builds it. */
@RunWith(RobolectricTestRunner.class)
public class ScormDbTest {
    private ScormDb db;
    private ScormDataDao dao;

    @Before
    public void open() {
        // allowMainThreadQueries is needed because the tests call the DAO synchronously on the
        // test thread, and Room refuses queries on the main thread without it.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ScormDb.class, "scorm.db")
                .allowMainThreadQueries()
                .addMigrations(ScormDb.MIGRATION_1_2)
                .fallbackToDestructiveMigration()
                .build();
        dao = db.getScormDataDao();
    }

    @After
    public void close() {
        // Closing here releases the database handle, so the next test's builder opens a fresh one.
        db.close();
    }

    /**
     * Suspend data is derived from the location, so "page3" gives "s-page3" and one assertion can
     * show both fields came from the same insert.
     */
    private static ScormData progress(String id, String location, Integer lastViewed) {
        ScormData data = new ScormData();
        data.setId(id);
        data.setLessonLocation(location);
        data.setLastViewed(lastViewed);
        data.setSuspend_data("s-" + location);
        return data;
    }

    @Test
    public void savedProgressIsReadBackAndReplacedPerCourse() {
        dao.insert(progress("course-1", "page3", 7));
        // A null lastViewed checks that the Integer column keeps null rather than turning it into
        // 0.
        dao.insert(progress("course-2", "page1", null));

        ScormData first = dao.getScormData("course-1");
        assertEquals("page3", first.getLessonLocation());
        assertEquals("s-page3", first.getSuspend_data());
        assertEquals(Integer.valueOf(7), first.getLastViewed());
        assertNull(dao.getScormData("course-2").getLastViewed());

        // The same id is inserted again, and reading back "page9" shows the insert replaced the
        // earlier row instead of failing or keeping "page3".
        dao.insert(progress("course-1", "page9", 8));
        assertEquals("page9", dao.getScormData("course-1").getLessonLocation());
        assertNull(dao.getScormData("course-3"));
    }

    @Test
    public void anIdIsMatchedExactlyNotAsAPattern() {
        // These ids would collide under a pattern match: in SQL LIKE, "_" matches any one
        // character and ASCII case is ignored, so "course_1" would match "course-1" and "Course-1"
        // would match "course-1".
        dao.insert(progress("course-1", "page3", 7));
        dao.insert(progress("course_1", "page1", 2));
        dao.insert(progress("COURSE-2", "page5", 4));
        dao.insert(progress("course-2", "page2", 1));

        assertEquals("page1", dao.getScormData("course_1").getLessonLocation());
        assertEquals("page2", dao.getScormData("course-2").getLessonLocation());
        // "Course-1" differs from a stored id only in case, and it still reads null.
        assertNull(dao.getScormData("Course-1"));
    }
}
