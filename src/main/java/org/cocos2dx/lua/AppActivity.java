/*
 * Hosts the game screen: onCreate records the instance in a static field and initialises GameUtil,
 * and handleMessage posts each request to the main looper, where exitGame finishes the recorded
 * activity.
 */
package org.cocos2dx.lua;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	public static enum MsgType {
		exitGame
	}

	private static AppActivity sActivity;
	private static Handler sHandler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sActivity = this;
		new GameUtil().init(this);
	}

	// GL线程发来的消息，交给UI线程处理
	public static void handleMessage(final MsgType type) {
		// The request runs only once the main looper processes the post, never during this call.
		sHandler.post(new Runnable() {
			public void run() {
				if (type == MsgType.exitGame) {
					sActivity.finish();
				}
			}
		});
	}
}
