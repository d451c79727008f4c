/*
 * Application subclass that runs BaseApplication's setup first, then starts crash reporting and
 * initializes the push service with its debug logging turned off.
 */
package com.cyririx.delivery;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;
import com.cyririx.delivery.baselib.base.BaseApplication;

public class MyApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        initPush();
    }

    private void initPush() {
        JPushInterface.setDebugMode(false); // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this); // 初始化 JPush
    }
}
