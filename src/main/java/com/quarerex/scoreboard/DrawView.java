package com.quarerex.scoreboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Draws the scoreboard and handles its taps. The game itself (players, settings and the number in
 * play) lives in the SaveLoadHelper handed in, so that a second view, on a Cast device's display,
 * can show the same game and countdown.
 */
public class DrawView extends View {
	/** The menu buttons below the board, in the order of the words in R.array.menu. */
	private static final Buttom[] MENU = {Buttom.savePosition, Buttom.loadPosition, Buttom.timerButtom,
			Buttom.resetTimerButtom, Buttom.screenCast};

	private final SaveLoadHelper game;
	/** The view whose game and countdown this one shows: itself on the phone, the phone's on the TV. */
	private final DrawView shown;
	private PresentationService cast;
	private final DrawAssistantLocal assistant = new DrawAssistantLocal();
	private final GameTimer gameTimer = new GameTimer();
	private ScoreboardPaints paints;
	private Bitmap closeImage;
	StatusApp status = StatusApp.showScore;

	// The player whose points are being added, the amount pending and the sign that the buttons add.
	private int player;
	private int pending;
	private boolean negative;

	TimerStatus timerStatus = TimerStatus.Off;
	private long timerStart;
	private long timerUsed;
	private final Runnable timerEnd = new Runnable() {
		@Override
		public void run() {
			timerUsed = game.getSettings().getCountdownTime() * 1000L;
			timerStatus = TimerStatus.Finnish;
			if (cast != null) {
				cast.playSound();
			}
			changed();
		}
	};

	// What the last drawing laid out, for taps to be tested against.
	RectF[] playerButtons = {};
	RectF[] menuButtons = {};
	RectF[] pointsButtons = {};
	RectF[] confirmButtons = {};
	RectF closeButton = new RectF();
	Rect[][] slots = {};

	public DrawView(Context context, SaveLoadHelper game) {
		super(context);
		this.game = game;
		this.shown = this;
	}

	/** A view for the cast screen that shows the phone's game, as it changes. */
	public DrawView(Context context, DrawView phone) {
		super(context);
		this.game = phone.game;
		this.shown = phone;
	}

	/** The cast service that shows this game on a TV, or null. */
	public void setCast(PresentationService cast) {
		this.cast = cast;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		paints = new ScoreboardPaints(w, h);
		closeImage = BitmapFactory.decodeResource(getResources(), R.drawable.close);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int palette = game.getSettings().getScreenPalette();
		canvas.drawRect(0, 0, getWidth(), getHeight(), paints.getPalleteScreenBackgroud(palette));
		switch (status) {
		case showIncrement:
			drawIncrement(canvas, palette);
			break;
		case showSaveGame:
		case showLoadGame:
			drawPositions(canvas, palette);
			break;
		default:
			drawScore(canvas, palette);
			break;
		}
	}

	/**
	 * The title and subtitle at the top, the countdown beside them while the timer is on, then one
	 * box per player in play with its name, score and, when the settings ask for it, its last
	 * partial, and the menu buttons below.
	 */
	private void drawScore(Canvas canvas, int palette) {
		Settings settings = game.getSettings();
		boolean castScreen = shown != this;
		float w = getWidth(), h = getHeight(), top = h / 6, bottom = castScreen ? h : h - h / 10;
		assistant.drawTextInSquare(settings.getTitle(), new RectF(0, 0, w, top * 2 / 3), paints.getPalleteScreenText(palette), canvas);
		assistant.drawTextInSquare(settings.getSubTitle(), new RectF(0, top * 2 / 3, w, top), paints.getPalleteScreenSecundaryText(palette), canvas);
		if (settings.isTimer()) {
			TimerStatus timerStatus = shown.timerStatus;
			long used = shown.timerUsed + (timerStatus == TimerStatus.Running ? SystemClock.uptimeMillis() - shown.timerStart : 0);
			gameTimer.setPaints(palette, paints.getPalleteScreenBackgroud(palette), paints.getPalleteScreenText(palette),
					paints.getPalleteScreenSecundaryText(palette));
			gameTimer.drawTimer(status, canvas, new RectF(w - top, 0, w, top),
					Math.min(1f, used / (settings.getCountdownTime() * 1000f)), timerStatus == TimerStatus.Pause, castScreen);
			if (timerStatus == TimerStatus.Running) {
				postInvalidateDelayed(100);
			}
		}

		int numPlayers = game.getNumPlayers();
		int[] grid = assistant.rowsAndColumnsFromElements(numPlayers);
		float bw = w / grid[1], bh = (bottom - top) / grid[0], gap = Math.min(bw, bh) / 20;
		playerButtons = new RectF[numPlayers];
		for (int i = 0; i < numPlayers; i++) {
			Player p = game.getPlayers()[i];
			int c = p.getPlayersPalette();
			float left = i % grid[1] * bw, boxTop = top + i / grid[1] * bh;
			RectF box = new RectF(left + gap, boxTop + gap, left + bw - gap, boxTop + bh - gap);
			float line = box.height() / 4;
			canvas.drawRoundRect(box, gap, gap, paints.getPalletePlayersBackground(c));
			assistant.drawTextInSquare(p.getPlayerName(), new RectF(box.left, box.top, box.right, box.top + line), paints.getPalletePlayersText(c), canvas);
			assistant.drawTextInSquare(String.valueOf(p.getScore()), new RectF(box.left, box.top + line, box.right, box.bottom - line), paints.getPalletePlayersText(c), canvas);
			if (settings.isDisplayLast()) {
				assistant.drawTextInSquare(String.format("%+d", p.getLastScore()), new RectF(box.left, box.bottom - line, box.right, box.bottom), paints.getPalletePlayersSecundaryText(c), canvas);
			}
			playerButtons[i] = box;
		}
		if (castScreen) {
			return;
		}

		menuButtons = assistant.drawMxNButoms(canvas, new RectF(0, bottom, w, h), 1, MENU.length,
				paints.getPalleteScreenSecundaryText(palette), paints.getPalleteScreenText(palette));
		String[] words = getResources().getStringArray(R.array.menu);
		for (int i = 0; i < MENU.length; i++) {
			assistant.drawTextInSquare(words[i], menuButtons[i], paints.getPalleteScreenText(palette), canvas);
		}
	}

	/**
	 * The player's name and score and the amount pending above the points buttons, then the cancel
	 * and confirm buttons.
	 */
	private void drawIncrement(Canvas canvas, int palette) {
		Player p = game.getPlayers()[player];
		int c = p.getPlayersPalette();
		float w = getWidth(), h = getHeight();
		Paint back = paints.getPalletePlayersBackground(c);
		Paint text = paints.getPalletePlayersText(c);
		assistant.drawTextInSquare(p.getPlayerName() + ": " + p.getScore(), new RectF(0, 0, w, h / 10), paints.getPalleteScreenSecundaryText(palette), canvas);
		assistant.drawTextInSquare(String.format("%+d", pending), new RectF(0, h / 10, w, h / 5), paints.getPalleteScreenText(palette), canvas);
		pointsButtons = assistant.drawPointsButtons(canvas, new RectF(0, h / 5, w, h * 4 / 5), back, text, negative);
		assistant.drawTextInSquare(getResources().getString(R.string.negative), pointsButtons[8], text, canvas);
		assistant.drawTextInSquare(getResources().getString(R.string.clear), pointsButtons[9], text, canvas);
		confirmButtons = assistant.drawComfirmCancelButoms(canvas, new RectF(0, h * 4 / 5, w, h), back, text);
	}

	/**
	 * The dialog that lists the save slots, each as stored, to save the game to or load it from.
	 */
	private void drawPositions(Canvas canvas, int palette) {
		int w = getWidth(), h = getHeight();
		RectF dialog = new RectF(w / 20f, h / 10f, w - w / 20f, h - h / 10f);
		assistant.drawDialogBackGround(canvas, dialog, w);
		closeButton = assistant.drawDialogCloseButton(canvas, dialog,
				paints.changeColor(closeImage, paints.getPalleteScreenText(palette).getColor()), w);
		assistant.drawTextInSquare(getResources().getString(R.string.close), closeButton, paints.getPalleteScreenSecundaryText(palette), canvas);
		dialog.top = closeButton.bottom;
		slots = assistant.writeArrayListStringsInRect(canvas, new ArrayList<>(Arrays.asList(game.getPositions())), dialog,
				new Paint(paints.getPalleteScreenText(palette)), w / 100);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
			return true;
		}
		float x = event.getX(), y = event.getY();
		Buttom pressed = Buttom.None;
		int i;
		if (status == StatusApp.showIncrement) {
			if ((i = hit(pointsButtons, x, y)) >= 0) pressed = Buttom.values()[Buttom.plus1buttom.ordinal() + i];
			else if ((i = hit(confirmButtons, x, y)) >= 0) pressed = i == 0 ? Buttom.cancelButtom : Buttom.confirmButtom;
		} else if (status != StatusApp.showScore) {
			if (closeButton.contains(x, y)) pressed = Buttom.closeWindow;
			for (int row = 0; row < slots.length; row++) {
				for (int col = 0; col < slots[row].length; col++) {
					if (slots[row][col].contains((int) x, (int) y)) {
						if (status == StatusApp.showSaveGame) game.savePosition(row * slots[row].length + col);
						else game.loadPosition(row * slots[row].length + col);
						pressed = Buttom.closeWindow;
					}
				}
			}
		} else if ((i = hit(menuButtons, x, y)) >= 0) {
			pressed = MENU[i];
		} else if ((i = hit(playerButtons, x, y)) >= 0) {
			pressed = Buttom.values()[Buttom.Player1.ordinal() + i];
		}
		press(pressed);
		return true;
	}

	private static int hit(RectF[] buttons, float x, float y) {
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i].contains(x, y)) return i;
		}
		return -1;
	}

	private void press(Buttom pressed) {
		Settings settings = game.getSettings();
		switch (pressed) {
		case Player1: case Player2: case Player3: case Player4: case Player5: case Player6: case Player7: case Player8:
			player = pressed.ordinal() - Buttom.Player1.ordinal();
			pending = 0;
			negative = false;
			status = StatusApp.showIncrement;
			break;
		case plus1buttom: case plus5buttom: case plus10buttom: case plus50buttom:
		case plus100buttom: case plus500buttom: case plus1000buttom: case plus5000buttom:
			// As drawPointsButtons labels them: 1 and 5 times 10 to the power of the row.
			int k = pressed.ordinal() - Buttom.plus1buttom.ordinal();
			pending += (negative ? -1 : 1) * (k % 2 == 0 ? 1 : 5) * (int) Math.pow(10, k / 2);
			break;
		case negativebuttom:
			negative = !negative;
			break;
		case clearbuttom:
			pending = 0;
			break;
		case confirmButtom:
			game.getPlayers()[player].addLastScore(pending);
			status = StatusApp.showScore;
			break;
		case cancelButtom:
		case closeWindow:
			status = StatusApp.showScore;
			break;
		case savePosition:
			status = StatusApp.showSaveGame;
			break;
		case loadPosition:
			status = StatusApp.showLoadGame;
			break;
		case timerButtom:
			settings.setTimer(true);
			if (timerStatus == TimerStatus.Running) {
				removeCallbacks(timerEnd);
				timerUsed += SystemClock.uptimeMillis() - timerStart;
				timerStatus = TimerStatus.Pause;
			} else if (timerStatus != TimerStatus.Finnish) {
				timerStart = SystemClock.uptimeMillis();
				timerStatus = TimerStatus.Running;
				postDelayed(timerEnd, settings.getCountdownTime() * 1000L - timerUsed);
			}
			break;
		case resetTimerButtom:
			removeCallbacks(timerEnd);
			timerUsed = 0;
			timerStatus = TimerStatus.Off;
			break;
		case screenCast:
			((MainActivity) getContext()).cast();
			return;
		default:
			return;
		}
		changed();
	}

	/** Redraws after a change to the game or to what is shown, on the cast screen too. */
	private void changed() {
		invalidate();
		if (cast != null) {
			cast.getSurface().invalidate();
		}
	}
}
