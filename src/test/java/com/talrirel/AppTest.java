package com.talrirel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrirel.common.Common;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubs.ReplacementServer;

/** What the tests share: the replacement server, the plugin on the package manager, waiting. */
public final class AppTest {

	/**
	 * Shared by every test class in the run: started once and reused, so its settings and orders
	 * carry over from one test to the next.
	 */
	static ReplacementServer server;

	private AppTest() {
	}

	/** Starts the replacement server once and points the app's setting at it. */
	public static ReplacementServer server() throws Exception {
		if (server == null) {
			// Started only on the first call; later calls reuse the same server.
			server = new ReplacementServer(0).start();
		}
		// Set on every call, not just the first, so the app's setting points at this server even
		// if the property was changed in between.
		System.setProperty(Common.SERVER_SETTING, server.address());
		return server;
	}

	/** The server, the plugin installed, and user logged in to the app ("" for nobody). */
	public static ReplacementServer start(String user) throws Exception {
		// Installed first, because Home closes itself when the plugin package is missing (see
		// HomeTest).
		installPlugin(true);
		// An empty user means logged out; any other string counts as logged in.
		Common.gIsLogin = user.length() > 0;
		Common.gCurrentUser = user;
		return server();
	}

	/** The screen from started, opened as the app asked for it. */
	public static <T extends android.app.Activity> T started(final android.app.Activity from, Class<T> screen)
			throws Exception {
		final android.content.Intent[] next = new android.content.Intent[1];
		// The start can follow a background request, so the looper is run until an intent appears;
		// the one-slot array carries it out of the lambda.
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		org.junit.Assert.assertEquals(screen.getName(), next[0].getComponent().getClassName());
		T a = org.robolectric.Robolectric.buildActivity(screen, next[0]).setup().get();
		// Runs the main looper once more, so work the new screen posted during setup has run
		// before it is returned.
		waitFor(() -> true);
		return a;
	}

	/**
	 * The shadow package manager decides whether the app sees the plugin as installed.
	 */
	public static void installPlugin(boolean installed) {
		Application app = RuntimeEnvironment.getApplication();
		if (installed) {
			PackageInfo info = new PackageInfo();
			info.packageName = "com.unionpay.uppay";
			shadowOf(app.getPackageManager()).installPackage(info);
		} else {
			shadowOf(app.getPackageManager()).removePackage("com.unionpay.uppay");
		}
	}

	/** Runs the main looper until the condition holds: the app's requests run on other threads. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// The looper is idled before the first check, so even a condition that is already true
			// runs pending main-thread work once.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// Gives up about 10 seconds after the call.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// Pauses 20 ms so other threads can post their results.
			Thread.sleep(20);
		}
	}

	/** The texts of the shown TextViews below root, one a line. */
	public static String texts(View root) {
		StringBuilder sb = new StringBuilder();
		collect(root, sb);
		return sb.toString();
	}

	/** Clicks what shows text: the nearest clickable view around it, as a finger would. */
	public static void click(View root, String text) {
		View v = find(root, text);
		if (v == null) {
			throw new AssertionError("no view shows " + text);
		}
		// Walks up from the matched text and clicks the first thing that reacts: a list row, a
		// view with a listener, or a non-TextView child with one.
		for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
			if (at.getParent() instanceof android.widget.AdapterView) {
				android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) at.getParent();
				int position = list.getPositionForView(at);
				list.performItemClick(at, position, list.getItemIdAtPosition(position));
				return;
			}
			if (at.hasOnClickListeners()) {
				at.performClick();
				return;
			}
			if (at instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) at).getChildCount(); i++) {
					View child = ((ViewGroup) at).getChildAt(i);
					if (child.hasOnClickListeners() && !(child instanceof TextView)) {
						child.performClick();
						return;
					}
				}
			}
		}
		throw new AssertionError(text + " is not clickable");
	}

	/** The shown TextView below root whose text is text (or starts with it). */
	public static TextView find(View v, String text) {
		// INVISIBLE and GONE views are skipped, together with everything below them.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		// Matches on a prefix of the trimmed text; the first match in depth-first order wins.
		if (v instanceof TextView && ((TextView) v).getText().toString().trim().startsWith(text)) {
			return (TextView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty TextViews add no line; each other text ends with a newline, e.g. "a\nb\n" for two.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}
}
