/*
 * Tests DrawAssistant.displayMessage on a 400 by 400 bitmap canvas whose drawText only records the
 * lowest baseline y. It asserts that this baseline is above 0 and at most 200.
 */
package com.quarerex.scoreboard;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawAssistantTest {

	@Test
	public void aMessageIsDrawnInsideItsBox() {
		float[] lowest = {0};
		Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				lowest[0] = Math.max(lowest[0], y);
			}
		};
		new DrawAssistant().displayMessage(canvas, 200, 100, 400, 200, "Saved", new Paint(), null, 400);
		// The failure message carries the baseline found.
		assertTrue(String.valueOf(lowest[0]), lowest[0] > 0 && lowest[0] <= 200);
	}
}
