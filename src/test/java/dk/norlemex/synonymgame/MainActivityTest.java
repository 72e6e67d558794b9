/*
 * Drives the app from its launcher entry into a game. It picks the third word count and the medium
 * level, then clicks start. It checks the extras of the started intent, that the intent resolves
 * to SynonymGameActivity, and that the game opens on the first of the picked number of words.
 */
package dk.norlemex.synonymgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: opens the activity that the launcher intent resolves to and plays from there.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launcherStartsGameWithPickedCountAndLevel() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("dk.norlemex.synonymgame");
		// The class name comes from the package manager rather than a fixed class, so the test
		// covers whichever activity the package declares for the launcher.
		String name = pm.resolveActivity(launch, 0).activityInfo.name;
		Activity main = Robolectric.buildActivity(
				Class.forName(name).asSubclass(Activity.class), launch).setup().get();

		// radio2 is the third count button, so it carries entry 2 of word_game_counts, which the
		// expected count below reads back.
		main.findViewById(R.id.radio2).performClick();
		main.findViewById(R.id.radioMedium).performClick();
		main.findViewById(R.id.startGame).performClick();

		Intent started = shadowOf(main).getNextStartedActivity();
		int count = Integer.parseInt(main.getResources().getStringArray(R.array.word_game_counts)[2]);
		assertEquals(count, started.getIntExtra("wordCount", 0));
		assertEquals(R.id.radioMedium, started.getIntExtra("level", 0));
		// Resolving the started intent checks that its action string reaches SynonymGameActivity.
		assertEquals(SynonymGameActivity.class.getName(),
				pm.resolveActivity(started, 0).activityInfo.name);
		SynonymGameActivity game = Robolectric.buildActivity(SynonymGameActivity.class, started)
				.setup().get();
		// Right after setup the counter reads (1/N); for example, with an entry of 10 it reads
		// (1/10).
		assertEquals("(1/" + count + ")",
				((TextView) game.findViewById(R.id.wordCounter)).getText().toString());
	}
}
