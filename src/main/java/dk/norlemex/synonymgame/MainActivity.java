/*
 * Fills the five word-count radio buttons from a string array resource, then waits for the start
 * button. On click it reads the checked count button's text as an integer and the checked level
 * button's id, and sends both to the game screen through an implicit intent as the extras
 * wordCount and level.
 */
package dk.norlemex.synonymgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The start screen: picks the word count and the level, and starts the game with them.
 */
public class MainActivity extends Activity {
	/**
	 * Button ids in the same order as the entries of R.array.word_game_counts: button i gets entry
	 * i, so the array needs at least five entries or the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private final int[] m_CountButtons = { R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3,
			R.id.radio4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		String[] counts = getResources().getStringArray(R.array.word_game_counts);
		for (int i = 0; i < m_CountButtons.length; i++) {
			((RadioButton) findViewById(m_CountButtons[i])).setText(counts[i]);
		}
		findViewById(R.id.startGame).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				RadioGroup countGroup = (RadioGroup) findViewById(R.id.radioGroupWordCount);
				RadioButton count = (RadioButton) findViewById(countGroup.getCheckedRadioButtonId());
				RadioGroup levelGroup = (RadioGroup) findViewById(R.id.radioGroupLevel);
				// The level is the checked button's id, which SynonymGameActivity switches on.
				Intent intent = new Intent("dk.norlemex.synonymgame.SynonymGameActivity");
				// The button's text is parsed back into a number, so each count entry must be a
				// plain integer; for example "10" gives wordCount 10.
				intent.putExtra("wordCount", Integer.parseInt(count.getText().toString()));
				intent.putExtra("level", levelGroup.getCheckedRadioButtonId());
				startActivity(intent);
			}
		});
	}
}
