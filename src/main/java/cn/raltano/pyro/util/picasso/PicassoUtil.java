/*
 * Static helpers that start Picasso image loads into an ImageView, each with its own mix of
 * memory-cache policy, placeholder, scaling and transformation, plus a sizing rule for a memory
 * cache. Each load method builds a single request chain and ends with into(), so the decode runs
 * asynchronously and the result lands on the view later. Only loadImg(Context, String, ImageView)
 * and loadNoFadeBlurImg check their inputs; the other methods pass values straight to Picasso.
 * calculateMemoryCacheSize reads the heap class through getService, and uses the nested Honeycomb
 * helper when the app requests a large heap.
 */
package cn.raltano.pyro.util.picasso;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.picasso.transform.CircleTransformation;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class PicassoUtil {

    /**
     * MemoryPolicy.NO_CACHE skips the memory-cache lookup and NO_STORE keeps the decoded bitmap
     * out of the cache, so every call decodes again before the circle crop is applied.
     */
    public static void loadCircleImageNoCacheNoStore(Uri uri, ImageView iv) {
        Picasso.with(iv.getContext())
                .load(uri)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .transform(new CircleTransformation())
                .into(iv);
    }

    public static void loadImg(Context context, String url, ImageView iv){
        // An empty or null url, or a null view, makes the call a silent no-op, and the view keeps
        // whatever it already shows.
        if (!TextUtils.isEmpty(url) && iv != null) {

            Picasso.with(iv.getContext())
                    .load(url)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .placeholder(R.drawable.genericalbum)
                    .into(iv);
        }
    }

    /**
     * Unlike the overload above, this one has no input checks, and it takes the Picasso instance
     * from the passed context rather than from the view.
     */
    public static void loadImg(Context context, String url, int placeHolder, ImageView iv){
        Picasso
                .with(context)
                .load(url)
                .placeholder(placeHolder)
                .into(iv);
    }

    /**
     * A drawable resource is decoded without a placeholder, and NO_STORE keeps the result out of
     * the memory cache.
     */
    public static void loadImg(int imgResId, ImageView iv){
        Picasso.with(iv.getContext())
                .load(imgResId)
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .into(iv);
    }

    public static void loadImg(String url, ImageView iv){
        Picasso.with(iv.getContext())
                .load(url)
                .placeholder(R.drawable.genericalbum)
                .into(iv);
    }

    /**
     * fit() makes Picasso wait for the view's measured size and resize to it, and centerCrop fills
     * that size by cropping the overflow.
     */
    public static void loadImageScaled(String url, ImageView iv) {
        Picasso.with(iv.getContext())
                .load(url)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.genericalbum)
                .into(iv);
    }

    public static void loadResizedImage(final String url, final int placeHolderResource, final ImageView imageView) {
        final Context context = imageView.getContext();
        // The placeholder is set synchronously so the view is never blank while the size is
        // unknown.
        imageView.setImageResource(placeHolderResource);
        // A width of 0 means the view has not been laid out yet, so the request is deferred until
        // the first global layout pass.
        if (imageView.getWidth() == 0) {
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so that later layout passes do not start
                    // the request again.
                    imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Both branches issue the same request, so the load starts whether or not the
                    // view received a width.
                    if (imageView.getWidth() > 0) {
                        Picasso.with(context)
                                .load(url)
                                .centerCrop()
                                .placeholder(placeHolderResource)
                                .fit()
                                .into(imageView);
                    } else {
                        Picasso.with(context)
                                .load(url)
                                .centerCrop()
                                .placeholder(placeHolderResource)
                                .fit()
                                .into(imageView);
                    }
                }
            });
        } else {
            Picasso.with(context)
                    .load(url)
                    .centerCrop()
                    .placeholder(placeHolderResource)
                    .fit()
                    .into(imageView);
        }

    }

    /**
     * With noFade the blurred image replaces the current one without a cross-fade, and with
     * noPlaceholder the view keeps its current drawable until the blurred result arrives.
     */
    public static void loadNoFadeBlurImg(String url, ImageView iv) {
        if (!TextUtils.isEmpty(url) && iv != null) {
            Picasso.with(iv.getContext())
                    .load(url)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .noFade()
                    .noPlaceholder()
                    .transform(new BlurTransformation(iv.getContext(), 5, 1))
                    .into(iv);
        }
    }

    /**
     * The cast is unchecked, so T is fixed by the caller's assignment, and a mismatch only fails
     * as a ClassCastException at that assignment.
     */
    static <T> T getService(final Context context, final String serviceConstant) {
        //noinspection ResourceType
        return (T) context.getSystemService(serviceConstant);
    }

    /**
     * The result is in bytes. For example, a memory class of 64 MB gives 1024 * 1024 * 64 / 6 =
     * 11184810 bytes.
     */
    public static int calculateMemoryCacheSize(Context context) {
        ActivityManager am = getService(context, Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClass = am.getMemoryClass();
        // The large memory class is used only when the manifest requests a large heap and the
        // device is on API 11 or later, because the getter does not exist below that level.
        if (largeHeap && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            memoryClass = ActivityManagerHoneycomb.getLargeMemoryClass(am);
        }
        // Use about a sixth of the available heap.
        return 1024 * 1024 * memoryClass / 6;
    }

    /**
     * Keeping the API 11 call in its own class confines the TargetApi annotation to that call, and
     * the call only runs after the SDK check in calculateMemoryCacheSize.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static class ActivityManagerHoneycomb {
        static int getLargeMemoryClass(ActivityManager activityManager) {
            return activityManager.getLargeMemoryClass();
        }
    }
}
