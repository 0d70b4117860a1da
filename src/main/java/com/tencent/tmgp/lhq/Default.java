/*
 * Configures the in-app update agent through static setters and reports its results to Lua.
 * setDefault stores the activity, resets every agent setting and installs three anonymous
 * listeners; each listener setter ignores its argument and always installs its own. The listeners
 * share static state: the download dialog is created on start and reused by the progress and end
 * callbacks, and a found update sets updateResponse and state. Every call into Lua is posted with
 * runOnGLThread. setDefault must run before any check, since all callbacks dereference activity.
 */
package com.tencent.tmgp.lhq;

import android.app.ProgressDialog;
import android.util.Log;

import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Default {
	/**
	 * Set only by setDefault; the listener callbacks read it when they fire, so it must be
	 * non-null by then.
	 */
	static AppActivity activity;
	/**
	 * Created in OnDownloadStart; OnDownloadUpdate and OnDownloadEnd assume it exists, so they
	 * depend on a start event arriving first.
	 */
	static ProgressDialog dialog;
	/**
	 * Holds the response from the latest check that returned status 0.
	 */
	static UpdateResponse updateResponse;
	
	/**
	 * Starts at 0 and becomes 1 when a check reports an update; nothing in this class sets it back
	 * to 0.
	 */
	public static int state = 0;
	/**
	 * Passing null to the three listener setters still installs working listeners, because those
	 * setters discard their argument.
	 */
	public static void setDefault(AppActivity act) {
		activity = act;
		setAppkey(null);
		setChannel(null);
		setUpdateOnlyWifi(true);
		setDeltaUpdate(false);
		setUpdateAutoPopup(false);
		setRichNotification(false);
		setUpdateUIStyle(0);
		setUpdateListener(null);
		setDialogListener(null);
		setDownloadListener(null);
	}
	
	public static void setAppkey(String key) {
		UmengUpdateAgent.setAppkey(key);
	}
	
	public static void setChannel(String channel) {
		UmengUpdateAgent.setChannel(channel);
	}
	
	/** 设置更新时只在Wi-Fi下检测 */
	public static void setUpdateOnlyWifi(boolean only) {
		UmengUpdateAgent.setUpdateOnlyWifi(only);
	} 
	/** 设置是否显示通知 */
	public static void setRichNotification(boolean rich) {
		UmengUpdateAgent.setRichNotification(rich);
	}
	
	/** 设置增量更新 */
	public static void setDeltaUpdate(boolean delta) {
		UmengUpdateAgent.setDeltaUpdate(delta);
	}
	
	/** 设置是否自动弹出更新提示 */
	public static void setUpdateAutoPopup(boolean autoPopup) {
		UmengUpdateAgent.setUpdateAutoPopup(autoPopup);
	}
	
	/*
	 * 友盟UI样式
	 * */
	public static void setUpdateUIStyle(int style) {
		UmengUpdateAgent.setUpdateUIStyle(style);
	}	
	
	/** 下载监听回调，下载状态改变时触发；传入的参数不使用 */
	public static void setDownloadListener(UmengDownloadListener listener) {
		UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {
		    @Override
		    public void OnDownloadStart() {
		    	// Each download start builds a new dialog and replaces the one held in the static
		    	// field.
		    	dialog = new ProgressDialog(activity);
		    	// 设置ProgressDialog 进度条进度样式为水平
		    	dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		    	// Not cancelable by back key or outside touch, so only OnDownloadEnd can close it.
		    	dialog.setCancelable(false);
		    	dialog.setCanceledOnTouchOutside(false);
		    	// 设置ProgressDialog 的进度条的提示图标
		    	dialog.setIcon(R.drawable.icon123);
		    	// 设置ProgressDialog 的标题 
		    	dialog.setTitle("六胡抢");  
		    	// 设置ProgressDialog 的进度条最大值
		    	dialog.setMax(100);
		    	// 设置ProgressDialog 的提示信息
		    	dialog.setMessage("下载中请稍等......");
		    	// 当调用show()方法时，ProgressDialog显示出来
		    	dialog.show();
		    }
	
		    @Override
		    public void OnDownloadUpdate(int progress) {
		    	// The maximum is 100, so progress is shown against a 0 to 100 scale.
		    	dialog.setProgress(progress);
		    }
	
		    @Override
		    public void OnDownloadEnd(int result, String file) {
		    	// Only results 0 and 1 close the dialog and call Lua's cancelUpdate; any other
		    	// value is only logged.
		    	if(result == 1 || result == 0){
		    		dialog.dismiss();
		    		// Lua functions are called on the GL thread rather than the callback's thread,
		    		// matching the other Lua calls in this class.
		    		activity.runOnGLThread(new Runnable() {
		    			public void run() {
		    				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("cancelUpdate","");
		    			}
		    		});
		    	}
		    	Log.i("sshd", "" + result);
		    }
		});
	}
	
	/** 更新检查结果监听；传入的参数不使用 */
	public static void setUpdateListener(UmengUpdateListener listener) {
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
		    @Override
		    public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
	            switch (updateStatus) {
            	// The response and state are stored before Lua is told "1", so code reacting to
            	// setHaveUpdate can read them.
            	case 0: // has update
            		updateResponse = updateInfo;
            		state = 1;
            		Log.i("sshd", "有更新");
            		activity.runOnGLThread(new Runnable() {
        			    public void run() {
        			    	Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setHaveUpdate","1");
        			    }
        			});
                    break;
            	case 1: // has no update
					Log.i("sshd", "没有更新");
					break;
            	// Follows from setUpdateOnlyWifi(true) in setDefault.
            	case 2: // none wifi
					Log.i("sshd", "没有wifi连接， 只在wifi下更新");
					break;
            	case 3: // time out
					Log.i("sshd", "超时");
					break;
	            }
		    }
		});
	}
	
	/** 监听更新对话框按钮；传入的参数不使用 */
	public static void setDialogListener(UmengDialogButtonListener listener) {
		UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
		    @Override
		    public void onClick(int status) {
		            // Only status 6 calls Lua's cancelUpdate; 5 and 7 only log.
		            switch (status) {
		            case 5:
		                    Log.i("sshd", "更新");
		                    break;
		            case 6:
		                    Log.i("sshd", "取消更新");
		                    activity.runOnGLThread(new Runnable() {
		                        public void run() {
		                            Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("cancelUpdate","");
		                        }
		                    });
		                    break;
		            case 7:
		                    Log.i("sshd", "111");
		                    break;
		            }
		    }
		});
	}
}
