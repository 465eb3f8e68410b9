/*
 * Waits two seconds off the main thread, then sends message 1 to the activity's handler. An
 * interrupt skips the message.
 */
package cn.belrotra.controller;

/**
 * 开始加载完成
 * 
 */
class ThirdWebSplashThread extends Thread {

	final ThirdWebActivity activity;
	
	ThirdWebSplashThread(ThirdWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			sleep(2000);
			activity.handler.sendEmptyMessage(1);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
