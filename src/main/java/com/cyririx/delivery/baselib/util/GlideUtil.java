/*
 * Wraps Glide image loading in static helpers that each build a RequestOptions, start a request
 * with Glide.with(context), and either warm the cache (preLoadImage) or load the image into an
 * ImageView. Most displayImage overloads crop to fill the view with centerCrop, the round variants
 * use circleCrop instead, and the radius variants add a corner transform sized in pixels from a dp
 * value. When isRound is false, the isRound overloads hand off to the matching square overload, so
 * square behaviour is defined in one place. No state is kept between calls, and Glide cancels any
 * earlier request on the same ImageView when a new one is loaded into it.
 */
package com.cyririx.delivery.baselib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    /**
     * 预加载图片
     *
     * @param context
     * @param url
     */
    public static void preLoadImage(Context context, String url) {
        // RESOURCE keeps the decoded result on disk rather than the raw download, and preload()
        // fetches with no view target, so a later request for the same url and options can be
        // served from cache.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(url)
                .apply(options)
                .preload();
    }

    /**
     * 加载网络图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        // centerCrop scales the image to fill the view and trims the overflow, so the view is
        // never left with empty bands.
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆形的网络图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param isRound   是否圆形
     */
    public static void displayImage(Context context, String url, ImageView imageView, boolean isRound) {
        // When false, this delegates to the plain centerCrop overload, so neither a circle nor a
        // placeholder is applied.
        if (isRound) {
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            displayImage(context, url, imageView);
        }
    }

    /**
     * 加载本地图片
     *
     * @param context
     * @param uri
     * @param imageView
     */
    public static void displayImage(Context context, Uri uri, ImageView imageView) {
        // This overload takes a Uri, such as a local file or content uri, and applies the same
        // centerCrop as the url version.
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片 默认图为drawable
     *
     * @param context
     * @param url
     * @param imageView
     * @param drawable  默认图
     */
    public static void displayImage(Context context, String url, ImageView imageView, Drawable drawable) {
        // The given Drawable is shown in the view while the request runs, until the loaded image
        // replaces it.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(drawable);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片 默认图为资源
     *
     * @param context
     * @param url
     * @param imageView
     * @param resource  默认图
     */
    public static void displayImage(Context context, String url, ImageView imageView, @DrawableRes int resource) {
        // This overload takes a resource id instead of a Drawable; the compile-time type of the
        // fourth argument decides which overload is called.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(resource);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片 默认图为资源
     *
     * @param context
     * @param url
     * @param imageView
     * @param resource  默认图
     * @param isRound   是否圆形
     */
    public static void displayImage(Context context, String url, ImageView imageView, @DrawableRes int resource, boolean isRound) {
        // The round branch sets the resource as both placeholder and error image, so a failed load
        // shows it too; the square branch delegates to the placeholder-only overload, which sets
        // no error image.
        if (isRound) {
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .placeholder(resource)
                    .error(resource);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            displayImage(context, url, imageView, resource);
        }

    }

    /**
     * 默认图为drawable
     *
     * @param radius 圆角半径，单位dp
     */
    public static void displayImage(Context context, String url, ImageView imageView, Drawable resource, int radius) {
        // dp2px converts the dp radius into pixels for the current screen density, e.g. radius 8
        // at density 2.0 gives 16 px, which is passed to CenterCropRoundCornerTransform.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(resource)
                .transform(new CenterCropRoundCornerTransform(ConvertUtils.dp2px(radius)));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 默认图为资源
     *
     * @param context
     * @param url
     * @param imageView
     * @param resource
     * @param radius    圆角半径，单位dp
     */
    public static void displayImage(Context context, String url, ImageView imageView, @DrawableRes int resource, int radius) {
        // This matches the Drawable-placeholder radius overload except that the placeholder is a
        // drawable resource id.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(resource)
                .transform(new CenterCropRoundCornerTransform(ConvertUtils.dp2px(radius)));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

}
