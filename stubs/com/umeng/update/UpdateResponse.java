/* Stand-in for UMeng's update SDK: the release that the update service offers. */
package com.umeng.update;

public class UpdateResponse {
	public final int versionCode;
	public final String path;

	public UpdateResponse(int versionCode, String path) {
		this.versionCode = versionCode;
		this.path = path;
	}
}
