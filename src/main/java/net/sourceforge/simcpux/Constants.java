/*
 * Exposes AppConstants' WeChat app id under the name Constants.APP_ID.
 */
package net.sourceforge.simcpux;

import com.gartetor.org.common.AppConstants;

public class Constants {
	// 微信应用ID
	public static final String APP_ID = AppConstants.WX_APP_ID;
}
