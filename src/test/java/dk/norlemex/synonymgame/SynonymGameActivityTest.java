/*
 * Starts SynonymGameActivity with the extras MainActivity sends and plays it through its views. It
 * reads letters from the LetterView children of the word and answer panels, clicks tiles to spell
 * answers, and sends a touch to move on. The tests cover the word and scramble shown per level,
 * right and wrong answers, giving up, the switch to GameOverActivity after the last word, and the
 * word data being closed on destroy. Some checks read the fields m_CurrentSynonymWord, m_Settings
 * and m_DB directly.
 */
package dk.norlemex.synonymgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SynonymGameActivityTest {
	// Started as MainActivity starts it.
	private ActivityController<SynonymGameActivity> controller(int wordCount, int level) {
		Intent intent = new Intent("dk.norlemex.synonymgame.SynonymGameActivity");
		intent.putExtra("wordCount", wordCount);
		intent.putExtra("level", level);
		// The controller is returned so that a test can drive further lifecycle steps such as
		// destroy; after setup the first word is already shown.
		return Robolectric.buildActivity(SynonymGameActivity.class, intent).setup();
	}

	private SynonymGameActivity start(int wordCount, int level) {
		return controller(wordCount, level).get();
	}

	private String text(SynonymGameActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Joins each child's getLetter in child order, so every child of the panel must be a
	 * LetterView.
	 */
	private String letters(SynonymGameActivity activity, int id) {
		ViewGroup layout = (ViewGroup) activity.findViewById(id);
		String letters = "";
		for (int i = 0; i < layout.getChildCount(); i++)
			letters += ((LetterView) layout.getChildAt(i)).getLetter();
		return letters;
	}

	/**
	 * Anagrams share this form; for example, both "TSE" and "SET" give "EST".
	 */
	private String sorted(String word) {
		char[] chars = word.toCharArray();
		Arrays.sort(chars);
		return new String(chars);
	}

	private void tapLetter(SynonymGameActivity activity, char letter) {
		ViewGroup layout = (ViewGroup) activity.findViewById(R.id.wordLayout);
		// letters() reads the same children in the same order, so its index points at the first
		// tile holding that letter.
		layout.getChildAt(letters(activity, R.id.wordLayout).indexOf(letter)).performClick();
	}

	private void touch(SynonymGameActivity activity) {
		// The touch is the step that leaves a finished word, either for the next word or for the
		// end of the game.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 400, 0));
	}

	@Test
	public void showsWordAndScrambledSynonymOfLevel() {
		// Each row holds a level id and the shortest and longest synonym that level may show; for
		// example, easy allows 3 to 5 letters.
		int[][] levels = { { R.id.radioEasy, 3, 5 }, { R.id.radioMedium, 3, 8 },
				{ R.id.RadioHard, 8, 99 } };
		for (int[] level : levels) {
			SynonymGameActivity activity = start(4, level[0]);
			assertEquals("(1/4)", text(activity, R.id.wordCounter));
			// letters are a fifteenth of the display's height tall
			Display display = activity.getWindowManager().getDefaultDisplay();
			// For example, a display 480 pixels high gives letters 32 pixels tall.
			assertEquals(display.getHeight() / 15, activity.m_Settings.getLetterViewHeight());
			String shown = letters(activity, R.id.wordLayout);
			assertTrue(shown.length() >= level[1] && shown.length() <= level[2]);
			String synonym = activity.m_CurrentSynonymWord.getSynonym();
			// A scramble must differ from the synonym yet hold exactly the same letters.
			assertNotEquals(synonym, shown);
			assertEquals(sorted(synonym), sorted(shown));
			// the word and the synonym are a row of the shipped data
			DatabaseDal dal = new DatabaseDal(activity);
			SynonymWord row = dal.GetWord(activity.m_CurrentSynonymWord.getId());
			assertEquals(row.getWord(), text(activity, R.id.theWord));
			// The synonym is compared in upper case, so the stored list is joined and upper-cased
			// before the containment check.
			assertTrue(String.join(",", row.getSynonyms()).toUpperCase().contains(synonym));
		}
	}

	@Test
	public void answersRightThenWrong() {
		SynonymGameActivity activity = start(2, R.id.radioEasy);
		String scrambled = letters(activity, R.id.wordLayout);
		// a tap in the answer panel moves the letter back
		tapLetter(activity, scrambled.charAt(0));
		// After one tap the answer panel holds just the tapped letter.
		assertEquals(scrambled.substring(0, 1), letters(activity, R.id.answerLayout));
		((ViewGroup) activity.findViewById(R.id.answerLayout)).getChildAt(0).performClick();
		assertEquals("", letters(activity, R.id.answerLayout));

		String synonym = activity.m_CurrentSynonymWord.getSynonym();
		// Tapping the synonym's letters in order spells it, which is scored as right.
		for (char c : synonym.toCharArray())
			tapLetter(activity, c);
		assertEquals(activity.getString(R.string.right), ShadowToast.getTextOfLatestToast());
		assertEquals(synonym, letters(activity, R.id.answerLayout));
		assertEquals("1", text(activity, R.id.rightAnswerCount));
		assertEquals("0", text(activity, R.id.wrongAnswerCount));

		touch(activity);
		assertEquals("(2/2)", text(activity, R.id.wordCounter));
		// Tapping the tiles in their shown order gives the scramble, which differs from the
		// synonym, so it is scored as wrong and the answer panel then shows the synonym.
		for (char c : letters(activity, R.id.wordLayout).toCharArray())
			tapLetter(activity, c);
		assertEquals(activity.getString(R.string.wrong), ShadowToast.getTextOfLatestToast());
		assertEquals(activity.m_CurrentSynonymWord.getSynonym(), letters(activity, R.id.answerLayout));
		assertEquals("1", text(activity, R.id.rightAnswerCount));
		assertEquals("1", text(activity, R.id.wrongAnswerCount));
	}

	@Test
	public void giveUpCountsOnceAndShowsSynonym() {
		SynonymGameActivity activity = start(1, R.id.radioEasy);
		activity.findViewById(R.id.giveUp).performClick();
		// A second give-up on the same word must not add to the wrong count.
		activity.findViewById(R.id.giveUp).performClick();
		assertEquals("1", text(activity, R.id.wrongAnswerCount));
		assertEquals("", letters(activity, R.id.wordLayout));
		assertEquals(activity.m_CurrentSynonymWord.getSynonym(), letters(activity, R.id.answerLayout));
	}

	@Test
	public void lastWordEndsInGameOver() {
		SynonymGameActivity activity = start(2, R.id.radioEasy);
		activity.findViewById(R.id.giveUp).performClick();
		touch(activity);
		assertEquals("(2/2)", text(activity, R.id.wordCounter));
		activity.findViewById(R.id.giveUp).performClick();
		// With two words, this touch after the second one ends the game: the activity finishes and
		// passes both counts on.
		touch(activity);

		assertTrue(activity.isFinishing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(0, intent.getIntExtra("rightCount", -1));
		assertEquals(2, intent.getIntExtra("wrongCount", -1));
		assertEquals(GameOverActivity.class.getName(),
				activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
	}

	@Test
	public void closesWordDataWhenDestroyed() {
		// destroy() runs onDestroy, after which reads through the activity's word data must throw
		// IllegalStateException.
		SynonymGameActivity activity = controller(1, R.id.radioEasy).destroy().get();
		assertThrows(IllegalStateException.class, () -> activity.m_DB.GetWord(0));
	}
}
