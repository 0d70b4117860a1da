/* Stand-in for WeChat's SDK: an image to share. */
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {
	public Bitmap bitmap;

	public WXImageObject(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
