/*
 * Derives the letter tile dimensions from the display size once, at construction. Tile height is a
 * fifteenth of the screen height and tile width a twelfth of its width, and the margin, panel
 * height and text size all follow from the height. For example, a display 720 wide and 1200 tall
 * gives 60 by 80 tiles, an 8 pixel margin and a 160 pixel panel.
 */
package dk.norlemex.synonymgame;

import android.content.Context;
import android.view.Display;

public class Settings {
	int letterViewHeight;
	int letterViewWidth;
	int letterPanelHeight;
	int letterViewMargin;
	int letterSize;
	Context m_Context;
	Display m_Display;

	Settings(Context context, Display display) {
		m_Context = context;
		m_Display = display;
		Initialize();
	}

	public int getLetterSize() {
		return letterSize;
	}

	public void setLetterSize(int letterSize) {
		this.letterSize = letterSize;
	}

	public int getLetterViewMargin() {
		return letterViewMargin;
	}

	public void setLetterViewMargin(int letterViewMargin) {
		this.letterViewMargin = letterViewMargin;
	}

	public int getLetterPanelHeight() {
		return letterPanelHeight;
	}

	public void setLetterPanelHeight(int letterPanelHeight) {
		this.letterPanelHeight = letterPanelHeight;
	}

	public int getLetterViewWidth() {
		return letterViewWidth;
	}

	public void setLetterViewWidth(int letterViewWidth) {
		this.letterViewWidth = letterViewWidth;
	}

	public int getLetterViewHeight() {
		return letterViewHeight;
	}

	public void setLetterViewHeight(int letterViewHeight) {
		this.letterViewHeight = letterViewHeight;
	}

	/**
	 * Dividing by scaledDensity turns pixels into sp. At a scaledDensity of 2, 56 px becomes 28
	 * sp.
	 */
	public float pixelsToSp(float px) {
		float scaledDensity = m_Context.getResources().getDisplayMetrics().scaledDensity;
		return px / scaledDensity;
	}

	private void Initialize() {
		int width = m_Display.getWidth();
		int height = m_Display.getHeight();
		setLetterViewHeight(height / 15);
		setLetterViewWidth(width / 12);
		setLetterViewMargin((int)(getLetterViewHeight() * 0.1));
		setLetterPanelHeight(getLetterViewHeight() * 2);
		// Text takes 70% of the tile height: 0.7 times 80 is 56 px before conversion and
		// truncation to int.
		float spLetterSize = pixelsToSp( 0.7f*getLetterViewHeight());
		setLetterSize((int)spLetterSize);
	}
}
