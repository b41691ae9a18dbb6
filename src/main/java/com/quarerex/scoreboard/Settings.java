/*
 * Holds one game's configuration as plain fields with getters and setters and no validation.
 * Defaults come from the field initializers, and the positions array is handed to and from callers
 * by reference rather than copied.
 */
package com.quarerex.scoreboard;

public class Settings {
	/* Settings values */
	private int rangOrigin = 0;
	/**
	 * The default upper bound is 9999999, while rangOrigin defaults to 0. The setters accept any
	 * values, including an origin above the goal.
	 */
	private int rangGoal = 9999999;
	private boolean displayLast = true;
	private int screenPalette = 0;
	private boolean timer = false;
	private int countdownTime = 60;
	private boolean hightlightPositions = true;
	private String title = "GAME";
	private String subTitle = "Score";
	private boolean turns = true;
	private int turnsDirection = 0;
	private int dices = 0;
	/**
	 * Starts with 16 null entries, so getPosition returns null for any slot not yet set.
	 */
	private String[] positions = new String[16]; // maximo 16 posiciones
	
	/**
	 * Replaces the array reference itself, so the caller's array is used directly and its length
	 * becomes the new bound for getPosition and setPosition.
	 */
	public void setPositions(String[] positions) {
		this.positions = positions;
	}
	public String[] getPositions() {
		return positions;
	}
	
	public String getPosition(int i){
		return positions[i];
	}
	
	/**
	 * Writes into the current array; an index outside its length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setPosition(int i, String position){
		positions[i]=position;
	}
	
	public void setRangOrigin(int rangOrigin) {
		this.rangOrigin = rangOrigin;
	}
	public int getRangOrigin() {
		return rangOrigin;
	}
	public void setRangGoal(int rangGoal) {
		this.rangGoal = rangGoal;
	}
	public int getRangGoal() {
		return rangGoal;
	}
	public void setDisplayLast(boolean displayLast) {
		this.displayLast = displayLast;
	}
	public boolean isDisplayLast() {
		return displayLast;
	}
	public void setScreenPalette(int screenPalette) {
		this.screenPalette = screenPalette;
	}
	public int getScreenPalette() {
		return screenPalette;
	}
	public void setTimer(boolean timer) {
		this.timer = timer;
	}
	public boolean isTimer() {
		return timer;
	}
	public void setCountdownTime(int countdownTime) {
		this.countdownTime = countdownTime;
	}
	public int getCountdownTime() {
		return countdownTime;
	}
	public void setHightlightPositions(boolean hightlightPositions) {
		this.hightlightPositions = hightlightPositions;
	}
	public boolean isHightlightPositions() {
		return hightlightPositions;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
	public String getSubTitle() {
		return subTitle;
	}
	public void setTurns(boolean turns) {
		this.turns = turns;
	}
	public boolean isTurns() {
		return turns;
	}
	public void setTurnsDirection(int turnsDirection) {
		this.turnsDirection = turnsDirection;
	}
	public int getTurnsDirection() {
		return turnsDirection;
	}
	public void setDices(int dices) {
		this.dices = dices;
	}
	public int getDices() {
		return dices;
	}
	
	
}
