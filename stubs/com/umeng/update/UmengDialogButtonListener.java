/* Stand-in for UMeng's update SDK: the update dialog's buttons (5 update, 6 cancel). */
package com.umeng.update;

public interface UmengDialogButtonListener {
	void onClick(int status);
}
