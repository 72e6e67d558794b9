/*
 * Runs one round of the game. Each word is shown with one of its synonyms as shuffled letter
 * tiles, and the player taps tiles to move them between the letter panel and the answer panel. The
 * round length and level come from intent extras. onResume, and the first touch after a word is
 * resolved, call playGame, which either deals the next word or, after m_WordCount words, starts
 * the game-over screen with the tallies. m_IsEditingAllowed separates play, where tiles respond,
 * from the reveal, where the correct synonym is shown.
 */
package dk.norlemex.synonymgame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Random;

public class SynonymGameActivity extends Activity implements OnClickListener {
	DatabaseDal m_DB;

	SynonymWord m_CurrentSynonymWord;
	FlowLayout m_LetterLayout;
	FlowLayout m_AnswerLayout;
	LinearLayout m_BannerLayout;
	int m_WordCount; // number of words to play
	Settings m_Settings;
	/**
	 * The maximum synonym length for easy and medium. Hard instead requires more than 7 letters.
	 */
	private final int LevelEasy = 5;
	private final int LevelMedium = 8;
	private final int LevelHard = 14;

	/**
	 * Stays 0 when the level extra matches none of the three radio ids.
	 */
	int m_Level;
	Random m_Rnd;
	int m_wordNumber = 0;
	int m_RightAnswerCount = 0;
	int m_WrongAnswerCount = 0;
	/**
	 * True while tiles may be moved. False from the reveal until the next touch.
	 */
	boolean m_IsEditingAllowed = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thesaurus_game);
		try {
			m_BannerLayout = (LinearLayout) findViewById(R.id.bannerView);
			m_AnswerLayout = (FlowLayout) findViewById(R.id.answerLayout);
			m_LetterLayout = (FlowLayout) findViewById(R.id.wordLayout);
			Button giveUp = (Button) findViewById(R.id.giveUp);
			giveUp.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Ignored during the reveal, so one word cannot be counted wrong twice.
					if(m_IsEditingAllowed == true) {
						m_WrongAnswerCount++;
						DisplayRightWord();
					}
				}
			});
			Intent intent = getIntent();
			// The default of 0 sends the first playGame call straight to the game-over screen.
			m_WordCount = intent.getIntExtra("wordCount", 0);
			int id = intent.getIntExtra("level", 0);
			setLevel(id);
			m_DB = new DatabaseDal(getBaseContext());
			m_Rnd = new Random();
			// Must come before onResume, whose playGame draws random words.
			m_DB.Initialize();
			InitializeSettings();
			ViewGroup.LayoutParams params = m_AnswerLayout
					.getLayoutParams();
			// Each panel is two tile heights tall, for example 160 px for 80 px tiles.
			params.height = m_Settings.getLetterPanelHeight();
			m_AnswerLayout.setLayoutParams(params);
			params = m_LetterLayout
					.getLayoutParams();
			params.height = m_Settings.getLetterPanelHeight();
			m_LetterLayout.setLayoutParams(params);
		} catch (Exception e) {
			Log.d("error", e.getLocalizedMessage());
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();		
	}

	@Override
	protected void onDestroy() {
		m_DB.Close();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume deals a new word, so coming back to this activity also advances the word
		// count.
		playGame();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the first press after a reveal advances. Touches during play do nothing here.
		if (m_IsEditingAllowed == false && event.getAction() == MotionEvent.ACTION_DOWN) {
			m_IsEditingAllowed = true;
			playGame();
		}
		return super.onTouchEvent(event);
	}

	private void playGame() {
		RefreshBanner();
		DisplayRightWrongCount();
		// m_wordNumber counts the words dealt. With a wordCount of 10, the eleventh call ends the
		// game.
		if (m_wordNumber < m_WordCount) {
			m_wordNumber++;
			m_AnswerLayout.removeAllViews();
			createNewSynonym();
		} else {
			// An implicit intent with this action name opens the results screen, and finish
			// removes the game from the back stack.
			Intent intent = new Intent("dk.norlemex.synonymgame.GameOverActivity");
			intent.putExtra("wrongCount", m_WrongAnswerCount);
			intent.putExtra("rightCount", m_RightAnswerCount);
			startActivity(intent);
			finish();
		}
	}

	private void createNewSynonym() {
		boolean isOk = false;
		SynonymWord sw = null;
		// Draws random words until the synonym length suits the level: easy and medium accept up
		// to 5 or 8 letters, and hard overrides that test to accept only more than 7. A 6-letter
		// synonym passes medium but fails both easy and hard.
		while (!isOk) {
			sw = m_DB.GetRandomWord();
			int length = sw.getSynonymLength();
			if (length <= m_Level)
				isOk = true;
			if (m_Level == LevelHard) {
				if (length > LevelHard / 2)
					isOk = true;
				else
					isOk = false;
			}
		}
		m_CurrentSynonymWord = sw;
		TextView wordCounter = (TextView) findViewById(R.id.wordCounter);
		String text = String.format("(%d/%d)", m_wordNumber, m_WordCount);
		wordCounter.setText(text);
		TextView theWord = (TextView) findViewById(R.id.theWord);
		theWord.setText(sw.getWord());
		m_LetterLayout.removeAllViewsInLayout();
		FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Tiles appear in shuffled order, and each one reports its clicks to onClick below.
		char[] lettersToShow = sw.getSynonymForGame();
		for (char c : lettersToShow) {
			LetterView view = new LetterView(getBaseContext(),
					m_Settings);
			view.setLetter(String.valueOf(c));
			view.setOnClickListener(this);
			m_LetterLayout.addView(view, params);
		}
	}

	private void setLevel(int id) {
		switch (id) {
		case R.id.radioEasy:
			m_Level = LevelEasy;
			break;
		case R.id.radioMedium:
			m_Level = LevelMedium;
			break;
		case R.id.RadioHard:
			m_Level = LevelHard;
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Only letter tiles are registered with this listener, so the cast holds.
		LetterView lv = (LetterView) v;
		if (m_IsEditingAllowed && lv != null) {
			View parent = (View) lv.getParent();
			// A tap moves a tile to the end of the other panel. The answer is read in the order
			// tiles arrived, and it is checked only once the letter panel is empty.
			if (parent == m_LetterLayout) {
				m_LetterLayout.removeView(lv);
				m_AnswerLayout.addView(lv);
				if(m_LetterLayout.getChildCount()==0) {
					CheckAnswer();
				}
			} else {
				m_AnswerLayout.removeView(lv);
				m_LetterLayout.addView(lv);
			}
		}
	}

	private void DisplayRightWord() {
		m_IsEditingAllowed = false;
		// The synonym is laid out in order in the answer panel. These tiles get no click listener,
		// so they do not respond to taps.
		m_LetterLayout.removeAllViews();
		m_AnswerLayout.removeAllViews();
		char[] cs = m_CurrentSynonymWord.getSynonym().toCharArray();
		for(char c : cs) {
			LetterView lv = new LetterView(this, m_Settings);
	    	lv.setLetter(String.valueOf(c));
	    	m_AnswerLayout.addView(lv);
		}
		DisplayRightWrongCount();		
	}
	
	private void DisplayRightWrongCount() {
		TextView right = (TextView) findViewById(R.id.rightAnswerCount);
		right.setText(String.valueOf(m_RightAnswerCount));
		TextView wrong = (TextView) findViewById(R.id.wrongAnswerCount);
		wrong.setText(String.valueOf(m_WrongAnswerCount));
	}
	
	private void CheckAnswer() {
		// Builds the answer from the first character of each tile in panel order and compares it
		// with the upper-cased synonym.
		int length = m_AnswerLayout.getChildCount();
		char[] answerChars = new char[length];
		for(int i = 0; i < length; i++) {
			LetterView lv = (LetterView)m_AnswerLayout.getChildAt(i);
			answerChars[i] = lv.getLetter().charAt(0);
		}
		String text;
		if(m_CurrentSynonymWord.CheckAnswer(answerChars)) {
			text = getResources().getString(R.string.right);
			m_RightAnswerCount++;
		} else {
			text = getResources().getString(R.string.wrong);
			m_WrongAnswerCount++;
		}
		// Shows the verdict and then reveals the synonym. The next touch moves on to the next
		// word.
		Toast toast = Toast.makeText(getBaseContext(), text, Toast.LENGTH_LONG);
		toast.show();
		m_IsEditingAllowed = false;
		DisplayRightWord();
	}
	
	private void InitializeSettings() {
		Display display = getWindowManager().getDefaultDisplay();
		m_Settings = new Settings(this, display);
	}

	private void RefreshBanner() {
		m_BannerLayout.removeAllViews();
		// A new ad view is built on each call, and playGame calls this for every word, so each
		// word loads a fresh banner.
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		AdRequest request = new AdRequest();
		request.setTesting(false);
		adView.loadAd(request);
		m_BannerLayout.addView(adView);
	}
}
