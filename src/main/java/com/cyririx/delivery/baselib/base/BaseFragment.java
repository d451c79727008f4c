/*
 * Base fragment that follows BaseActivity's pattern inside a host activity. onCreateView makes the
 * optional view model and keeps the subclass's root view, and onViewCreated observes loading state
 * and then runs subclass logic. Error pages are an overlay appended to that root view. While one
 * shows, the host BaseActivity's title-bar right action is turned off. The class also drives a
 * loading dialog and builds view models scoped to a given activity or fragment with the
 * application-wide factory.
 */
package com.cyririx.delivery.baselib.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cyririx.delivery.baselib.R;
import com.cyririx.delivery.baselib.ui.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    protected ViewModelProvider viewModelProvider;

    protected ViewModelProvider.Factory factory;

    private LoadingDialog loadingDialog;
    protected BaseViewModel viewModel;
    private View pageErrorView;
    /**
     * 最外层的容器
     */
    private ViewGroup rootView;
    /**
     * Set to the host activity in onCreate. getFactory casts it to Activity.
     */
    protected Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewModel = createViewModel();
        // Cast to ViewGroup because error overlays are added into it; a root that is not a
        // ViewGroup throws ClassCastException.
        rootView = (ViewGroup) initView(inflater);
        return rootView;
    }

    /**
     * init 视图
     *
     * @param inflater LayoutInflater
     * @return View
     */
    protected abstract View initView(LayoutInflater inflater);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeLiveData();
        initLogic();
    }

    /**
     * 初始化逻辑
     */
    protected abstract void initLogic();

    protected void observeLiveData() {
        if (viewModel != null) {
            // Bound to the view's lifecycle, so the observer ends with the view rather than the
            // fragment. That is why observation starts in onViewCreated.
            viewModel.loadingShowLD.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isShow) {
                    showLoading(isShow);
                }
            });
        }
    }

    protected void handleErrorPage(ErrorPageStatus errorPageStatus, View.OnClickListener clickListener) {
        if (errorPageStatus == null) {
            showNormalPage();
        } else {
            showErrorPage(errorPageStatus, clickListener);
        }
    }

    protected void showErrorPage(ErrorPageStatus errorPageStatus, View.OnClickListener clickListener) {
        // Inflated once with the first clickListener; later listeners are ignored. Unlike
        // BaseActivity, there is no top margin and no layout variant for missing toolbars.
        if (pageErrorView == null) {
            pageErrorView = LayoutInflater.from(mContext).inflate(R.layout.page_error_view, rootView, false);
            pageErrorView.setOnClickListener(clickListener);
        }
        if (pageErrorView.getParent() == null) {
            // Appended last so it draws over the subclass content. How it is placed depends on
            // rootView's layout type.
            rootView.addView(pageErrorView, rootView.getChildCount());
        }
        onErrorPageDisplay(errorPageStatus.getCode());
    }

    protected void onErrorPageDisplay(String code) {
        ImageView iv = pageErrorView.findViewById(R.id.error_icon);
        TextView tvDes = pageErrorView.findViewById(R.id.error_text_des);
        TextView tvTitle = pageErrorView.findViewById(R.id.error_text);
        // Here "8080" hides error_text and writes into error_text_des. Other codes show error_text
        // with a reload prompt and leave error_text_des as it was.
        if ("8080".equals(code)) {
            iv.setImageResource(R.drawable.page_net_error);
            tvTitle.setVisibility(View.INVISIBLE);
            tvDes.setText("网络异常");
        } else {
            iv.setImageResource(R.drawable.page_error);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("重新加载");
        }
        setActivityTitleMenuEnable(false);
    }

    private void setActivityTitleMenuEnable(boolean enable) {
        FragmentActivity activity = getActivity();
        // Only a BaseActivity host has a title bar builder; other hosts are left unchanged.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).titleBarBuilder.setRightEnable(enable);
        }
    }

    /**
     * Removes the overlay by the page_error_root id, as BaseActivity does. It turns the host's
     * right action back on even when no overlay was present.
     */
    private void showNormalPage() {
        if (rootView != null) {
            if (rootView.findViewById(R.id.page_error_root) != null) {
                rootView.removeView(rootView.findViewById(R.id.page_error_root));
            }
        }
        setActivityTitleMenuEnable(true);
    }

    protected void showLoading(boolean isShow) {

        if (isShow) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.setCanceledOnTouchOutside(true);
            }
            // getActivity is null once the fragment is detached, so a show request then throws
            // NullPointerException.
            if (!loadingDialog.isShowing() && !getActivity().isFinishing()) {
                loadingDialog.show();
            }
        } else {
            // Cleared only after a real dismissal, so the next show builds a new dialog.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }


    /**
     * Returns a new provider on each call, scoped to the given activity, so fragments of that
     * activity share view model instances.
     */
    protected ViewModelProvider getShareViewModelProvider(FragmentActivity activity) {
        return new ViewModelProvider(activity, getFactory());
    }

    /**
     * Scoped to the given fragment, for example a parent fragment whose children share its view
     * models.
     */
    protected ViewModelProvider getViewModelProvider(Fragment fragment) {
        return new ViewModelProvider(fragment, getFactory());
    }

    private ViewModelProvider.Factory getFactory() {
        // Reads mContext, so a call before onCreate fails with NullPointerException before it
        // reaches the IllegalStateException check.
        Application application = ((Activity) mContext).getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }
        return factory;
    }

    /**
     * The default null means no view model and no loading observation.
     */
    protected BaseViewModel createViewModel() {
        return null;
    }

}
