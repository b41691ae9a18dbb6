package com.quarerex.scoreboard;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.common.api.Status;

/**
 * The launcher: starts a new game and shows its board full screen. Casting shows the same game on
 * a Cast device's display, through PresentationService.
 */
public class MainActivity extends Activity implements CastRemoteDisplayLocalService.Callbacks {
	private DrawView board;
	private MediaRouteSelector castDevices;

	private final MediaRouter.Callback routes = new MediaRouter.Callback() {
		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
			if (route.matchesSelector(castDevices)) {
				router.selectRoute(route);
			}
		}

		@Override
		public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
			if (route.matchesSelector(castDevices)) {
				PendingIntent open = PendingIntent.getActivity(MainActivity.this, 0,
						new Intent(MainActivity.this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
				CastRemoteDisplayLocalService.startService(MainActivity.this, PresentationService.class,
						getString(R.string.cast_app_id), CastDevice.getFromBundle(route.getExtras()),
						new CastRemoteDisplayLocalService.NotificationSettings.Builder().setNotificationPendingIntent(open).build(),
						MainActivity.this);
			}
		}

		@Override
		public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
			stopCast();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A new game: eight players with the defaults that SaveLoadHelper.loadPlayer gives, two in play.
		Player[] players = new Player[8];
		for (int i = 0; i < players.length; i++) {
			players[i] = new Player("Player " + (i + 1), 0, i, false, 0);
		}
		SaveLoadHelper game = new SaveLoadHelper();
		game.set(getPreferences(MODE_PRIVATE), new Settings(), players, 2, "");
		board = new DrawView(this, game);
		setContentView(board);
	}

	/** Looks for Cast devices and selects the first one found; without one nothing happens. */
	void cast() {
		MediaRouter router = MediaRouter.getInstance(this);
		castDevices = new MediaRouteSelector.Builder()
				.addControlCategory(CastMediaControlIntent.categoryForCast(getString(R.string.cast_app_id))).build();
		router.addCallback(castDevices, routes, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
		for (MediaRouter.RouteInfo route : router.getRoutes()) {
			if (route.matchesSelector(castDevices)) {
				router.selectRoute(route);
				return;
			}
		}
	}

	private void stopCast() {
		board.setCast(null);
		CastRemoteDisplayLocalService.stopService();
	}

	/** Hands the service a second view of the phone's game, which it shows on the TV. */
	@Override
	public void onServiceCreated(CastRemoteDisplayLocalService service) {
		PresentationService presentation = (PresentationService) service;
		presentation.setSurface(new DrawView(presentation, board));
		board.setCast(presentation);
	}

	@Override
	public void onRemoteDisplaySessionStarted(CastRemoteDisplayLocalService service) {
	}

	@Override
	public void onRemoteDisplaySessionError(Status errorReason) {
		stopCast();
	}

	@Override
	public void onRemoteDisplaySessionEnded(CastRemoteDisplayLocalService service) {
		stopCast();
	}
}
