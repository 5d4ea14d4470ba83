/*
 * Splash screen that shows activity_main1, then starts AppActivity and finishes itself five
 * seconds after each resume. A pause cancels the pending switch, so a resumed screen waits the
 * full 5000 ms again.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import org.gartevan.snake.R;

public class Start1AppActivity extends Activity {
	public static Activity sContext;
	private static Handler myHandler = new Handler();
	public static int payCode = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main1);
		sContext = this;
	}

	@Override
    protected void onResume() {

		myHandler.postDelayed(new Runnable() {
			public void run() {
	        	Intent intent = new Intent(sContext,
	    				AppActivity.class);
	    		startActivity(intent);
	    		sContext.finish();
			}
		}, 5000);

        super.onResume();
    }

	@Override
	protected void onPause() {
		// A null token clears every pending task on the shared static handler, not just the one
		// posted in onResume.
		myHandler.removeCallbacksAndMessages(null);
		super.onPause();
	}

	private static native void getUserID(long uid);
	public static native void billPosition(String position);
	private static native void musicType(int i);
	private static native void setOpacity(int opacity,String color_name);

}
