/*
 * A smoke run rather than a detailed check: it resolves the launcher through the package manager,
 * polls until the list has an adapter, and asserts only that at least one bird is listed. Native
 * graphics mode is set so that drawing the decor view produces real pixels for the saved image.
 */
package com.gardalix.bird;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app's launcher activity, prints the birds it lists and saves target/launcher.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleRun {

	@Test
	public void startApp() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity a = Robolectric.buildActivity(cls, launch).setup().get();
		ListView list = a.findViewById(R.id.blistview);
		// Polls up to 300 times, 10 ms apart, for the background load to attach an adapter.
		for (int i = 0; i < 300 && list.getAdapter() == null; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		System.out.println("Launcher activity: " + cls.getName());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println(((Bird) list.getAdapter().getItem(i)).getC_name());
		}
		assertTrue(list.getAdapter().getCount() > 0);

		// Measures and lays out the decor view at exactly 480 by 800 by hand, matching the bitmap
		// size, before drawing it.
		View root = a.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		File out = new File("target/launcher.png");
		// Creates the target directory when absent, relative to the working directory.
		out.getParentFile().mkdirs();
		try (OutputStream os = new FileOutputStream(out)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
		}
		System.out.println("Screen saved to " + out.getAbsolutePath());
	}
}
