/* Stand-in for UMeng's update SDK: the answer of a check (0 update, 1 none, 2 no Wi-Fi, 3 failed). */
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
