/*
 * Covers the TV side of casting from the point where the Cast SDK would have created
 * PresentationService. Setup draws the phone board so its buttons exist, then onServiceCreated
 * gives the service a DrawView of the phone's game and links the phone to the service. The tests
 * show that view on a display, redraw it after a phone change, play the countdown sound, handle a
 * display that is gone and release the sound.
 */
package com.quarerex.scoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.display.DisplayManager;
import android.media.MediaPlayer;
import android.view.Display;
import android.view.IWindowSession;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PresentationServiceTest {
	private DrawView phone;
	private PresentationService service;

	/** Casting as far as the app's own part goes: the Cast SDK has created the service. */
	@Before
	public void startCast() {
		// Registers the app's sound with ShadowMediaPlayer, 5000 ms long, so a player can be set
		// up on it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.quarerex.scoreboard/" + R.raw.sound),
				new ShadowMediaPlayer.MediaInfo(5000, 0));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		phone = MainActivityTest.board(activity);
		MainActivityTest.drawnText(phone);
		service = Robolectric.setupService(PresentationService.class);
		// Also sets the phone's cast, which the countdown's end and every change use.
		activity.onServiceCreated(service);
	}

	/** A private display on a TV-sized screen, as the Cast SDK hands the service. */
	private Display castDisplay() {
		Display display = service.getSystemService(DisplayManager.class).getDisplay(ShadowDisplayManager.addDisplay("w640dp-h360dp"));
		shadowOf(display).setFlags(Display.FLAG_PRIVATE);
		return display;
	}

	@Test
	public void theTvShowsThePhonesGame() {
		service.onCreatePresentation(castDisplay());
		// Lets the presentation show before its view is checked.
		MainActivityTest.idle(1);
		DrawView tv = service.getSurface();
		assertEquals(R.id.myrellayoutcast, ((View) tv.getParent()).getId());
		// No menu words: drawScore returns before the menu when the view shows another view's
		// game.
		assertEquals("GAME|Score|Player 1|0|+0|Player 2|0|+0|", MainActivityTest.drawnText(tv));

		MainActivityTest.tap(phone, phone.playerButtons[1]);
		MainActivityTest.tap(phone, phone.pointsButtons[3]);
		// Cleared here so the next check sees only the invalidation from confirming.
		shadowOf(tv).clearWasInvalidated();
		MainActivityTest.tap(phone, phone.confirmButtons[1]);

		assertTrue(shadowOf(tv).wasInvalidated());
		assertEquals("GAME|Score|Player 1|0|+0|Player 2|50|+50|", MainActivityTest.drawnText(tv));
	}

	@Test
	public void theSoundPlaysWhenTheCountdownEnds() {
		MediaPlayer sound = ReflectionHelpers.getField(service, "mMediaPlayer");
		MainActivityTest.tap(phone, phone.menuButtons[2]);
		// The countdown ends between 59 and 61 seconds; its end plays the sound through the
		// service set on the phone.
		MainActivityTest.idle(59);
		assertFalse(sound.isPlaying());
		MainActivityTest.idle(2);
		assertTrue(sound.isPlaying());
	}

	@Test
	public void aDisplayRemovedBeforeTheBoardShowsLeavesTheServiceRunning() {
		Display display = castDisplay();
		// The window manager answers as it does for a display that has gone.
		ReflectionHelpers.setStaticField(ShadowWindowManagerGlobal.class, "windowSession", Proxy.newProxyInstance(
				IWindowSession.class.getClassLoader(), new Class<?>[] {IWindowSession.class},
				(proxy, method, args) -> method.getName().equals("addToDisplayAsUser") ? WindowManagerGlobal.ADD_INVALID_DISPLAY
						: ReflectionHelpers.defaultValueForType(method.getReturnType().getName())));
		service.onCreatePresentation(display);
		// Getting here means onCreatePresentation returned normally; the view was never attached.
		assertNull(service.getSurface().getParent());
	}

	@Test
	public void theSoundIsReleasedWithTheService() {
		MediaPlayer sound = ReflectionHelpers.getField(service, "mMediaPlayer");
		service.onDestroy();
		// END is the state a MediaPlayer enters on release().
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
	}
}
