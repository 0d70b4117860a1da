/* Stand-in for UMeng's update SDK: a download's start, progress in percent, and end (1 done, 0 failed). */
package com.umeng.update;

public interface UmengDownloadListener {
	void OnDownloadStart();

	void OnDownloadUpdate(int progress);

	void OnDownloadEnd(int result, String file);
}
