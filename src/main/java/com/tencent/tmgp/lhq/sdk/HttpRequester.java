package com.tencent.tmgp.lhq.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequester {

	/** Sends a GET and reads the reply's body; a failed request or an error status throws IOException. */
	public HttpRespons sendGet(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = conn.getInputStream()) {
			return new HttpRespons(new String(in.readAllBytes(), "UTF-8"));
		} finally {
			conn.disconnect();
		}
	}
}
