/*
 * Sends a webpage link with a title, a description and a thumbnail to WeChat. initWeChat must run
 * first: it keeps the activity and creates the API object that both share methods use. share and
 * shareFriends build the same message from the share icon and differ only in the target scene
 * (chat session or timeline) and trailing spaces in the title. Each send registers the app id
 * again before sending the request.
 */
package com.tencent.tmgp.lhq.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tmgp.lhq.R;

import net.sourceforge.simcpux.Constants;
import net.sourceforge.simcpux.Util;

public class WeShare {
	/**
	 * Null until initWeChat runs; calling either share method earlier throws NullPointerException.
	 */
	private IWXAPI msgApi = null;
	private Activity mActivity = null;
		
	public void initWeChat(Activity activity){
		mActivity = activity;
		msgApi = WXAPIFactory.createWXAPI(mActivity, null);
	}
	
	
	
	/**
	 * 分享给微信好友
	 */
	public void share(){
		// Registered on every send, not once in initWeChat.
		msgApi.registerApp(Constants.APP_ID);
		Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(),R.drawable.share_icon);
		WXImageObject imgObj = new WXImageObject(bmp);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		// The full icon is scaled with filtering to a 150×150 thumbnail for the link preview.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://wechat.studio-server.example/wechat/WeChatShare.aspx";
		WXMediaMessage webMessage = new WXMediaMessage(webpage);
		webMessage.title = "你的业余生活，就在闪闪跑胡子全集";
		webMessage.description = "各种本土玩法在这都可以找到，还有各种实物大奖免费让你领回家";
		webMessage.thumbData = Util.bmpToByteArray(thumbBmp, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Produces "webpage" followed by the current milliseconds, for example "webpage1234".
		req.transaction = buildTransaction("webpage");
		req.message = webMessage;
		// WXSceneSession sends the link to a single chat.
		req.scene = SendMessageToWX.Req.WXSceneSession;
		msgApi.sendReq(req);
	}
	/**
	 * 分享到朋友圈
	 */
	public void shareFriends(){
		msgApi.registerApp(Constants.APP_ID);
		Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(),R.drawable.share_icon);
		WXImageObject imgObj = new WXImageObject(bmp);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://wechat.studio-server.example/wechat/WeChatShare.aspx";
		WXMediaMessage webMessage = new WXMediaMessage(webpage);
		webMessage.title = "你的业余生活，就在闪闪跑胡子全集  ";
		webMessage.description = "各种本土玩法在这都可以找到，还有各种实物大奖免费让你领回家";
		webMessage.thumbData = Util.bmpToByteArray(thumbBmp, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = webMessage;
		// WXSceneTimeline posts the link to the timeline instead of a chat.
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		msgApi.sendReq(req);
	}
	
	private String buildTransaction(final String type) {
		// A null type gives only the milliseconds. Two calls in the same millisecond return the
		// same ID.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
}
