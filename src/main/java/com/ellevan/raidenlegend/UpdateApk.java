package com.ellevan.raidenlegend;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class UpdateApk {
	/*
	 * Downloads the APK off the UI thread into the app's own storage, then starts the package
	 * installer on it from the UI thread; a failed download starts nothing.
	 */
	public static void DownLoadApk(final String apkDownloadUrl) {
		final ArcadeRaiden context = ArcadeRaiden.getContext();
		final File apkFile = new File(context.getExternalFilesDir(null), "update.apk");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL(apkDownloadUrl).openStream();
						OutputStream out = new FileOutputStream(apkFile)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) != -1; ) {
						out.write(buffer, 0, n);
					}
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				ArcadeRaiden.handlerForPublic.post(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			}
		}).start();
	}
}
