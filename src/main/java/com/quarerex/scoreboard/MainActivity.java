package com.quarerex.scoreboard;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher: starts a new game and shows its board full screen.
 */
public class MainActivity extends Activity {
	private DrawView board;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A new game: eight players with the defaults that SaveLoadHelper.loadPlayer gives, two in play.
		Player[] players = new Player[8];
		for (int i = 0; i < players.length; i++) {
			players[i] = new Player("Player " + (i + 1), 0, i, false, 0);
		}
		SaveLoadHelper game = new SaveLoadHelper();
		game.set(getPreferences(MODE_PRIVATE), new Settings(), players, 2, "");
		board = new DrawView(this, game);
		setContentView(board);
	}
}
