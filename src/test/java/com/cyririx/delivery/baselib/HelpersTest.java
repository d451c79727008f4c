/*
 * Checks three base-library helpers under Robolectric: GlideUtil's rounded-corner loading and the
 * CenterCropRoundCornerTransform it applies, LoadingWebView's progress bar and back-key handling,
 * and the loading dialog that BaseActivity shows from a BaseViewModel's loadingShowLD LiveData.
 * The image test reads the request that Glide stored on the ImageView and then reaches its options
 * by reflection, because the applied transform is not exposed otherwise. The web-view test feeds
 * progress values straight into the shadowed WebChromeClient and history entries into the shadow.
 */
package com.cyririx.delivery.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.cyririx.delivery.AppTestSupport;
import com.cyririx.delivery.baselib.base.BaseActivity;
import com.cyririx.delivery.baselib.base.BaseViewModel;
import com.cyririx.delivery.baselib.ui.LoadingDialog;
import com.cyririx.delivery.baselib.ui.widget.LoadingWebView;
import com.cyririx.delivery.baselib.util.CenterCropRoundCornerTransform;
import com.cyririx.delivery.baselib.util.GlideUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends AppTestSupport {

    /**
     * Minimal BaseActivity. The loading test depends on a ViewModelProvider for this activity
     * returning the same BaseViewModel instance that createViewModel obtained.
     */
    public static class LoadingActivity extends BaseActivity {
        @Override
        protected BaseViewModel createViewModel() {
            return getViewModelProvider().get(BaseViewModel.class);
        }

        @Override
        protected void initView() {
            // An empty FrameLayout is enough, because the test needs only BaseActivity's own
            // behaviour and not a layout.
            setContentView(new FrameLayout(this));
        }

        @Override
        protected void initLogic() {
        }
    }

    @Test
    public void roundCornerImagesLoadThroughTheTransformWithTheRadiusInPixels() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageView image = new ImageView(activity);
        // The last argument is a radius in dp. The assertion below expects a transform built with
        // dp2px(8), so the dp-to-pixel conversion happens inside GlideUtil.
        GlideUtil.displayImage(activity, "http://localhost:8089/img/G1001-1.png", image, R.drawable.common_empty, 8);
        // A fresh target on the same ImageView reads the request that the earlier load attached to
        // that view. Its private requestOptions field is then opened by reflection to reach the
        // Bitmap transformation.
        Object request = new DrawableImageViewTarget(image).getRequest();
        Field options = request.getClass().getDeclaredField("requestOptions");
        options.setAccessible(true);
        Object transform = ((BaseRequestOptions<?>) options.get(request)).getTransformations().get(Bitmap.class);
        assertEquals(new CenterCropRoundCornerTransform(ConvertUtils.dp2px(8)), transform);
        // A 100x50 source transformed to 40x40 comes out at exactly 40x40. Center-crop fills the
        // requested size whatever the source's aspect ratio.
        Bitmap wide = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        Bitmap out = new CenterCropRoundCornerTransform(6).transform(activity, new com.bumptech.glide.load.resource.bitmap.BitmapResource(wide,
                Glide.get(activity).getBitmapPool()), 40, 40).get();
        assertEquals(40, out.getWidth());
        assertEquals(40, out.getHeight());
    }

    @Test
    public void webViewBarHidesAtFullProgressAndBackWalksHistory() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoadingWebView web = new LoadingWebView(activity, null);
        ProgressBar bar = (ProgressBar) web.getChildAt(0);
        // Progress below 100 shows the bar and mirrors the value. At 100 the bar hides. A later
        // lower value shows it again, as when a new page starts loading.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 10);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Two history entries leave one step to go back. The first back key returns true and calls
        // goBack once. After that step, back returns false, so the key falls through to the
        // hosting activity.
        shadowOf(web).pushEntryToHistory("https://m.shop.example/a");
        shadowOf(web).pushEntryToHistory("https://m.shop.example/b");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(web.onKeyDown(KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void loadingDialogShowsWhileTheViewModelLoads() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        BaseViewModel viewModel = new androidx.lifecycle.ViewModelProvider(activity).get(BaseViewModel.class);
        // LiveData.setValue on the main thread notifies active observers at once, so the dialog is
        // already showing and no looper idle is needed. Setting false dismisses the same dialog.
        viewModel.loadingShowLD.setValue(true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        viewModel.loadingShowLD.setValue(false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
