/*
 * Builds the share sheet for one item (profile, track, playlist, picture, video, venue, show or
 * news page) and sends it to WeChat, Weibo, Facebook, VK, the in-app messages screen, the
 * clipboard or the system chooser. The caller sets recipient and dialog. initViews then reads the
 * recipient's runtime class to fill the shared fields (link text, title, description, id, type
 * labels), show or hide action rows and start an image load. The click handlers read those fields,
 * and several of them log the share to three analytics services before acting and then dismiss the
 * enclosing dialog.
 */
package cn.raltano.pyro.ui.screen.sharedialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.ShowDetails;
import cn.raltano.pyro.model.StaticPage;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.screen.explore.root.ExploreRootFragment;
import cn.raltano.pyro.ui.screen.messages.PrivateMsgCenterFragment;
import cn.raltano.pyro.util.PlaylistImageGenerator;
import cn.raltano.pyro.util.SocialNetworkManager;
import cn.raltano.pyro.util.TargetPhoneGallery;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareDialogFragment extends BaseInnerFragment {

    /**
     * Returns a bare fragment; recipient and dialog must be assigned before the view is
     * initialised, because initViews reads recipient and most handlers call dialog.dismiss().
     */
    public static ShareDialogFragment newInstance() {
        ShareDialogFragment fragment = new ShareDialogFragment();
        return fragment;
    }

    /**
     * Link or text handed to every share target and copied to the clipboard; each recipient branch
     * in initViews sets it.
     */
    String textForSharing;
    @BindView(R.id.topview_back) RelativeLayout topviewBack;
    @BindView(R.id.objectDescription) TextView objectDescription;
    @BindView(R.id.objectImage) RoundedImageView objectImage;
    @BindView(R.id.objectTitle) TextView objectTitle;
    @BindView(R.id.like_icon) ImageView likeIcon;
    @BindView(R.id.like_unlike_text) TextView likeUnlikeText;
    @BindView(R.id.save_main_back) LinearLayout saveMainBack;
    @BindView(R.id.like_main_back) LinearLayout likeMainBack;
    @BindView(R.id.mess_main_back) LinearLayout messMainBack;
    @BindView(R.id.btnComment) RelativeLayout btnComment;

    public BottomDialogFragment dialog;
    /**
     * Item being shared; its runtime class decides which branch of initViews runs and which casts
     * the click handlers may make.
     */
    public Object recipient;

    /**
     * Together with the fields below, this feeds the analytics events and the model sent to the
     * messages screen.
     */
    int id;
    String type, itemTypeDebug, itemDescriptor;


    @OnClick(R.id.topview_back)void onTitleClick(){
        // Nothing to do, blocking click
    }

    String title;
    String description;
    String bitmapUrl;
    Target bitmapTarget;

    @BindView(R.id.facebookBack)
    RelativeLayout facebookBack;
    /**
     * Stays null until the image load finishes (or the playlist generator supplies one), so a
     * share made earlier passes null to the share helpers.
     */
    Bitmap bitmapToShare = null;

    /**
     * Logs the share first, while title and item fields are still the ones initViews set, then
     * shares and closes the dialog.
     */
    @OnClick(R.id.wechat_share_back)void wechatClick(){
        generateShareStatistic("WeChat_Message");
        shareToWechatFriend();
        dialog.dismiss();
    }

    @OnClick(R.id.timelineBack)void timelineClick(){
        generateShareStatistic("WeChat_Timeline");
        shareToWechatMoment();
        dialog.dismiss();
    }

    public void shareToWechatFriend() {
        SocialNetworkManager.shareToWechatFriend(isLink(), textForSharing, title, description, bitmapToShare);
    }

    public void shareToWechatMoment() {
        SocialNetworkManager.shareToWechatMoment(isLink(), textForSharing, title, description, bitmapToShare);
    }


    /**
     * Only a Track sets type to "charts", so only tracks are shared to WeChat as links.
     */
    boolean isLink(){
        return type.equals("charts");
    }

    @BindView(R.id.weibo_back)
    LinearLayout weiboBack;

    @OnClick(R.id.weibo_share_back)void weiboShare(){
        SocialNetworkManager.shareWithWeibo(getActivity(), getString(R.string.pyro_legal_app_name_official_for_api), textForSharing, title, description, bitmapToShare);
    }

    /**
     * The cast holds because the save row is made visible only in the Picture branch of initViews;
     * the saved file is named from the current time in milliseconds plus ".jpg".
     */
    @OnClick(R.id.save_back)void onSaveClick(){
        Picasso.with(getContext())
                .load(((Picture) recipient).file_url)
                .into(new TargetPhoneGallery(getContext().getContentResolver(), System.currentTimeMillis() + ".jpg", "", getContext()));

        dialog.dismiss();
    }

    @OnClick(R.id.facebookBack)void facebookClick(){
        SocialNetworkManager.shareWithFacebook(this, textForSharing);
    }

    @BindView(R.id.vkontakteback)
    RelativeLayout vkontakteback;

    @OnClick(R.id.vkontakteback)void vkontakteClick(){
        SocialNetworkManager.shareWithVk(getActivity(), textForSharing, title);
    }

    Video video;

    /**
     * The like row is shown only for a Video, so the cast holds; toggleLike changes the object the
     * caller passed in.
     */
    @OnClick(R.id.like_video_back) void onLikeVideoClick(){
        video = ((Video) recipient);
        video.toggleLike();
        dialog.dismiss();
    }

    IWXAPI iwxapi;

    @BindView(R.id.wechatBack) LinearLayout wechatBack;


    @Override
    protected boolean bindEventBus() {
        return true;
    }

    /**
     * Hands the item to the messages screen: first an EventCenter event with code 1287, then
     * either an existing message center is refreshed in place, or an event with code 1280 carries
     * the model to open one.
     */
    @OnClick(R.id.messages_back) void messageClick(){
        generateShareStatistic("Message");
        OpenFragmentModel model = new OpenFragmentModel();
        model.fragmentType = "OPEN_MESSAGES";
        model.id = id;
        model.tag = type;
        model.descr = textForSharing;

        EventBus.getDefault().post(new EventCenter(1287, false));

        if (!isCurFragMessages(model)) {
            EventBus.getDefault().post(new EventCenter(1280, model));

        }
        dialog.dismiss();
    }

    /**
     * Only Video and Picture recipients open a comment screen; for any other type the click does
     * nothing and the dialog stays open.
     */
    @OnClick(R.id.btnComment) void commentClick(){
        if (recipient instanceof Video){
            openVideoComments();
        }  else if (recipient instanceof Picture){
            openPhotoComments();
        }
    }

    private void openVideoComments(){
        Video video = ((Video) recipient);
        OpenFragmentModel commentScreenModel = new OpenFragmentModel("OPEN_MESSAGES_COMMENT", "Video");
        commentScreenModel.video = video;
        commentScreenModel.id = video.id;
        EventBus.getDefault().post(new EventCenter(1280, commentScreenModel));
        dialog.dismiss();
    }

    private void openPhotoComments(){
        Picture picture = ((Picture) recipient);
        OpenFragmentModel commentScreenModel = new OpenFragmentModel("OPEN_MESSAGES_COMMENT", "Photo");
        commentScreenModel.photo = picture;
        commentScreenModel.id = picture.id;
        EventBus.getDefault().post(new EventCenter(1280, commentScreenModel));
        dialog.dismiss();
    }

    /**
     * Searches the activity's top-level fragments for an ExploreRootFragment, then that fragment's
     * children for a PrivateMsgCenterFragment. If one is found it is refreshed with the model and
     * true stops messageClick from opening a second one; otherwise the result is false.
     */
    private boolean isCurFragMessages(OpenFragmentModel model){
        FragmentManager fm = getActivity().getSupportFragmentManager();
        List<Fragment> currentList;
        // A null fragment list is treated as empty, so the loop runs zero times and the method
        // returns false.
        if (fm.getFragments() == null){
            currentList = new ArrayList<>();
        } else {
            currentList = fm.getFragments();
        }

        for (int i = 0; i < currentList.size(); i ++){
            if (currentList.get(i) instanceof ExploreRootFragment){
                List<Fragment> exploreFragments = currentList.get(i).getChildFragmentManager().getFragments();
                for (int j = 0; j < exploreFragments.size(); j ++){
                    if (exploreFragments.get(j) instanceof PrivateMsgCenterFragment){
                        PrivateMsgCenterFragment privateMsgCenterFragment = (PrivateMsgCenterFragment) exploreFragments.get(j);
                        privateMsgCenterFragment.refreshModel(model, true);
                        return true;
                    }
                }
            }
        }
        return false;
    }






    /**
     * Uses the share text as both the clip label and its content; no analytics event is logged for
     * a copy.
     */
    @OnClick(R.id.copy_back) void copyClick(){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(textForSharing, textForSharing);
        clipboard.setPrimaryClip(clip);
        Utils.showToast(R.string.link_copied);
    }

    @OnClick(R.id.other_apps_back) void otherClick(){
        generateShareStatistic("Other");
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // When the bitmap is missing or could not be written, bmpUri is null and the intent falls
        // back to plain text.
        Uri bmpUri = bitmapToShare != null ? getLocalBitmapUri(bitmapToShare) : null;
        if (bmpUri != null){
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        } else {
            shareIntent.setType("text/plain");
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" +textForSharing);

        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_with)));
    }

    /**
     * Writes the bitmap as a PNG named "pyro_<millis>.png" in the public Downloads folder and
     * returns a Uri for it, or null if any write throws IOException.
     */
    public Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file =  new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "pyro_" + System.currentTimeMillis() + ".png");
            // Creates the Downloads folder if needed; the boolean result is ignored, so a failure
            // shows up as an IOException from the stream.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 90 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // From Android N the Uri comes from FileProvider, with the package name as its
            // authority, so that authority must match the provider declared for the app. Older
            // versions get a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bmpUri = FileProvider.getUriForFile(getContext(),
                        getContext().getApplicationContext().getPackageName(),
                        file);
            } else {
                bmpUri = Uri.fromFile(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.share_dialog_fragment;
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    /**
     * Every action row starts in its default state, the save and like rows are hidden, and then
     * the branch for the recipient's class shows or hides the rows it needs. iwxapi must be
     * created before isWechat is called.
     */
    @Override
    protected void initViews() {
        super.initViews();
        iwxapi = WXAPIFactory.createWXAPI(getContext(), "WECHAT_APP_ID",  false);
        if (!isWechat()){
            wechatBack.setVisibility(View.GONE);
        }
        saveMainBack.setVisibility(View.GONE);
        likeMainBack.setVisibility(View.GONE);

        // Profiles other than record labels get a round avatar.
        if (recipient instanceof Profile){
            Profile profile = ((Profile) recipient);
            if (!profile.isRecordLabel()){
                objectImage.setOval(true);
            }
            textForSharing = profile.getItemUrl();
            id = profile.getId();
            type = "profile";
            if (profile.isDJ()){
                itemTypeDebug = "DJ";
            } else if (profile.isArtist()){
                itemTypeDebug = "Artist";
            } else if (profile.isRecordLabel()){
                itemTypeDebug = "Record Label";
            } else {
                itemTypeDebug = "Listener";
            }
            itemDescriptor = profile.slug;
            getBitmap(profile.avatar_url);
            title = profile.getDisplayName();
            description = profile.getGenre();

            objectTitle.setText(title);
            objectDescription.setText(description);

        } else if (recipient instanceof Track){
                Track track = ((Track) recipient);
                id = track.getId();
                // "charts" is the value isLink checks, so this branch alone makes WeChat share a
                // link.
                type = "charts";
                itemTypeDebug = track.isMixtape() ? "Mixtape" : "Track";
                itemDescriptor = track.slug;
                objectImage.setCornerRadius(Utils.dp2px(4));
                getBitmap(track.cover_url);
                title = track.getTitle();
                description = track.primary_artist.getDisplayName();
                textForSharing = track.getItemUrl();

                objectTitle.setText(title);
                objectDescription.setText(description);
        } else if (recipient instanceof Playlist){
                Playlist playlist = ((Playlist) recipient);
                // The playlist cover comes from the generator at once instead of from getBitmap,
                // so bitmapToShare is set before any click.
                PlaylistImageGenerator image = new PlaylistImageGenerator(playlist, getContext(), objectImage, null, Utils.dp2px(27));
                bitmapToShare = image.primaryBitmap;
                type = "playlist";
                itemTypeDebug = "Playlist";
                itemDescriptor = String.valueOf(playlist.id);

                title = playlist.getTitle();
                description = playlist.creator.getDisplayName();
                textForSharing = playlist.getItemUrl();

                objectTitle.setText(title);
                objectDescription.setText(description);

        } else if (recipient instanceof Picture) {
                // Pictures can be saved but not messaged or commented on from here.
                saveMainBack.setVisibility(View.VISIBLE);
                messMainBack.setVisibility(View.GONE);
                btnComment.setVisibility(View.GONE);

                Picture picture = ((Picture) recipient);
                getBitmap(picture.getItemUrl());
                id = picture.id;
                type = "picture";
                itemTypeDebug = "Picture";
                itemDescriptor = picture.file_url;

                // The title is the type string, so shares and analytics show "picture" as the
                // title.
                title = type;
                description = "";

                textForSharing = picture.file_url;

        } else
            if (recipient instanceof Video){
                likeMainBack.setVisibility(View.VISIBLE);
                btnComment.setVisibility(View.VISIBLE);

                messMainBack.setVisibility(View.GONE);
                Video video = (Video) recipient;
                id = video.id;
                type = "video";
                itemTypeDebug = "Video";
                itemDescriptor = video.youku_id;

                title = video.title;
                description = "";

                // The label and icon show the action a tap would take: "unlike" when the video is
                // already liked.
                likeUnlikeText.setText(video.isLiked() ? getString(R.string.unlike) : getString(R.string.like));
                likeIcon.setImageResource(video.isLiked() ? R.drawable.unlike_share_dialog : R.drawable.like_share_dialog);

                getBitmap(video.thumbnail);

                objectTitle.setText(title);
                objectDescription.setVisibility(View.GONE);

                // The link is built from the video's youku_id, which is also its analytics
                // descriptor.
                textForSharing = "http://v.youku.com/v_show/id_" + video.youku_id +".html";
        } else if (recipient instanceof Venue){
                messMainBack.setVisibility(View.GONE);
                Venue venue = (Venue) recipient;
                id = venue.id;
                type = "venue";
                itemTypeDebug = "Venue";
            itemDescriptor = venue.slug;

                textForSharing = "https://raltano.example/venues/" + venue.slug;

            getBitmap(venue.logo_image);

                // Joins the non-empty parts with ", ": city "A" and location "B" give "A, B", only
                // location "B" gives "B", and neither gives "".
                StringBuilder addr = new StringBuilder();
                if (venue.city != null && !venue.city.isEmpty()) {
                    addr.append(venue.city);
                }

                if (venue.location != null && !venue.location.isEmpty()) {
                    if (addr.length() > 0){
                        addr.append(", ");
                    }
                    addr.append(venue.location);
                }

            title = venue.name;
                description = addr.toString();

                objectTitle.setText(title);
                objectDescription.setText(description);

        } else if (recipient instanceof ShowDetails) {
            ShowDetails show = (ShowDetails) recipient;
            id = show.id;
            type = "show";
            itemTypeDebug = "Show";
            itemDescriptor = show.slug;

            textForSharing = "https://raltano.example/shows/" + show.slug;

            getBitmap(show.coverImage);

            // Same address rule as for venues, e.g. only city "A" gives "A".
            StringBuilder addr = new StringBuilder();
            if (show.city != null && !show.city.isEmpty()) {
                addr.append(show.city);
            }

            if (show.location != null && !show.location.isEmpty()) {
                if (addr.length() > 0)
                    addr.append(", ");
                addr.append(show.location);
            }

            title = show.name;
            description = addr.toString();

            objectTitle.setText(title);
            objectDescription.setText(description);


        } else if (recipient instanceof StaticPage){
                // News pages hide the header card; the save row was already hidden above.
                saveMainBack.setVisibility(View.GONE);
                topviewBack.setVisibility(View.GONE);
                StaticPage staticPage = ((StaticPage) recipient);
                type = "news";
                itemTypeDebug = "News";
                itemDescriptor = staticPage.getLink();
                title = type;
                description = "";
                textForSharing = staticPage.getLink();
        }

    }

    boolean isWechat(){
        return iwxapi.isWXAppInstalled();
    }

    /**
     * Starts an asynchronous load of the url into the header image and bitmapToShare. The load is
     * deferred until the image view has been laid out, so its real width can size the request.
     */
    void getBitmap(String url){
        bitmapUrl = url;
        // Picasso holds a Target only weakly, so keeping it in bitmapTarget stops it being
        // collected before the load finishes.
        final Target target = bitmapTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                bitmapToShare = bitmap;
                objectImage.setImageBitmap(bitmapToShare);
            }

            // On failure the placeholder stays in the view and bitmapToShare keeps its previous
            // value.
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                objectImage.setImageDrawable(placeHolderDrawable);
            }
        };

        objectImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the load start only once, even though layout
                // passes repeat.
                objectImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Before layout gives a width the size falls back to 54dp, e.g. width 0 gives
                // dp2px(54); the image is resized to a square of that side.
                int size = objectImage.getWidth() > 0 ? objectImage.getWidth() : Utils.dp2px(54);
                Picasso.with(getContext()).load(url).resize(size, size).placeholder(R.drawable.placeholder).into(target);
            }
        });
    }

    /**
     * Inside this method type is the share method argument ("WeChat_Message", "Other", …) and
     * hides the field of the same name. It sends the same share to Answers, Google Analytics and
     * Firebase.
     */
    void generateShareStatistic(String type){
        Answers.getInstance().logShare(new ShareEvent()
                .putMethod(type)
                .putContentName(title)
                .putContentType(itemTypeDebug)
                .putContentId(itemDescriptor));

        Tracker t = PyroApp.googleAnalyticsTracker();
        // The action string joins three fields with "//", e.g. title "Song", "Track" and slug
        // "song-slug" give "Song//Track//song-slug".
        t.send(new HitBuilders.EventBuilder()
                .setCategory("Share")
                .setAction(title + "//" + itemTypeDebug + "//" +
                         itemDescriptor)
                .build());


        Bundle bundle = new Bundle();
        // Firebase takes only strings here, so the numeric id is converted with String.valueOf.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(id));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, title + "//" + itemTypeDebug + "//" +
                itemDescriptor);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Share");
        PyroApp.firebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
