package com.quarerex.scoreboard;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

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
				super.drawText(text, x, y, paint);
			}
		});
		return drawn.toString();
	}

	static DrawView board(MainActivity activity) {
		return (DrawView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startShowsTheBoard() {
		String drawn = drawnText(board(Robolectric.buildActivity(MainActivity.class).setup().get()));

		assertTrue(drawn, drawn.startsWith("GAME|Score|Player 1|0|"));
		assertTrue(drawn, drawn.contains("|Player 2|0|"));
	}
}
