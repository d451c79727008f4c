/*
 * Base activity that runs a fixed setup order in onCreate: route injection, the optional view
 * model, subclass views, top bar, LiveData observation, then subclass logic. The top bar is
 * inflated into the content frame above the subclass layout, and that layout's top margin is set
 * to the bar's measured height. The same height places the error page. Error and normal pages are
 * switched by adding or removing an overlay in the content frame, and the title bar's right action
 * is turned off while an error shows. It also shows a loading dialog driven by the view model,
 * builds view models with the application-wide factory, and keeps font scale at 1.
 */
package com.cyririx.delivery.baselib.base;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.cyririx.delivery.baselib.R;
import com.cyririx.delivery.baselib.ui.LoadingDialog;
import com.cyririx.delivery.baselib.ui.TitleBarBuilder;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created lazily by getViewModelProvider and reused on later calls.
     */
    protected ViewModelProvider viewModelProvider;

    protected ViewModelProvider.Factory factory;

    private LoadingDialog loadingDialog;

    /**
     * Bound to the inflated toolbar in initTopBar. The error-page methods turn its right action
     * off and on.
     */
    protected TitleBarBuilder titleBarBuilder = new TitleBarBuilder();

    /**
     * Stays 0 until the posted task in initTopBar runs. showErrorPage uses it as the error page's
     * top margin, so an error shown before that task runs gets no margin.
     */
    protected int titleHeight;

    /**
     * Null unless a subclass overrides createViewModel. observeLiveData does nothing while it is
     * null.
     */
    protected BaseViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The view model exists before initView and observeLiveData run, so both can use it.
        // initTopBar comes after initView because it expects the subclass layout to already be a
        // child of the content frame, which it then shifts down.
        viewModel = createViewModel();
        initView();
        initTopBar();
        observeLiveData();
        initLogic();
    }

    protected BaseViewModel createViewModel() {
        return null;
    }

    /**
     * 初始化view
     */
    protected abstract void initView();

    protected void initTopBar() {
        // needTopBar defaults to true. Returning false skips the toolbar and only configures the
        // system bars.
        if (needTopBar()) {
            ImmersionBar.with(this).statusBarDarkFont(lightStatusBar()).hideBar(BarHide.FLAG_SHOW_BAR).init();
            ViewGroup mRootView = getWindow().getDecorView().findViewById(android.R.id.content);
            View titleView = LayoutInflater.from(this).inflate(R.layout.toolbar_layout, mRootView, false);
            // Index 0 puts the toolbar first, so any layout already in the frame moves to index 1.
            mRootView.addView(titleView, 0);
            // A margin is set only when a subclass layout is present. With no content, the toolbar
            // is the only child.
            if (mRootView.getChildCount() > 1) {
                // Expects that child to be a ViewGroup; a plain View there throws
                // ClassCastException.
                ViewGroup childView = (ViewGroup) mRootView.getChildAt(1);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT);
                // The toolbar height is known only after layout, so the top margin is applied in a
                // posted task, which also keeps it in titleHeight for the error page. The child's old
                // layout params are replaced with MATCH_PARENT both ways.
                childView.post(() -> {
                    titleHeight = titleView.getHeight();
                    layoutParams.topMargin = titleHeight;
                    childView.setLayoutParams(layoutParams);
                });
            }
            //绑定topbar
            titleBarBuilder.bindTopBar(titleView);
            // Runs after bindTopBar, so subclasses can set title text and actions on a builder
            // that is already attached to the toolbar.
            updateTitleBar();
        } else {
            // With no top bar, showStateBar picks between a visible status bar with dark or light
            // font and hiding the system bars. The default, false, hides them.
            if (showStateBar()) {
                ImmersionBar.with(this).statusBarDarkFont(lightStatusBar()).hideBar(BarHide.FLAG_SHOW_BAR).init();
            } else {
                ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
            }
        }
    }

    /**
     * Empty hook that runs only when needTopBar is true.
     */
    protected void updateTitleBar() {

    }

    /**
     * ui初始化完毕后执行的方法
     */
    protected abstract void initLogic();

    protected boolean needTopBar() {
        return true;
    }

    /**
     * Queues the runnable on the main thread's message queue through the content frame, so it runs
     * after tasks already queued there.
     */
    protected final void actionIntoMain(Runnable runnable) {
        ViewGroup mRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        mRootView.post(runnable);
    }

    protected boolean lightStatusBar() {
        return true;
    }

    protected boolean showStateBar() {
        return false;
    }

    /**
     * 观察vm
     */
    protected void observeLiveData() {
        if (viewModel != null) {
            // Bound to this activity's lifecycle, so changes arrive only while it is started and
            // the observer is removed on destroy.
            viewModel.loadingShowLD.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isShow) {
                    // The Boolean is unboxed here, so a null posted to loadingShowLD throws
                    // NullPointerException.
                    showLoading(isShow);
                }
            });
        }
    }

    /**
     * 显示loading
     *
     * @param isShow 是否显示
     */
    protected void showLoading(boolean isShow) {
        if (isShow) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setCanceledOnTouchOutside(true);
            }
            // Not shown twice, and not shown while the activity is finishing.
            if (!loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                // Cleared only after a real dismissal, so the next show builds a new dialog. A
                // hide request while nothing is showing keeps the old instance.
                loadingDialog = null;
            }
        }
    }


    /**
     * A null status counts as success and removes any overlay. Otherwise the error page is shown
     * with the given click listener.
     */
    protected void handleErrorPage(ErrorPageStatus errorPageStatus, View.OnClickListener clickListener) {
        if (errorPageStatus == null) {
            showNormalPage();
        } else {
            showErrorPage(errorPageStatus, clickListener);
        }
    }

    protected void showErrorPage(ErrorPageStatus errorPageStatus, View.OnClickListener clickListener) {
        ViewGroup mRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated once and reused. The listener is attached only on that first inflation, so a
        // different clickListener in later calls has no effect.
        if (pageErrorView == null) {
            if (needTopBar()) {
                pageErrorView = LayoutInflater.from(this).inflate(R.layout.page_error_view, mRootView, false);
                pageErrorView.setOnClickListener(clickListener);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT);
                // The toolbar height from initTopBar, with bottom gravity, keeps the toolbar
                // visible above the overlay.
                layoutParams.topMargin = titleHeight;
                layoutParams.gravity = Gravity.BOTTOM;
                pageErrorView.setLayoutParams(layoutParams);
            } else {
                // With no top bar, a separate layout fills the whole frame with no margin.
                pageErrorView = LayoutInflater.from(this).inflate(R.layout.page_error_view_title, mRootView, false);
                pageErrorView.setOnClickListener(clickListener);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT);
                pageErrorView.setLayoutParams(layoutParams);
            }
        }
        // Added only when it has no parent, and as the last child so it draws above the content.
        if (pageErrorView.getParent() == null) {
            mRootView.addView(pageErrorView, mRootView.getChildCount());
        }
        onErrorPageDisplay(errorPageStatus.getCode());
        // Stays off until showNormalPage turns it back on.
        titleBarBuilder.setRightEnable(false);
    }

    private void onErrorPageDisplay(String code) {
        // The error_text_des view is passed as tvTitle and error_text as tvDes, so overrides
        // receive them in that order.
        ImageView error_icon = pageErrorView.findViewById(R.id.error_icon);
        TextView error_text_des = pageErrorView.findViewById(R.id.error_text_des);
        TextView error_text = pageErrorView.findViewById(R.id.error_text);
        onErrorPageDisplay(code, error_icon, error_text_des, error_text);
    }

    protected void onErrorPageDisplay(String code, ImageView iv, TextView tvTitle, TextView tvDes) {
        // Code "8080" selects the network-error image and hides the second text. Any other code,
        // including null, gets the generic failure image and a reload prompt.
        if ("8080".equals(code)) {
            iv.setImageResource(R.drawable.page_net_error);
            tvTitle.setText("网络好像异常了异常");
            tvDes.setVisibility(View.INVISIBLE);
        } else {
            iv.setImageResource(R.drawable.page_error);
            tvTitle.setText("加载失败");
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText("重新加载");
        }
    }

    protected void showNormalPage() {
        ViewGroup mRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        if (mRootView != null) {
            // Finds the overlay by the page_error_root id. pageErrorView keeps its reference, and
            // showErrorPage adds it back once it has no parent.
            if (mRootView.findViewById(R.id.page_error_root) != null) {
                mRootView.removeView(mRootView.findViewById(R.id.page_error_root));
            }
        }
        titleBarBuilder.setRightEnable(true);
    }

    /**
     * Set on the first showErrorPage call and kept for the activity's lifetime.
     */
    protected View pageErrorView;

    protected ViewModelProvider getViewModelProvider() {
        if (viewModelProvider == null) {
            // Scoped to this activity, so its view models survive configuration changes until the
            // activity finishes.
            viewModelProvider = new ViewModelProvider(this, getFactory());
        }
        return viewModelProvider;
    }

    private ViewModelProvider.Factory getFactory() {
        Application application = getApplication();
        if (application == null) {
            // getApplication is null before the activity is attached, so a provider requested that
            // early fails here.
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        if (factory == null) {
            // AndroidViewModelFactory can also build view models whose constructor takes the
            // Application.
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }
        return factory;
    }

    //====解决字体大小对app的影响 start====
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any font scale other than 1 is reset on the Configuration and applied with
        // updateConfiguration, so sp text sizes ignore the system font setting. This check runs on
        // every getResources call but writes only when the scale differs.
        if (null != resources && resources.getConfiguration().fontScale != 1.0f) {//非默认值
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    //====解决字体大小对app的影响 end====
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
