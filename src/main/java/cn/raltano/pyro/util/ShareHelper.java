package cn.raltano.pyro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.adapter.ShareIntentListAdapter;

import java.util.Iterator;
import java.util.List;

public class ShareHelper {
    private Context context;
    private String url;
    private String title;
    private String description;
    private Bitmap bitmap;
    private int mediaId;
    private String mediaType;

    // 0 = share playlist, 1 = share track
    private int wechatShareType;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public void shareTrack() {
        wechatShareType = 1;
        showChooser();
    }

    public void sharePlaylist() {
        wechatShareType = 0;
        showChooser();
    }

    private void showChooser() {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");

        List<ResolveInfo> resInfo = getChooserItemsList(sendIntent);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Share via");
        // The adapter needs an Activity, so context must be one or this cast throws
        // ClassCastException.
        final ShareIntentListAdapter adapter = new ShareIntentListAdapter((Activity) context, R.layout.share_chooser_item, resInfo.toArray());
        // Fields are read when an entry is tapped, not when the dialog opens, so setters called in
        // between still take effect.
        builder.setAdapter(adapter, (dialogInterface, item) -> {
            ResolveInfo clickedItem = (ResolveInfo) adapter.getItem(item);

            switch (clickedItem.activityInfo.name) {
                case "com.sina.weibo.composerinde.ComposerDispatchActivity":
                    // Without a bitmap, tapping Weibo sends nothing.
                    if (bitmap != null) {
                        shareToWeibo(clickedItem);
                    }
                    break;
                case "com.tencent.mm.ui.tools.ShareImgUI":
                    shareToWechatFriend();
                    break;
                case "com.tencent.mm.ui.tools.ShareToTimeLineUI":
                    shareToWechatMoment();
                    break;
                case "cn.raltano.pyro.ui.activity.SelectProfileActivity":
                    shareToPyroMessages(clickedItem);
                    break;
                default:
                    shareToOthers(clickedItem);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    // moves the known share targets to the top of the list
    private List<ResolveInfo> getChooserItemsList(Intent sendIntent) {

        // All four known entries are pulled out during the pass and re-inserted below; the in-app
        // SelectProfileActivity entry is dropped unless mediaType is "charts".
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(sendIntent, 0);
        ResolveInfo weiboIntent = null;
        ResolveInfo wechatMomentIntent = null;
        ResolveInfo wechatFriendIntent = null;
        ResolveInfo pyroIntent = null;

        Iterator<ResolveInfo> iterator = resInfo.iterator();
        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = iterator.next();
            switch (resolveInfo.activityInfo.name) {
                case "com.sina.weibo.composerinde.ComposerDispatchActivity":
                    weiboIntent = resolveInfo;
                    iterator.remove();
                    break;
                case "com.tencent.mm.ui.tools.ShareToTimeLineUI":
                    wechatMomentIntent = resolveInfo;
                    iterator.remove();
                    break;
                case "com.tencent.mm.ui.tools.ShareImgUI":
                    wechatFriendIntent = resolveInfo;
                    iterator.remove();
                    break;
                case "cn.raltano.pyro.ui.activity.SelectProfileActivity":
                    pyroIntent = resolveInfo;
                    iterator.remove();
                    break;
            }
        }
        if (pyroIntent != null && mediaType != null && mediaType.equals("charts")) {
            resInfo.add(0, pyroIntent);
        }

        if (weiboIntent != null) {
            resInfo.add(0, weiboIntent);
        }

        if (wechatMomentIntent != null) {
            resInfo.add(0, wechatMomentIntent);
        }
        // Each entry is inserted at index 0 in turn, so the last one added ends up first: WeChat
        // friend, WeChat moment, Weibo, then the in-app entry, followed by the remaining apps in
        // query order.
        if (wechatFriendIntent != null) {
            resInfo.add(0, wechatFriendIntent);
        }
        return resInfo;
    }

    public void shareToWechatFriend() {
        // The tracking query string is appended directly to url, with from=message here and
        // from=moment for the timeline variant.
        String redirectUrl = url + "?source=wx&type=android&version=2.6.1.3release&uid=&from=message";
        WechatHelper wechat = new WechatHelper(redirectUrl, title, description, bitmap);
        // A type of 0, set by sharePlaylist and also the default before either share call, sends a
        // link; any other value sends a music item.
        if (wechatShareType == 0) {
            wechat.shareLinkToFriend();
        } else {
            wechat.shareMusicToFriend();
        }
    }

    public void shareToWechatMoment() {
        String redirectUrl = url + "?source=wx&type=android&version=2.6.1.3release&uid=&from=moment";
        WechatHelper wechat = new WechatHelper(redirectUrl, title, description, bitmap);
        if (wechatShareType == 0) {
            wechat.shareLinkToMoment();
        } else {
            wechat.shareMusicToMoment();
        }
    }

    public void shareToWeibo(ResolveInfo clickedItem) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");

        // Setting the class name sends the intent straight to the picked activity rather than
        // through another system chooser.
        sendIntent.setClassName(clickedItem.activityInfo.packageName, clickedItem.activityInfo.name);

        // With title "Mix" and url "u" the text becomes "Mix - u"; a null title prints as "null".
        String content = String.format("%s - %s", title, url);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);

        Uri bitmapUri = BitmapUtil.getImageUri(context, bitmap, title);
        // If the bitmap cannot be turned into a content Uri, nothing is sent and an error toast is
        // shown instead.
        if (bitmapUri != null) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, BitmapUtil.getImageUri(context, bitmap, title));
            context.startActivity(sendIntent);
        } else {
            Utils.showToast(R.string.feed_fetch_track_error);
        }
    }

    public void shareToPyroMessages(ResolveInfo clickedItem) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setClassName(clickedItem.activityInfo.packageName, clickedItem.activityInfo.name);

        // Only the URL is sent here; title and description are not included.
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);

        context.startActivity(sendIntent);
    }


    public void shareToOthers(ResolveInfo clickedItem) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setClassName(clickedItem.activityInfo.packageName, clickedItem.activityInfo.name);

        String content = String.format("%s", url);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(sendIntent);
    }

    public ShareHelper setUrl(String url) {
        if (url == null) {
            // url is the one required field, since every share path builds its content from it.
            throw new IllegalArgumentException("url can't be null");
        }
        this.url = url;
        return this;
    }

    public ShareHelper setTitle(String title) {
        // Titles over 512 characters are cut to their first 512; null passes through unchanged.
        if (title != null && title.length() > 512) {
            this.title = title.substring(0, 512);
        } else {
            this.title = title;
        }
        return this;
    }

    public ShareHelper setDescription(String description) {
        // Same rule as the title, with a 1024-character limit.
        if (description != null && description.length() > 1024) {
            this.description = description.substring(0, 1024);
        } else {
            this.description = description;
        }
        return this;
    }


    public ShareHelper setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ShareHelper setMediaId(int mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public ShareHelper setMediaType(String mediaType) {
        // Only the value "charts" changes behaviour, by keeping the in-app entry in the chooser.
        this.mediaType = mediaType;
        return this;
    }

}
