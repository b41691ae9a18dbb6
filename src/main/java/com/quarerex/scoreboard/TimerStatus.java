/*
 * Four named timer states as a plain enum without fields or methods.
 */
package com.quarerex.scoreboard;

enum TimerStatus {
	Off,
	Running,
	Pause,
	Finnish 
}
