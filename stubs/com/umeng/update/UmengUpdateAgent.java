/*
 * Stand-in for UMeng's update SDK. The release that the service would offer is read from the system
 * property umeng.update.release, naming a file or loopback URL in properties form: versionCode=N and
 * path=the apk's address (a file path or URL). The check and the download run on the caller's thread.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

public class UmengUpdateAgent {
	private static boolean onlyWifi;
	private static UmengUpdateListener updateListener;
	private static UmengDialogButtonListener dialogListener;
	private static UmengDownloadListener downloadListener;

	/**
	 * These setters do nothing in this stub, while in UMeng's SDK they configure the check, for
	 * example whether the update dialog pops up by itself.
	 */
	public static void setAppkey(String key) {
	}

	public static void setChannel(String channel) {
	}

	public static void setUpdateOnlyWifi(boolean only) {
		onlyWifi = only;
	}

	public static void setDeltaUpdate(boolean delta) {
	}

	public static void setUpdateAutoPopup(boolean popup) {
	}

	public static void setRichNotification(boolean rich) {
	}

	public static void setUpdateUIStyle(int style) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setDialogListener(UmengDialogButtonListener listener) {
		dialogListener = listener;
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
		downloadListener = listener;
	}

	public static void update(Context context) {
		NetworkInfo net = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		String release = System.getProperty("umeng.update.release");
		UpdateResponse response = null;
		int status = 1;
		if (onlyWifi && (net == null || net.getType() != ConnectivityManager.TYPE_WIFI)) {
			status = 2;
		} else if (release != null) {
			try (InputStream in = url(release).openStream()) {
				Properties p = new Properties();
				p.load(in);
				response = new UpdateResponse(Integer.parseInt(p.getProperty("versionCode")), p.getProperty("path"));
				if (response.versionCode > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) {
					status = 0;
				}
			} catch (Exception e) {
				// Any failure to read or parse the release gives 3, the status UMeng uses for a
				// timeout.
				status = 3;
			}
		}
		Log.i("UmengUpdate", "check answers " + status);
		updateListener.onUpdateReturned(status, status == 0 ? response : null);
	}

	public static void showUpdateDialog(final Context context, final UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle("发现新版本")
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						dialogListener.onClick(5);
						download(context, response.path);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						dialogListener.onClick(6);
					}
				}).show();
	}

	private static void download(Context context, String path) {
		downloadListener.OnDownloadStart();
		File file = new File(context.getCacheDir(), path.substring(path.lastIndexOf('/') + 1));
		try {
			URLConnection conn = url(path).openConnection();
			long total = conn.getContentLengthLong(), done = 0;
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
					done += n;
					if (total > 0) {
						downloadListener.OnDownloadUpdate((int) (done * 100 / total));
					}
				}
			}
		} catch (IOException e) {
			downloadListener.OnDownloadEnd(0, null);
			return;
		}
		downloadListener.OnDownloadEnd(1, file.getPath());
	}

	private static URL url(String address) throws IOException {
		return address.contains("://") ? new URL(address) : new File(address).toURI().toURL();
	}
}
