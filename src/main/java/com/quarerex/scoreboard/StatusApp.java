/*
 * Enumerates eighteen named application states; the enum carries no data or behaviour beyond its
 * constants.
 */
package com.quarerex.scoreboard;

enum StatusApp {
	showScore,
	showPlayer,
	showPlayerNew,
	showSettings,
	showAddPlayers,
	showPlayerNameKeyboard,
	showGraphic,
	showReport,
	showInfo,
	showListSorted,
	showIncrement,
	showIntegral,
	showScoreCard,
	showGolfStyle,
	showSaveGame,
	showLoadGame,
	showInfoInitial,
	showLogo
}
