package com.quarerex.scoreboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PresentationServiceTest {

	@Test
	public void presentationShowsTheSurface() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.quarerex.scoreboard/" + R.raw.sound),
				new ShadowMediaPlayer.MediaInfo(300, 0));
		PresentationService service = Robolectric.setupService(PresentationService.class);
		DrawView surface = new DrawView(service, new SaveLoadHelper());
		service.setSurface(surface);
		Display display = service.getSystemService(DisplayManager.class).getDisplay(ShadowDisplayManager.addDisplay("w640dp-h360dp"));
		shadowOf(display).setFlags(Display.FLAG_PRIVATE);

		service.onCreatePresentation(display);

		assertEquals(R.id.myrellayoutcast, ((View) surface.getParent()).getId());
	}
}
