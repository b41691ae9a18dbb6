/*
 * Saves and restores a scoreboard game in numbered slots of a SharedPreferences store, and copies
 * a restored slot into the unprefixed keys that hold the current game. set() must run first, since
 * it supplies the store and the single editor that every save, load and clear method writes
 * through; before that, those methods fail on a null reference. savePosition() writes the slot's
 * header keys, then its settings, then each player. loadPosition() reads settings and players back
 * into the shared Settings object and Player array, and mirrors them and the header values into
 * the current keys. Slot settings keys use the bare number ("3_Title"), while header and player
 * keys use two digits ("03_status").
 */
package com.quarerex.scoreboard;

import android.content.SharedPreferences;

public class SaveLoadHelper {

	/**
	 * The editor batches puts and removes until a commit, so the removes queued by clearPosition()
	 * reach storage only through the commit in clearSettings().
	 */
	SharedPreferences mPrefs;
	SharedPreferences.Editor editor;
	/**
	 * Number of slots getPositions() reads, indexes 0 to 15.
	 */
	int maxNumPositions = 16;
	
	// Globals
	int maxNumPlayers = 8;
	/**
	 * The sortMethod and mainStatus fields are refreshed from the store by savePosition() and
	 * loadPosition(), so their getters return what the last of those calls read.
	 */
	private int sortMethod; 
	private int reportMode;
	private StatusApp mainStatus;
	private StatusApp incStatusMode;
	private String undochain;
	private int pos;
	private Player[] players;
	private Settings settings;
	private int numPlayers;

	/**
	 * The array is sized once here; a later setMaxNumPlayers() does not resize it, though
	 * clearPlayers() uses the new count.
	 */
	public SaveLoadHelper() {
		players = new Player[maxNumPlayers];
		settings = new Settings();
		numPlayers = 0;
	}
	
	public void setSortMethod(int sortMethod) {
		this.sortMethod = sortMethod;
	}
	
	public int getSortMethod() {
		return this.sortMethod;
	}
	
	public void setReportMode(int reportMode) {
		this.reportMode = reportMode;
	}
	
	public int getReportMode() {
		return this.reportMode;
	}
	
	public void setMainStatus(StatusApp mainStatus) {
		this.mainStatus = mainStatus;
	}
	
	public StatusApp getMainStatus() {
		return this.mainStatus;
	}

	public void setIncStatusMode(StatusApp incStatusMode) {
		this.incStatusMode = incStatusMode;
	}
	
	public StatusApp getIncStatusMode() {
		return this.incStatusMode;
	}
	
	public void setUndochain(String undochain) {
		this.undochain = undochain;
	}
	
	public String getUndochain() {
		return this.undochain;
	}
	
	/**
	 * Opens the one editor the class keeps, and stores the caller's Settings and Player array
	 * references, so loads fill the caller's objects in place.
	 */
	public void set(SharedPreferences sharedPrefs, Settings setti, Player[] pls, int numpl, String undochain) {

		mPrefs = sharedPrefs;
		this.editor = this.mPrefs.edit();
		
		settings = setti;
		players = pls;
		numPlayers = numpl;
		this.undochain = undochain;
	}
	
    private StatusApp status;
    
	public void setStatus(StatusApp status) {
		this.status = status;
	}
	
	public StatusApp getStatus() {
		return this.status;
	}

	public void setEditor(SharedPreferences.Editor editor) {
		this.editor = editor;
	}
	
	public SharedPreferences.Editor getEditor() {
		return this.editor;
	}
	
	public void setMPrefs(SharedPreferences mp) {
		this.mPrefs = mp;
	}
	
	public SharedPreferences getMPrefs() {
		return this.mPrefs;
	}
	
	public void setMaxNumPlayers(int maxnumpl) {
		this.maxNumPlayers = maxnumpl;
	}
	
	public int getMaxNumPlayers() {
		return this.maxNumPlayers;
	}
	
	public void setPlayers(Player[] pls) {
		this.players = pls;
	}
	
	public Player[] getPlayers() {
		return this.players;
	}

	public void setSettings(Settings setti) {
		this.settings = setti;
	}

	public Settings getSettings() {
		return this.settings;
	}

	public void setNumPlayers(int numpl) {
		this.numPlayers = numpl;
	}

	public int getNumPlayers() {
		return this.numPlayers;
	}

	public void setPos(int position) {
		this.pos = position;
	}

	public int getPos() {
		return this.pos;
	}
	
	// Game Management
	
	public String[] getPositions() {
		// Returns one name per slot, "~~empty~~" for a slot never saved or since cleared, and also
		// hands the array to the settings object. A saved name is the title and subtitle joined by
		// "~~~".
		String variable;
		String[] n = new String[maxNumPositions];

		for(int i = 0; i < maxNumPositions; i++) {
			variable = "position_" + i + "_name";
			n[i] = mPrefs.getString(variable, "~~empty~~");
		}
		
		settings.setPositions(n);
		
		return n;
	}
	
	public void savePosition(int position) {
		pos = position;
		// Two-digit slot prefix, e.g. position 3 gives "03", position 12 gives "12".
		String pos_pos = String.format("%02d", position);
		String name = settings.getTitle() + "~~~" + settings.getSubTitle();
		String variable = "position_" + position + "_name";
		editor.putString(variable, name);

		editor.putInt(pos_pos + "_numPlayers", numPlayers);
		variable = pos_pos + "_undochain";
		editor.putString(variable, undochain);

		// Status saved in sharedpreferences
		int mainStatusInt = mPrefs.getInt("status", 0);
		// The view code is copied from the current "status" key rather than from the mainStatus
		// field, and the field is then derived from it.
		editor.putInt(pos_pos + "_status", mainStatusInt);
		
		// Codes 0 to 5 map to the six views in order; any other code, e.g. 9, falls back to
		// showScore, the same as 0.
		if(mainStatusInt == 0) {
			mainStatus = StatusApp.showScore;
		}
		else if(mainStatusInt == 1) {
			mainStatus = StatusApp.showReport;
		}
		else if(mainStatusInt == 2) {
			mainStatus = StatusApp.showListSorted;
		}		
		else if(mainStatusInt == 3) {
			mainStatus = StatusApp.showGraphic;
		}		
		else if(mainStatusInt == 4) {
			mainStatus = StatusApp.showGolfStyle;
		}		
		else if(mainStatusInt == 5) {
			mainStatus = StatusApp.showScoreCard;
		}		
		else {
			mainStatus = StatusApp.showScore;
		}
		
    	// Sort method and report mode are likewise copied from their current keys, not from the
    	// fields.
    	sortMethod = mPrefs.getInt("sortMethod", 0);
    	editor.putInt(pos_pos + "_sortMethod", sortMethod);		
		int reportModeInt = mPrefs.getInt("reportMode", 0);
		editor.putInt(pos_pos + "_reportMode", reportModeInt);
    	    	
    	// Header keys are committed before saveSettings() and savePlayer() commit their own
    	// batches, so each step persists separately.
    	editor.commit();
    	
		saveSettings();
		// Updates the in-memory slot name list without rereading the store.
		settings.setPosition(pos, name);		
		// Writes players 0 to numPlayers-1; keys for higher indexes keep whatever the slot held
		// before, and loadPlayers() reads only up to the stored count.
		savePlayers();
	}

	/**
	 * Settings load first, then players, so Settings and the Player array reflect the slot before
	 * the header values are copied; returns the count loadPlayers() found.
	 */
	public int loadPosition(int position) {
		pos = position;
		loadSettings();		
		numPlayers = loadPlayers();
		String pos_pos = String.format("%02d", position);

		// Status saved in sharedpreferences
		int mainStatusInt = mPrefs.getInt(pos_pos + "_status", 0);
		// Restores the slot's view code into the current "status" key; the mapping below matches
		// savePosition().
		editor.putInt("status", mainStatusInt);
		
		if(mainStatusInt == 0) {
			mainStatus = StatusApp.showScore;
		}
		else if(mainStatusInt == 1) {
			mainStatus = StatusApp.showReport;
		}
		else if(mainStatusInt == 2) {
			mainStatus = StatusApp.showListSorted;
		}		
		else if(mainStatusInt == 3) {
			mainStatus = StatusApp.showGraphic;
		}		
		else if(mainStatusInt == 4) {
			mainStatus = StatusApp.showGolfStyle;
		}
		else if(mainStatusInt == 5) {
			mainStatus = StatusApp.showScoreCard;
		}		
		else {
			mainStatus = StatusApp.showScore;
		}
		
    	sortMethod = mPrefs.getInt(pos_pos + "_sortMethod", 0);
    	editor.putInt("sortMethod", sortMethod);
		int reportModeInt = mPrefs.getInt(pos_pos + "_reportMode", 0);
		editor.putInt("reportMode", reportModeInt);
    	// An undo chain never saved reads as an empty string.
    	undochain = mPrefs.getString(pos_pos + "_undochain", "");

    	String variable = "undochain";
		editor.putString(variable, undochain);
		
		// This may be the previous numPlayers value if the slot had no stored count.
		editor.putInt("numPlayers", numPlayers);
		
		// One commit persists all header copies; settings and players were already committed by
		// their own methods.
		editor.commit();
		
		return numPlayers;
	}
	
	/**
	 * Removes every key that savePosition() wrote for the slot, so that it reads as never saved.
	 */
	public void clearPosition(int position) {
		// pos is set first because clearSettings() and clearPlayer() build their keys from it.
		pos = position;
		String pos_pos = String.format("%02d", position);
		// These removes are only queued here; the commit in clearSettings() persists them with its
		// own.
		for (String key : new String[] {"_numPlayers", "_undochain", "_status", "_sortMethod", "_reportMode"}) {
			editor.remove(pos_pos + key);
		}
		clearSettings();
		clearPlayers();
	}
	
	// Main
	
	private void saveSettings() {
		
		String variable;
		
		// Keys use the unpadded slot number, e.g. slot 3 gives "3_ScreenPalette"; loadSettings()
		// and clearSettings() use the same form.
		variable = pos + "_ScreenPalette";
		editor.putInt(variable, settings.getScreenPalette());

		variable = pos + "_RangOrigin";
		editor.putInt(variable, settings.getRangOrigin());
		
		variable = pos + "_RangGoal";
		editor.putInt(variable, settings.getRangGoal());
				
		variable = pos + "_Title";
		editor.putString(variable, settings.getTitle());
		
		variable = pos + "_SubTitle";
		editor.putString(variable, settings.getSubTitle());
		
		variable = pos + "_TurnDirection";
		editor.putInt(variable, settings.getTurnsDirection());
		
		variable = pos + "_Turns";
		editor.putBoolean(variable, settings.isTurns());
		
		variable = pos + "_Timer";
		editor.putBoolean(variable, settings.isTimer());
		
		variable = pos + "_CountdownTime";
		editor.putInt(variable, settings.getCountdownTime());
		
		variable = pos + "_Dices";
		editor.putInt(variable, settings.getDices());
		
		variable = pos + "_DisplayLast";
		editor.putBoolean(variable, settings.isDisplayLast());
		
		variable = pos + "_HighlightPosition";
		editor.putBoolean(variable, settings.isHightlightPositions());
		
    	editor.commit();
	}

	/**
	 * Same values as saveSettings() under unprefixed keys, the copy of the current game; called
	 * only from loadSettings().
	 */
	private void saveCurrentSettings() {
		
		String variable;
		
		variable = "ScreenPalette";
		editor.putInt(variable, settings.getScreenPalette());
		
		variable = "RangOrigin";
		editor.putInt(variable, settings.getRangOrigin());
		
		variable = "RangGoal";
		editor.putInt(variable, settings.getRangGoal());
				
		variable = "Title";
		editor.putString(variable, settings.getTitle());
		
		variable = "SubTitle";
		editor.putString(variable, settings.getSubTitle());
		
		variable = "TurnDirection";
		editor.putInt(variable, settings.getTurnsDirection());
		
		variable = "Turns";
		editor.putBoolean(variable, settings.isTurns());
		
		variable = "Timer";
		editor.putBoolean(variable, settings.isTimer());
		
		variable = "CountdownTime";
		editor.putInt(variable, settings.getCountdownTime());
				
		variable = "Dices";
		editor.putInt(variable, settings.getDices());
		
		variable = "DisplayLast";
		editor.putBoolean(variable, settings.isDisplayLast());
		
		variable = "HighlightPosition";
		editor.putBoolean(variable, settings.isHightlightPositions());
		
    	editor.commit();
	}
	
	/**
	 * Absent keys fall back to defaults: RangGoal 1000, CountdownTime 60, DisplayLast and
	 * HighlightPosition true, the rest zero, false or empty.
	 */
	private void loadSettings() {
		
		String variable;
		
		variable = pos + "_ScreenPalette";
		settings.setScreenPalette(mPrefs.getInt(variable, 0));
		
		variable = pos + "_RangOrigin";
		settings.setRangOrigin(mPrefs.getInt(variable, 0));
		
		variable = pos + "_RangGoal";
		settings.setRangGoal(mPrefs.getInt(variable, 1000));

		variable = pos + "_Title";
		settings.setTitle(mPrefs.getString(variable, ""));

		variable = pos + "_SubTitle";
		settings.setSubTitle(mPrefs.getString(variable, ""));
		
		variable = pos + "_TurnDirection";
		settings.setTurnsDirection(mPrefs.getInt(variable, 0));
		
		variable = pos + "_Turns";
		settings.setTurns(mPrefs.getBoolean(variable, false));
		
		variable = pos + "_Timer";
		settings.setTimer(mPrefs.getBoolean(variable, false));

		variable = pos + "_CountdownTime";
		settings.setCountdownTime(mPrefs.getInt(variable, 60));
		
		variable = pos + "_Dices";
		settings.setDices(mPrefs.getInt(variable, 0));

		variable = pos + "_DisplayLast";
		settings.setDisplayLast(mPrefs.getBoolean(variable, true));
		
		variable = pos + "_HighlightPosition";
		settings.setHightlightPositions(mPrefs.getBoolean(variable, true));
		
		// Load Current settings
		saveCurrentSettings();
	}

	private void clearSettings() {
		// Also drops the slot's name, so getPositions() reports it as "~~empty~~" again.
		editor.remove("position_" + pos + "_name");
		for (String key : new String[] {"_ScreenPalette", "_RangOrigin", "_RangGoal", "_Title", "_SubTitle",
				"_TurnDirection", "_Turns", "_Timer", "_CountdownTime", "_Dices", "_DisplayLast", "_HighlightPosition"}) {
			editor.remove(pos + key);
		}
		editor.commit();
	}
	
	// Players
	
	private void savePlayers() {
		// Each savePlayer() call commits on its own, so a failure partway leaves earlier players
		// saved.
		for(int i = 0; i < this.numPlayers; i++) {
			savePlayer(i);
		}
		
	}

	private int loadPlayers() {
		String pos_pos = String.format("%02d", pos);
		// With no stored count the current numPlayers field is used, so loading an empty slot
		// yields that many default players.
		int num_players = mPrefs.getInt(pos_pos + "_numPlayers", numPlayers);
		
		// num_players must not exceed the players array length, or loadPlayer() indexes past its
		// end.
		for(int i = 0; i < num_players; i++) {
			loadPlayer(i);
		}
		
		return num_players;
	}
	
	private void clearPlayers() {
		// Always maxNumPlayers, the most players a slot holds.
		int num_players = maxNumPlayers;
		for(int i = 0; i < num_players; i++) {
			clearPlayer(i);
		}
	}

	/**
	 * players[p] must be non-null. Scores are written for indexes 0 through getTurn() inclusive,
	 * so turn 2 writes keys ending _000, _001 and _002, and getScores() must hold at least turn+1
	 * entries.
	 */
	private void savePlayer(int p) {
		
		String pos_pos = String.format("%02d", pos);
		String pl_pos = String.format("%02d", p);
		
		String variable;
		variable = pos_pos + "_name_Player_" + pl_pos;
		editor.putString(variable, players[p].getPlayerName());
		
		variable = pos_pos + "_score_Player_" + pl_pos;
		editor.putInt(variable, players[p].getScore());		
		
		variable = pos_pos + "_init_score_Player_" + pl_pos;
    	editor.putInt(variable, players[p].getInitScore());
		
		variable = pos_pos + "_turn_Player_" + pl_pos;
		editor.putInt(variable, players[p].getTurn());

		for(int i = 0; i < players[p].getTurn() + 1; i++) {
			String pos2 = String.format("%03d", i);
			variable = pos_pos + "_Scores_Player_" + pl_pos + "_" + pos2;
			editor.putInt(variable, players[p].getScores()[i]);		
		}

		variable = pos_pos + "_palette_Player_" + pl_pos;
		editor.putInt(variable, players[p].getPlayersPalette());
						
    	editor.commit();
	}

	/**
	 * Same keys as savePlayer() without the slot prefix, the current game's copy; called only from
	 * loadPlayer().
	 */
	private void saveCurrentPlayer(int p) {
		
		String pl_pos = String.format("%02d", p);
		
		String variable;
		variable = "name_Player_" + pl_pos;
		editor.putString(variable, players[p].getPlayerName());
		
		variable = "score_Player_" + pl_pos;
		editor.putInt(variable, players[p].getScore());		
		
		variable = "init_score_Player_" + pl_pos;
    	editor.putInt(variable, players[p].getInitScore());
		
		variable = "turn_Player_" + pl_pos;
		editor.putInt(variable, players[p].getTurn());

		for(int i = 0; i < players[p].getTurn() + 1; i++) {
			String pos2 = String.format("%03d", i);
			variable = "Scores_Player_" + pl_pos + "_" + pos2;
			editor.putInt(variable, players[p].getScores()[i]);		
		}

		variable = "palette_Player_" + pl_pos;
		editor.putInt(variable, players[p].getPlayersPalette());
						
    	editor.commit();
	}
	
	private void loadPlayer(int p) {
		
		// A fresh Player replaces the entry, so any object held elsewhere for this index is no
		// longer in the array.
		players[p] = new Player();

		String pl_pos = String.format("%02d", p);
		String pos_pos = String.format("%02d", pos);

		String variable;
		variable = pos_pos + "_name_Player_" + pl_pos;
		// Defaults are a one-based name, e.g. index 0 gives "Player 1", and a palette equal to p.
		players[p].setPlayerName(mPrefs.getString(variable, "Player " + (p + 1)));
		
		variable = pos_pos + "_score_Player_" + pl_pos;
		players[p].setScore(mPrefs.getInt(variable, 0));		
		
		variable = pos_pos + "_init_score_Player_" + pl_pos;
    	players[p].setInitScore(mPrefs.getInt(variable, 0));
		
		variable = pos_pos + "_turn_Player_" + pl_pos;
		int numOfTurns = mPrefs.getInt(variable, 0);
		players[p].setTurn(numOfTurns);

		// Sized by the player's score capacity; the loop fills 0 to numOfTurns inclusive, so a
		// stored turn must stay below that capacity, and the remaining entries stay 0.
		int[] scores = new int[players[p].getMaxNumScores()];

		for(int i = 0; i < numOfTurns + 1; i++) {
			String pos2 = String.format("%03d", i);
			variable = pos_pos + "_Scores_Player_" + pl_pos + "_" + pos2;
			scores[i] = mPrefs.getInt(variable, 0);		
		}
		players[p].setScores(scores);

		variable = pos_pos + "_palette_Player_" + pl_pos;
		players[p].setPlayersPalette(mPrefs.getInt(variable, p));
		
		// Load Current player
		saveCurrentPlayer(p);
	}

	/**
	 * Removes each key savePlayer() writes for index p under the current slot, then commits.
	 */
	private void clearPlayer(int p) {
		
		String pl_pos = String.format("%02d", p);
		String pos_pos = String.format("%02d", pos);
		
		String variable;
		variable = pos_pos + "_name_Player_" + pl_pos;
		editor.remove(variable);
		
		variable = pos_pos + "_score_Player_" + pl_pos;
		editor.remove(variable);		
		
		variable = pos_pos + "_init_score_Player_" + pl_pos;
		editor.remove(variable);				
		
		// The slot's own turn count, read before its key is removed: indexes 0 to turn inclusive.
		for(int i = 0; i < mPrefs.getInt(pos_pos + "_turn_Player_" + pl_pos, 0) + 1; i++) {
			String pos2 = String.format("%03d", i);
			variable = pos_pos + "_Scores_Player_" + pl_pos + "_" + pos2;
			editor.remove(variable);		
		}
		
		// Removed after the score loop, which reads the stored turn count to know how many score
		// keys exist.
		variable = pos_pos + "_turn_Player_" + pl_pos;
		editor.remove(variable);		
		
		variable = pos_pos + "_palette_Player_" + pl_pos;
		editor.remove(variable);

		editor.commit();
	}
}
