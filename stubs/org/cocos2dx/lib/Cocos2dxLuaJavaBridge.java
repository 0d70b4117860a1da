/* Stand-in for the Cocos2d-x Lua bridge: there is no Lua state, so each call is logged under the tag "Lua". */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static void callLuaGlobalFunctionWithString(String name, String value) {
		Log.i("Lua", name + "(" + value + ")");
	}
}
