/*
 * Raises the score limit to 500, adds 1 450 times, and expects turn 450 and a running total of 460
 * at index 450.
 */
package com.quarerex.scoreboard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlayerTest {

	@Test
	public void aRaisedScoreLimitKeepsEveryScore() {
		Player player = new Player("Ann", 0, 0, false, 10);
		player.setMaxNumScores(500);
		for (int i = 0; i < 450; i++) {
			player.addLastScore(1);
		}
		assertEquals(450, player.getTurn());
		assertEquals(460, player.getScoresList()[450]);
	}
}
