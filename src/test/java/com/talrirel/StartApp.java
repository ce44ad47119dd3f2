package com.talrirel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talrirel.ui.main.Home;
import com.talrirel.ui.main.Logo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would: the replacement server running and the setting pointed at it,
 * the UnionPay plugin stand-in installed, the launcher Logo run to the end so that Home opens.
 * Prints what Home shows and writes target/home.png. Run alone: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		System.out.println("replacement server: " + AppTest.server().address());
		AppTest.installPlugin(true);
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talrirel");
		Logo logo = Robolectric.buildActivity(Logo.class, launcher).setup().get();
		// Logo opens Home only after a delay on the main looper; 1200 ms of simulated time lets
		// that start run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
		Intent next = shadowOf(logo).getNextStartedActivity();
		final Home home = Robolectric.buildActivity(Home.class, next).setup().get();
		// The news text arrives from the server later, so drawing waits until it is filled.
		AppTest.waitFor(() -> ((TextView) home.findViewById(R.id.TV_news)).getText().length() > 0);

		View root = home.getWindow().getDecorView();
		System.out.println(AppTest.texts(root));
		// NATIVE graphics mode makes draw produce real pixels; the qualifiers give a 360x640 dp
		// screen at xhdpi, twice that in pixels.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		File png = new File("target/home.png");
		// The path is relative to the working directory, so target/ must already exist, as it does
		// under Maven.
		FileOutputStream out = new FileOutputStream(png);
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen: " + png.getAbsolutePath());
	}
}
