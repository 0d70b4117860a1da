/*
 * Checks HttpHelp.getServerData against a local HTTP server set as the JVM's proxy. Each argument
 * must be URL-encoded into the query in a fixed order, e.g. "u 1" as u+1 and "o&1" as o%261. The
 * reply body must come back for status 200, and null for an error status.
 */
package com.tencent.tmgp.lhq.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

/** The game server is not here: a server on 127.0.0.1 answers as the JVM's HTTP proxy, so the code's address stays. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelpTest {
	private HttpServer server;
	/**
	 * Raw query of the last request, read after getServerData returns.
	 */
	private String query;

	private void serve(final int status) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path gets the body balance=5 with the given status, so on 500 the body is still
		// sent and only the status tells getServerData to return null.
		server.createContext("/", exchange -> {
			query = exchange.getRequestURI().getRawQuery();
			byte[] body = "balance=5".getBytes("UTF-8");
			exchange.sendResponseHeaders(status, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stop() {
		// Clearing the proxy properties keeps later tests' HTTP traffic away from the stopped
		// server.
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void balanceQueryIsEncodedAndReplyReturned() throws Exception {
		serve(200);
		assertEquals("balance=5", HttpHelp.getServerData("u 1", "o&1", "k", "t", "a", "p", "pk", "10", "s", "st", "or=1"));
		assertEquals("userid=u+1&openid=o%261&openkey=k&pay_token=t&appId=a&pf=p&pfkey=pk&amt=10&session_id=s"
				+ "&session_type=st&orderID=or%3D1", query);
	}

	@Test
	public void failedRequestGivesNull() throws Exception {
		serve(500);
		assertNull(HttpHelp.getServerData("u", "o", "k", "t", "a", "p", "pk", "1", "s", "st", "or"));
	}
}
