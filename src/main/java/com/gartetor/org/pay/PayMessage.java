package com.gartetor.org.pay;

/**
 * One payment that Lua asks for, as HelperAndroid hands it to the handler.
 */
public class PayMessage {
	public String payCode;
	public String userId;
	public String orderInfo;
	public String price;
}
