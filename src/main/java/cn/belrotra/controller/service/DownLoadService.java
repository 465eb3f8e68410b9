/*
 * A started service that requests the current version record, prepares the target file, copies the
 * download URL's bytes into it on a worker thread and then stops itself. Every path calls
 * stopSelf: a request that throws or fails, a record with no URL or no file, and the end of the
 * copy whether it worked or not.
 */
package cn.belrotra.controller.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.UserInfo;
import cn.belrotra.network.ApiClient2;
import cn.belrotra.util.ApkFileHelper;
import cn.belrotra.util.ResponseParser;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the new version's APK: asks for the version record, then writes its download_url
 * (kept in UserInfo's gender slot) to ApkFileHelper.apkFile and stops.
 */
public class DownLoadService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			new ApiClient2().reportEquipment(this, "android",
					DataApplication.versionCode + "", versionListener);
		} catch (Exception e) {
			e.printStackTrace();
			stopSelf();
		}
		// START_NOT_STICKY: if the process is killed, the service is not restarted and the
		// download is not retried.
		return START_NOT_STICKY;
	}

	StringCallback versionListener = new StringCallback() {

		@Override
		public void onFail(String error) {
			stopSelf();
		}

		@Override
		public void onSuccess(String response) {
			final UserInfo version = ResponseParser.parseVersionInfo(response);
			// The token slot goes to prepareApkFile, and the download only goes ahead if that
			// leaves apkFile set.
			ApkFileHelper.prepareApkFile(version.getToken());
			if (version.getGender() == null || ApkFileHelper.apkFile == null) {
				stopSelf();
				return;
			}
			// Volley delivers this callback on the main thread, so the blocking network and file
			// I/O runs on its own thread.
			new Thread() {
				@Override
				public void run() {
					download(version.getGender());
					stopSelf();
				}
			}.start();
		}
	};

	void download(String url) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new URL(DataApplication.rewriteUrl(url)).openStream();
			out = new FileOutputStream(ApkFileHelper.apkFile);
			byte[] buffer = new byte[8192];
			int n;
			// Copies in chunks of up to 8192 bytes until read returns -1 at the end of the stream.
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Output is closed before input, and closeQuietly swallows close errors so both closes
			// always run.
			closeQuietly(out);
			closeQuietly(in);
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (Exception ignored) {
		}
	}
}
