/*
 * Checks the start of the app on Robolectric: the launcher screen handing over to Home, Home
 * loading its notice from the replacement server, the update prompt when the server reports a
 * newer version code, the closing prompt when the payment plugin is missing, where each Home icon
 * leads, and the version screen and quit prompt. The server is shared between tests, so setUp puts
 * back the settings a test may change and logs everybody out before each one.
 */
package com.talrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.talrirel.common.Common;
import com.talrirel.ui.Convenient.ConvenientMainActivity;
import com.talrirel.ui.gamecard.GameCardHome;
import com.talrirel.ui.hotel.HotelSearch;
import com.talrirel.ui.main.Home;
import com.talrirel.ui.main.LogOn;
import com.talrirel.ui.main.Logo;
import com.talrirel.ui.main.Version;
import com.talrirel.ui.recharge.PhoneRechargeMoney;

import java.time.Duration;

import org.ellator.movie.MovieMainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.ReplacementServer;

/** The start: Logo, then Home with its notice, update check, plugin check and icons. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * The static server shared by all tests; settings changed here persist into later tests unless
	 * reset.
	 */
	private ReplacementServer server;

	@Before
	public void setUp() throws Exception {
		server = AppTest.server();
		// Version code 1 makes the server report no newer version, so Home shows no update dialog
		// unless a test raises it.
		server.settings.setProperty("verCode", "1");
		AppTest.installPlugin(true);
		// Logged out, so the account and order icons lead to the login screen.
		Common.gIsLogin = false;
		Common.gCurrentUser = "";
	}

	private Home home() throws Exception {
		final Home home = Robolectric.buildActivity(Home.class).setup().get();
		// The notice comes from the server on another thread; a non-empty notice view marks Home
		// as done loading.
		AppTest.waitFor(() -> ((TextView) home.findViewById(R.id.TV_news)).getText().length() > 0);
		return home;
	}

	@Test
	public void logoFadesInAndOpensHome() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talrirel");
		assertEquals(Logo.class.getName(), launcher.getComponent().getClassName());
		ActivityController<Logo> logo = Robolectric.buildActivity(Logo.class, launcher).setup();
		// Advances the main looper's clock by 1.2 seconds so the screen's delayed hand-over to
		// Home runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
		Intent next = shadowOf(logo.get()).getNextStartedActivity();
		assertEquals(Home.class.getName(), next.getComponent().getClassName());
		assertTrue(logo.get().isFinishing());
	}

	@Test
	public void homeShowsTheServersNotice() throws Exception {
		Home home = home();
		assertEquals(server.settings.getProperty("notice"),
				((TextView) home.findViewById(R.id.TV_news)).getText().toString());
	}

	@Test
	public void aNewerVersionOnTheServerAsksToUpdate() throws Exception {
		home();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Raising the version code above the installed one triggers the prompt; the name is what
		// the prompt quotes.
		server.settings.setProperty("verCode", "2");
		server.settings.setProperty("verName", "2.0.0");
		// Lets the first Home finish on the looper before a second Home is opened, whose own check
		// sees the new settings.
		AppTest.waitFor(() -> true);
		home();
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件更新", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("发现新版本:2.0.0"));
		// Puts the version name back because the server is shared; setUp restores the version
		// code.
		server.settings.setProperty("verName", "1.0.0");
	}

	@Test
	public void withoutThePluginHomeSaysSoAndCloses() throws Exception {
		AppTest.installPlugin(false);
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		// The plugin check runs during setup itself, so the dialog exists without waiting.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
		assertFalse(home.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's handler posts its work, so the looper must run before Home is finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void theIconsOpenTheirScreens() throws Exception {
		Home home = home();
		// Icons and screens are matched by position; both account and order lead to LogOn because
		// nobody is logged in.
		int[] icons = { R.id.IV_hotel, R.id.IV_phone, R.id.IV_game, R.id.IV_pay, R.id.IV_account,
				R.id.IV_order, R.id.IV_version, R.id.IV_film };
		Class<?>[] screens = { HotelSearch.class, PhoneRechargeMoney.class, GameCardHome.class,
				ConvenientMainActivity.class, LogOn.class, LogOn.class, Version.class, MovieMainActivity.class };
		for (int i = 0; i < icons.length; i++) {
			home.findViewById(icons[i]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
	}

	@Test
	public void versionShowsTheInstalledVersionAndBackAsksToQuit() throws Exception {
		Version version = Robolectric.buildActivity(Version.class).setup().get();
		// Shows the installed version name, which the server's update check compares against.
		assertEquals("版本：1.0.0", ((TextView) version.findViewById(R.id.textView3)).getText().toString());

		Home home = home();
		// Back is routed through onKeyDown, where Home asks before quitting instead of closing.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出城市通？\n\n", shadowOf(dialog).getMessage().toString());
	}
}
