/*
 * Runs ChannelDatabase through ChannelDao under Robolectric. Each test starts from the three
 * channels inserted by store and compares results as name strings from names, so row order and
 * count both show.
 */
package com.brivetor.indonesialiveplayer.db;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelDatabaseTest {
    /**
     * There is a fresh instance per test method, and the counts assume the table holds only the
     * three rows from store.
     */
    private final ChannelDao dao = new ChannelDatabase(RuntimeEnvironment.getApplication());

    private static ChannelData channel(String id, String name) {
        ChannelData channel = new ChannelData();
        channel.id = id;
        channel.name = name;
        return channel;
    }

    private static String names(List<ChannelData> channels) {
        String names = "";
        for (ChannelData c : channels) {
            // Each name ends with ;, so three rows give "RCTI;Metro TV;TVRI;".
            names += c.name + ";";
        }
        return names;
    }

    @Before
    public void store() {
        dao.insertAll(Arrays.asList(channel("1", "RCTI"), channel("2", "Metro TV"), channel("3", "TVRI")));
    }

    @Test
    public void listsAndKeepsTheFirstOfARepeatedId() {
        // Id 1 is already stored, so this insert is rejected and RCTI keeps its name.
        dao.insert(channel("1", "Other"));
        assertEquals("RCTI;Metro TV;TVRI;", names(dao.getAll()));
    }

    @Test
    public void updatesDeletesAndRemovesAll() {
        ChannelData changed = channel("1", "RCTI HD");
        changed.lastSource = 2;
        dao.update(changed);
        // Only the id matters for delete, so the name can be null.
        dao.delete(channel("2", null));
        assertEquals("RCTI HD;TVRI;", names(dao.getAll()));
        assertEquals(2, dao.getLastSource("1"));
        dao.removeAll();
        assertEquals(0, dao.getChannelCount());
    }

    @Test
    public void findsByNameIgnoringCase() {
        // RCTI lacks tv in any case, so it is the only one left out.
        assertEquals("Metro TV;TVRI;", names(dao.findAllByName("%tv%")));
    }

    @Test
    public void marksAndClearsFavorites() {
        dao.addToFavorites("1");
        dao.addToFavorites("3");
        dao.removeFromFavorites("1");
        assertEquals("TVRI;", names(dao.loadAllFavorites()));
    }

    @Test
    public void keepsTheLastSource() {
        dao.setLastSource("2", 3);
        assertEquals(3, dao.getLastSource("2"));
        // Id 9 was never stored, so the default 0 comes back.
        assertEquals(0, dao.getLastSource("9"));
    }

    @Test
    public void countsAndTellsWhetherAChannelExists() {
        assertEquals(3, dao.getChannelCount());
        assertEquals(1, dao.isChannelExists("2"));
        assertEquals(0, dao.isChannelExists("9"));
    }
}
