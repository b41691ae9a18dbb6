/*
 * Declares an enum type that has no constants, so it has no values.
 */
package com.quarerex.scoreboard;

enum Commands{
	;
}
