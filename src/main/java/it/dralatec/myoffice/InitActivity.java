/*
 * Shows a title-less splash layout and closes it after about five seconds from a background
 * thread. onCreate starts the thread; onStop clears its running flag, so the loop exits after its
 * current sleep.
 */
package it.dralatec.myoffice;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

public class InitActivity extends Activity {

	private StartupThread	startupThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android requires window features to be
		// requested first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.init_layout);
		startupThread = new StartupThread();
		startupThread.start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		startupThread.stop();
	}

	public class StartupThread implements Runnable {

		Thread									thread;
		boolean									isRunning			= false;

		/**
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			while (isRunning) {
				try {
					Thread.sleep(5000);
					// This runs off the main thread, and the loop keeps calling finish every five
					// seconds until onStop clears isRunning.
					finish();
				} catch (InterruptedException ie) {
					Log.e("messaggi", "Thread ChatList request Exception:" + ie.getMessage());
				}
			}
		}

		public void start() {
			if (!isRunning) {
				isRunning = true;
				thread = new Thread(this);
				thread.start();
				Log.i("messaggi", "startupThread Started");
			}
		}

		public void stop() {
			if (isRunning) {
				isRunning = false;
				thread = null;
				Log.i("messaggi", "startupThread Destroyed");
			}
		}
	}
}
