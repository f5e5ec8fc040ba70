/*
 * Shows a transparent overlay whose only exit is its lock button, which returns RESULT_OK so
 * FullScreenActivity shows its own lock button again. Back presses are ignored, and each resume
 * asks FullScreenActivity to resume playback.
 */
package net.syvador.youtubeplayer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class TransparentLockActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(RHelper.getLayout(this, "transparent_lock"));
		Button btnLock = findViewById(RHelper.getId(this, "btn_lock"));
		btnLock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		FullScreenActivity.getInstance().resume();
	}
	
	@Override
	public void onBackPressed() {
	}
}
