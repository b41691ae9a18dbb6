/*
 * Saves two games to slots 3 and 4, clears slot 3 and checks that its keys are gone. It also
 * checks that slot 3 lists and loads as the asserted values while slot 4 still loads in full.
 */
package com.quarerex.scoreboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveLoadHelperTest {

	@Test
	public void aClearedSlotReadsAsNeverSaved() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("slots", Context.MODE_PRIVATE);
		Player[] players = {new Player("Ann", 0, 3, false, 0), new Player("Bob", 0, 4, false, 0), null, null, null, null, null, null};
		Settings settings = new Settings();
		SaveLoadHelper game = new SaveLoadHelper();
		game.set(prefs, settings, players, 2, "");
		players[0].addLastScore(7);
		players[0].addLastScore(5);
		settings.setTitle("First");
		game.savePosition(3);
		settings.setTitle("Second");
		game.savePosition(4);
		int keys = prefs.getAll().size();

		game.clearPosition(3);

		for (String key : prefs.getAll().keySet()) {
			assertTrue(key, !key.startsWith("3_") && !key.startsWith("03_") && !key.startsWith("position_3_"));
		}
		// Half the keys remain, so each save stored as many keys and the clear removed all of slot
		// 3's.
		assertEquals(keys / 2, prefs.getAll().size());
		assertEquals("~~empty~~", game.getPositions()[3]);
		assertEquals("Second~~~Score", game.getPositions()[4]);

		game.setNumPlayers(1);
		// The cleared slot returns 1, the count set just before, and yields the title, goal, name
		// and score asserted below.
		assertEquals(1, game.loadPosition(3));
		assertEquals("", settings.getTitle());
		assertEquals(1000, settings.getRangGoal());
		assertEquals("Player 1", players[0].getPlayerName());
		assertEquals(0, players[0].getScore());

		assertEquals(2, game.loadPosition(4));
		assertEquals("Second", settings.getTitle());
		assertEquals("Ann", players[0].getPlayerName());
		assertEquals(12, players[0].getScore());
		// The stored scores begin with 0, then each added partial in order.
		assertArrayEquals(new int[] {0, 7, 5}, Arrays.copyOf(players[0].getScores(), 3));
		assertEquals("Bob", players[1].getPlayerName());
		assertEquals(4, players[1].getPlayersPalette());
	}
}
