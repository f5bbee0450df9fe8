/*
 * Handles WeChat callbacks using only the behavior it inherits from WXCallbackActivity.
 */
package com.calvario.waterhome.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
