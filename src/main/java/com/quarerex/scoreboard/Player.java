/*
 * Holds one player's name, palette index, turn flag and score history. scores stores each turn's
 * points as deltas: index 0 holds the start score, and turn points at the latest entry, while
 * score keeps the running total. addLastScore advances both, and getScoresList rebuilds cumulative
 * totals from the deltas, offset by initScore.
 */
package com.quarerex.scoreboard;

/**
 * Every player has its score and name. This class stores all these
 * information for each player. Most of the methods are self explained.
 */
public class Player{

	private String playerName="name";
    private int score=0;
    private int maxNumScores=400;
    /**
     * Has a fixed capacity of 400 entries until setMaxNumScores resizes it.
     */
    private int[] scores = new int[maxNumScores];
    private int initScore=0;
    int playersPalette=0;
    int position=0;
    int turn=0;
    boolean myTurn=false;
    
    public Player(){
    	
    }
	public Player(String name, int startScore, int palette, boolean isTurn,int initScoreValue) {
		this.playerName = name;
		this.score = startScore;
		this.playersPalette = palette;
		this.myTurn = isTurn;
		this.turn =0;
		// The start score is entry 0 of the history and also the initial running total; initScore
		// is kept apart and is only added in the cumulative lists.
		this.scores[turn] = startScore;
		this.initScore = initScoreValue;
	}
	
	public Player cp(Player p){
		// Returns the argument itself; no copy is made.
		return p;
	}
	
	public void setInitScore(int initScore) {
		this.initScore = initScore;
	}
	public int getInitScore() {
		return initScore;
	}

	public void setMaxNumScores(int maxNumScores) {
		this.maxNumScores = maxNumScores;
		// Arrays.copyOf keeps the existing entries, zero-fills any new slots and drops entries
		// beyond the new size.
		this.scores = java.util.Arrays.copyOf(scores, maxNumScores);
	}

	public void setPlayersPalette(int playersPalette) {
		this.playersPalette = playersPalette;
	}

	public int getPlayersPalette() {
		return playersPalette;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setScore(int score) {
		this.score  = score;
	}

	public int getScore() {
		return score;
	}
	
	public int getMaxNumScores() {
		return maxNumScores;
	}

	public void setScores(int[] scores) {
		this.scores = scores;
	}

	public int[] getScores() {
		return scores;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	public void setTurn(int turn) {
		this.turn = turn;
	}

	public int getTurn() {
		return turn;
	}

	public void setMyTurn(boolean myTurn) {
		this.myTurn = myTurn;
	}

	public boolean isMyTurn() {
		return myTurn;
	}

	
	public void addLastScore(int lScore) {
		// Once the history is full, the turn is no longer recorded, but the points still go into
		// score.
		if (turn+1<maxNumScores){
			turn++; 
			scores[turn]=lScore;
		}
		score=score+lScore;
	}
	
	public int getLastScore(){
		return scores[turn];
	}
	
	public int[] getScoresList(){
		int[] k = new int[maxNumScores];
		// Builds running totals from entry 0 up to turn; e.g. initScore 10 and entries 0, 5, 3
		// give 10, 15, 18, and the slots after turn stay 0.
		k[0]=scores[0]+initScore;
		for (int i=1; i<=turn;i++){
			k[i]=scores[i]+k[i-1];
		}
		
		return k;
	}
	
	public float[] getScoresListFloat(){
		float[] k = new float[maxNumScores];
		k[0]=scores[0]+initScore;
		for (int i=1; i<=turn;i++){
			k[i]=scores[i]+k[i-1];
		}
		
		return k;
	}
	
}
