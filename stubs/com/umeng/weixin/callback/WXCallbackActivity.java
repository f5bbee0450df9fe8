package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;

/**
 * Stand-in for the share service's WeChat callback entry (a plain stand-in, not a rebuild of the
 * service): when started as WeChat would start it, it hands the intent to UMShareAPI and finishes.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareAPI.get(this).onWXCallback(getIntent());
        finish();
    }

}
