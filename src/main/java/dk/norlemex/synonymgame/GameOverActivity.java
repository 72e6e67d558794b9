/*
 * Shows the final right and wrong counts passed as intent extras, and picks a feedback message
 * from the share of right answers. It also loads a fresh banner ad on every resume and closes on
 * any touch.
 */
package dk.norlemex.synonymgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class GameOverActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_over);
		Intent intent = getIntent();
		int wrongAnswerCount = intent.getIntExtra("wrongCount", 0);
		int rightAnswerCount = intent.getIntExtra("rightCount", 0);
		TextView wrong = (TextView)findViewById(R.id.wrongAnswerCount);
		TextView right = (TextView)findViewById(R.id.rightAnswerCount);
		wrong.setText(String.valueOf(wrongAnswerCount));
		right.setText(String.valueOf(rightAnswerCount));
		String feedBack;
		// With no answers at all this is 0/0, which gives NaN, but the first branch still applies
		// because wrongAnswerCount is 0.
		double rightShare = (double)rightAnswerCount / (rightAnswerCount+wrongAnswerCount);
		// The all-right and all-wrong cases are tested before the share. The thresholds are
		// strict, so 8 right out of 10 gives exactly 0.8 and falls to goMedium, while 9 out of 10
		// gives goGood.
		if(wrongAnswerCount == 0 ) {
			feedBack = getResources().getString(R.string.goAllRight);
		} else if(rightAnswerCount == 0) {
			feedBack = getResources().getString(R.string.goAllWrong);
		} else if( rightShare > 0.8 ) {
			feedBack = getResources().getString(R.string.goGood);
		} else if( rightShare > 0.6 ) {
			feedBack = getResources().getString(R.string.goMedium);
		} else if( rightShare > 0.4 ) {
			feedBack = getResources().getString(R.string.goBelowMedium);
		} else {
			feedBack = getResources().getString(R.string.goLow);
		} 
		TextView feedBackTextView = (TextView)findViewById(R.id.feedback);		
		feedBackTextView.setText(feedBack);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LinearLayout bannerLayout = (LinearLayout)findViewById(R.id.bannerView);
		// The previous banner is removed first, so repeated resumes do not stack ads.
		bannerLayout.removeAllViews();
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		AdRequest request = new AdRequest();
		request.setTesting(false);
		adView.loadAd(request);
		bannerLayout.addView(adView);

	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch event finishes this activity.
		this.finish();
		return super.onTouchEvent(event);
	}
}
