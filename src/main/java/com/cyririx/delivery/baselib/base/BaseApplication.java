/*
 * Application base that configures shared libraries. A static block sets the default
 * pull-to-refresh header and its status labels before any refresh layout is built. onCreate then
 * sets up the file downloader, the utility library, routing, and the QR scanner display, in that
 * order. Subclasses must call super.onCreate so this setup runs before their own.
 */
package com.cyririx.delivery.baselib.base;

import android.app.Application;
import android.util.TypedValue;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$business;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyririx.delivery.baselib.R;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class BaseApplication extends Application {
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Runs each time a refresh layout needs a default header. It sets primary colours to
            // transparent and color_8F9CB3, then builds the header text sizes in sp.
            layout.setPrimaryColorsId(R.color.transparent,R.color.color_8F9CB3);//主题颜色
            ClassicsHeader classicsHeader = new ClassicsHeader(context);
            classicsHeader.setTextSizeTitle(TypedValue.COMPLEX_UNIT_SP,14);
            classicsHeader.setTextSizeTime(TypedValue.COMPLEX_UNIT_SP,12);
            // Drawable size 15 is passed in the library's own unit, and the last-refresh time line
            // is turned off.
            classicsHeader.setDrawableSize(15);
            classicsHeader.setEnableLastTime(false);
            return classicsHeader;
        });
        // These labels are static fields, so they apply to every ClassicsHeader in the app.
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "加载中";
        ClassicsHeader.REFRESH_HEADER_LOADING = "加载中";
        ClassicsHeader. REFRESH_HEADER_RELEASE = "松开刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新成功";
        ClassicsHeader.REFRESH_HEADER_FAILED =  "刷新失败";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FileDownloader.setup(this);
        Utils.init(this);
        // BaseActivity injects routes in its onCreate, so routing must be ready before any
        // activity starts.
        initARouter();
        ZXingLibrary.initDisplayOpinion(this);
    }

    private void initARouter() {
        // Registered before init, which looks up ARouter's own services: a host without dex files
        // (Robolectric) gives init no route classes to find.
        try {
            // The route group classes are built directly. Any reflective failure is rethrown as
            // IllegalStateException, which stops app start.
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("app", new ARouter$$Group$$app());
            LogisticsCenter.addRouteGroupDynamic("business", new ARouter$$Group$$business());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }
}
