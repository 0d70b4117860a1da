package com.tencent.tmgp.lhq.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

/** 微信客户端回调Activity */
public class WXEntryActivity extends BaseWXEntryActivity {
}
