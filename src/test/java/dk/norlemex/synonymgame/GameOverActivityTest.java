/*
 * Checks GameOverActivity on counts passed the way SynonymGameActivity passes them. It checks that
 * both counts are shown and that each share of right answers gets its feedback string, and that a
 * single touch finishes the screen.
 */
package dk.norlemex.synonymgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverActivityTest {
	// Started as SynonymGameActivity starts it.
	private GameOverActivity start(int right, int wrong) {
		Intent intent = new Intent("dk.norlemex.synonymgame.GameOverActivity");
		intent.putExtra("wrongCount", wrong);
		intent.putExtra("rightCount", right);
		// setup() runs the lifecycle up to resumed, so the text views are already filled when the
		// asserts read them.
		return Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
	}

	private String text(GameOverActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsCountsAndGrade() {
		// right, wrong, grade; the shares 0.8, 0.6 and 0.4 fall to the grade below
		int[][] cases = { { 5, 0, R.string.goAllRight }, { 0, 5, R.string.goAllWrong },
				{ 9, 1, R.string.goGood }, { 4, 1, R.string.goMedium },
				{ 3, 2, R.string.goBelowMedium }, { 2, 3, R.string.goLow } };
		// Worked shares: 9 of 10 is 0.9, above 0.8, so goGood; 4 of 5 is exactly 0.8 and falls to
		// goMedium; 3 of 5 is 0.6 and falls to goBelowMedium.
		for (int[] c : cases) {
			GameOverActivity activity = start(c[0], c[1]);
			assertEquals(String.valueOf(c[0]), text(activity, R.id.rightAnswerCount));
			assertEquals(String.valueOf(c[1]), text(activity, R.id.wrongAnswerCount));
			assertEquals(activity.getString(c[2]), text(activity, R.id.feedback));
		}
	}

	@Test
	public void touchCloses() {
		GameOverActivity activity = start(1, 1);
		// Only an ACTION_DOWN is sent, with no ACTION_UP, and that alone must finish the activity.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 400, 0));
		assertTrue(activity.isFinishing());
	}
}
