/*
 * Drives MainActivity's board under Robolectric as a user would, asserting on the texts each
 * drawing produces, in order, joined by '|'. Button rectangles are filled in only by a drawing, so
 * each test draws once before its first tap. The main looper's clock is advanced by hand to run
 * the countdown.
 */
package com.quarerex.scoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The texts that the view draws, in order, each followed by '|'. */
	static String drawnText(View view) {
		StringBuilder drawn = new StringBuilder();
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.append(text).append('|');
				// The super call keeps the bitmap drawn as well as recorded.
				super.drawText(text, x, y, paint);
			}
		});
		return drawn.toString();
	}

	static DrawView board(MainActivity activity) {
		// MainActivity hands its DrawView to setContentView, which makes it the first child of the
		// content frame.
		return (DrawView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Taps the middle of a button, then draws the view as the screen would. */
	static String tap(DrawView board, RectF button) {
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, button.centerX(), button.centerY(), 0));
		// DrawView acts on ACTION_DOWN only; this ACTION_UP is consumed with no effect.
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, button.centerX(), button.centerY(), 0));
		// Drawing also lays out the new screen's buttons for the next tap.
		return drawnText(board);
	}

	static void idle(int seconds) {
		// Runs any callback whose delay falls within the time advanced, such as the countdown's
		// end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void startShowsTheBoard() {
		String drawn = drawnText(board(Robolectric.buildActivity(MainActivity.class).setup().get()));

		assertTrue(drawn, drawn.startsWith("GAME|Score|Player 1|0|"));
		assertTrue(drawn, drawn.contains("|Player 2|0|"));
	}

	@Test
	public void castWithNoDeviceFoundChangesNothing() {
		DrawView board = board(Robolectric.buildActivity(MainActivity.class).setup().get());
		String before = drawnText(board);
		// The fifth menu button asks MainActivity to cast; with no matching route nothing is
		// selected.
		tap(board, board.menuButtons[4]);
		idle(10);
		assertEquals(before, drawnText(board));
	}

	@Test
	public void pointsAreAddedOnConfirmOnly() {
		DrawView board = board(Robolectric.buildActivity(MainActivity.class).setup().get());
		drawnText(board);
		tap(board, board.playerButtons[0]);
		// pointsButtons[i] adds 1 or 5, by the parity of i, times 10 to the power i/2: [3] adds 50
		// and [1] adds 5, giving +55.
		tap(board, board.pointsButtons[3]);
		assertTrue(tap(board, board.pointsButtons[1]).startsWith("Player 1: 0|+55|+1 |+5 |"));
		// [9] clears and [2] adds 10; [8] only flips the sign of later presses, so +10 stays while
		// the labels turn negative.
		tap(board, board.pointsButtons[9]);
		tap(board, board.pointsButtons[2]);
		String drawn = tap(board, board.pointsButtons[8]);
		assertTrue(drawn, drawn.startsWith("Player 1: 0|+10|-1 |-5 |"));
		assertTrue(drawn, drawn.endsWith("|N|Y|"));
		// [0] now adds -1, so 10 - 1 = 9, which confirmButtons[1] commits.
		tap(board, board.pointsButtons[0]);
		assertTrue(tap(board, board.confirmButtons[1]).contains("|Player 1|9|+9|Player 2|0|+0|"));

		tap(board, board.playerButtons[1]);
		tap(board, board.pointsButtons[4]);
		// confirmButtons[0] cancels, dropping Player 2's pending 100.
		assertTrue(tap(board, board.confirmButtons[0]).contains("|Player 1|9|+9|Player 2|0|+0|"));
	}

	@Test
	public void aSavedGameLoadsBack() {
		DrawView board = board(Robolectric.buildActivity(MainActivity.class).setup().get());
		drawnText(board);
		tap(board, board.playerButtons[1]);
		tap(board, board.pointsButtons[1]);
		tap(board, board.confirmButtons[1]);
		tap(board, board.menuButtons[0]);
		// The slot index is row times row length plus column, so this saves to slot 2.
		tap(board, new RectF(board.slots[0][2]));
		tap(board, board.playerButtons[1]);
		tap(board, board.pointsButtons[0]);
		assertTrue(tap(board, board.confirmButtons[1]).contains("|Player 2|6|"));

		String slots = tap(board, board.menuButtons[1]);
		// The close label comes first, then one entry per slot.
		assertTrue(slots, slots.startsWith("X|~~empty~~|~~empty~~|GAME~~~Score|~~empty~~|"));
		assertTrue(tap(board, new RectF(board.slots[0][2])).contains("|Player 1|0|+0|Player 2|5|+5|"));
	}

	@Test
	public void timerRunsPausesAndFinishes() {
		DrawView board = board(Robolectric.buildActivity(MainActivity.class).setup().get());
		drawnText(board);
		tap(board, board.menuButtons[2]);
		idle(40);
		assertEquals(TimerStatus.Running, board.timerStatus);
		tap(board, board.menuButtons[2]);
		idle(40);
		assertEquals(TimerStatus.Pause, board.timerStatus);
		tap(board, board.menuButtons[2]);
		// Paused time doesn't count: 40 + 19 running seconds leave it running and 40 + 21 end it.
		idle(19);
		assertEquals(TimerStatus.Running, board.timerStatus);
		idle(2);
		assertEquals(TimerStatus.Finnish, board.timerStatus);
		tap(board, board.menuButtons[3]);
		assertEquals(TimerStatus.Off, board.timerStatus);
	}
}
