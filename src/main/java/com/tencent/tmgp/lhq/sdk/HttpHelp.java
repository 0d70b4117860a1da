/*
 * Builds a balance-query GET URL from eleven values, URL-encoding each one, and sends it through
 * HttpRequester. The response body is returned as a string. Any exception is printed and the
 * method returns null, so callers must handle null.
 */
package com.tencent.tmgp.lhq.sdk;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpHelp {
	
	 @SuppressLint("NewApi")
	public static String getServerData(String userid,String openid,String openkey,String pay_token,String  appId,String pf,String pfKey,
			                           String amt,String session_id,String session_type,String orderId){
		 String content = null;
		try {	    
			HttpRequester request = new HttpRequester();       	
           	String url = "http://www.studio-server.example:8025/weixin/wexin_Querybalance.aspx?userid="+enc(userid)+"&openid="
           			+enc(openid)+"&openkey="+enc(openkey)+"&pay_token="+enc(pay_token)+"&appId="+enc(appId)+"&pf="+enc(pf)+"&pfkey="
           			+enc(pfKey)+"&amt="+enc(amt)+"&session_id="+enc(session_id)+"&session_type="+enc(session_type)+"&orderID="+enc(orderId);
           	// 只记录地址，不记录带令牌的查询参数
           	Log.e("HttpHelp", "URL="+url.substring(0, url.indexOf('?')));
           
        	content = request.sendGet(url).getContent();

		} catch (Exception e) {
			e.printStackTrace();
		} 
        return content;
    }

	/**
	 * String.valueOf turns a null argument into the text "null", which is then sent instead of
	 * throwing.
	 */
	private static String enc(String value) throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}
}
