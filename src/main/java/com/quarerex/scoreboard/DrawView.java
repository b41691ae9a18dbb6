package com.quarerex.scoreboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws the scoreboard. The game itself (players, settings and the number in play) lives in the
 * SaveLoadHelper handed in, so that a second view can show the same game.
 */
public class DrawView extends View {
	private final SaveLoadHelper game;
	private final DrawAssistantLocal assistant = new DrawAssistantLocal();
	private ScoreboardPaints paints;
	private StatusApp status = StatusApp.showScore;

	public DrawView(Context context, SaveLoadHelper game) {
		super(context);
		this.game = game;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		paints = new ScoreboardPaints(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		switch (status) {
		case showScore:
			drawScore(canvas);
			break;
		default:
			break;
		}
	}

	/**
	 * The title and subtitle at the top, then one box per player in play with its name, score and,
	 * when the settings ask for it, its last partial.
	 */
	private void drawScore(Canvas canvas) {
		Settings settings = game.getSettings();
		int palette = settings.getScreenPalette();
		float w = getWidth(), h = getHeight(), top = h / 6;
		canvas.drawRect(0, 0, w, h, paints.getPalleteScreenBackgroud(palette));
		assistant.drawTextInSquare(settings.getTitle(), new RectF(0, 0, w, top * 2 / 3), paints.getPalleteScreenText(palette), canvas);
		assistant.drawTextInSquare(settings.getSubTitle(), new RectF(0, top * 2 / 3, w, top), paints.getPalleteScreenSecundaryText(palette), canvas);

		int numPlayers = game.getNumPlayers();
		int[] grid = assistant.rowsAndColumnsFromElements(numPlayers);
		float bw = w / grid[1], bh = (h - top) / grid[0], gap = Math.min(bw, bh) / 20;
		for (int i = 0; i < numPlayers; i++) {
			Player player = game.getPlayers()[i];
			int c = player.getPlayersPalette();
			float left = i % grid[1] * bw, boxTop = top + i / grid[1] * bh;
			RectF box = new RectF(left + gap, boxTop + gap, left + bw - gap, boxTop + bh - gap);
			float line = box.height() / 4;
			canvas.drawRoundRect(box, gap, gap, paints.getPalletePlayersBackground(c));
			assistant.drawTextInSquare(player.getPlayerName(), new RectF(box.left, box.top, box.right, box.top + line), paints.getPalletePlayersText(c), canvas);
			assistant.drawTextInSquare(String.valueOf(player.getScore()), new RectF(box.left, box.top + line, box.right, box.bottom - line), paints.getPalletePlayersText(c), canvas);
			if (settings.isDisplayLast()) {
				assistant.drawTextInSquare(String.format("%+d", player.getLastScore()), new RectF(box.left, box.bottom - line, box.right, box.bottom), paints.getPalletePlayersSecundaryText(c), canvas);
			}
		}
	}
}
