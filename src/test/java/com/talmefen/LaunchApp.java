package com.talmefen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app" on Robolectric as its host: not a test (surefire's *Test pattern skips it), run by
 * `mvn -q test -Dtest=LaunchApp` (README). Opens the manifest's launcher activity, or the one named by
 * -Dlaunch=, prints the texts shown and writes target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
	@Test
	public void launch() throws Exception {
		String name = System.getProperty("launch", "com.talmefen.activity.EsLoginSupineboardActivity");
		Activity a = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().visible().get();
		View decor = a.getWindow().getDecorView();
		dump(decor);
		Bitmap bm = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bm));
		File out = new File("target/launch.png");
		try (FileOutputStream fo = new FileOutputStream(out)) {
			bm.compress(Bitmap.CompressFormat.PNG, 100, fo);
		}
		System.out.println("SCREEN " + name + " -> " + out.getPath());
	}

	static void dump(View v) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			System.out.println("TEXT: " + t.getText() + (t.getText().length() == 0 && t.getHint() != null ? "[" + t.getHint() + "]" : ""));
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
		}
	}
}
