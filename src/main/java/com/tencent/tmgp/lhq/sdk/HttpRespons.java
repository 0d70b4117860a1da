/*
 * Immutable holder for an HTTP reply's body text, as HttpRequester.sendGet returns it.
 */
package com.tencent.tmgp.lhq.sdk;

public class HttpRespons {
	private final String content;

	public HttpRespons(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
