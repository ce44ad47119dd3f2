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

	static ReplacementServer server;

	private AppTest() {
	}

	/** Starts the replacement server once and points the app's setting at it. */
	public static ReplacementServer server() throws Exception {
		if (server == null) {
			server = new ReplacementServer(0).start();
		}
		System.setProperty(Common.SERVER_SETTING, server.address());
		return server;
	}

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
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	/** The texts of the shown TextViews below root, one a line. */
	public static String texts(View root) {
		StringBuilder sb = new StringBuilder();
		collect(root, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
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
