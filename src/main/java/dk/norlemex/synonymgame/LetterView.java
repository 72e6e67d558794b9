/*
 * A tile showing one letter: a LinearLayout wrapping a TextView that is sized and spaced from
 * Settings. The letter is also kept in a field so the game can read it back when checking an
 * answer.
 */
package dk.norlemex.synonymgame;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LetterView extends LinearLayout {
	TextView m_TextView;

	/**
	 * Leaves m_TextView unset. Only the Settings constructor creates it, and setLetter needs it.
	 */
	LetterView(Context context, AttributeSet attr) {
		super(context, attr);
	}
	
	LetterView(Context context, Settings settings) {
		super(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.height = settings.getLetterViewHeight();
		lp.width = settings.getLetterViewWidth();
		lp.gravity = Gravity.CENTER;
		int margin = settings.getLetterViewMargin();
		lp.setMargins(margin, margin, margin, margin);
		m_TextView = new TextView(context);
		// setTextSize takes sp by default, which is why Settings converts its pixel-based size to
		// sp.
		m_TextView.setTextSize(settings.getLetterSize());
		m_TextView.setTextColor(Color.BLACK);
		m_TextView.setBackgroundColor(Color.rgb(150, 200, 210));
		m_TextView.setGravity(Gravity.CENTER);
		addView(m_TextView, lp);
	}

	String letter;

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
		m_TextView.setText(letter);
	}
}
