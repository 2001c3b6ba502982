/*
 * Shows one profile's details. launch passes a profile id as an intent extra, readIntentExtras
 * stores it, and loadProfile fetches the ProfileDetail through TrackApi. When the detail arrives
 * it is kept in the shared profile field and the root view is revealed. The header text, location,
 * bio, avatar, external link rows and genre rows are then filled, and the ratings bar is sized
 * after the next layout pass has measured its container. Link rows carry their ExternalLink as the
 * view tag and share one click handler, which opens either a cached QR-code dialog or a web page.
 */
package cn.raltano.pyro.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiCallback;
import cn.raltano.pyro.api.TrackApi;
import cn.raltano.pyro.utils.ImageLoader;
import cn.raltano.pyro.utils.QrCodeUtils;
import cn.raltano.pyro.utils.ResourceUtils;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.global.PyroApp;
import cn.raltano.pyro.model.ExternalLink;
import cn.raltano.pyro.model.Genre;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.StaticPage;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity;
import cn.raltano.pyro.ui.widget.SquareImageView;
import cn.raltano.pyro.ui.widget.compositewidget.LeftIconTextView;

import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

public class ProfileInfoActivity extends PlayPanelActivity implements View.OnClickListener {

    /**
     * Opens the screen for one profile; the id travels under the same key that readIntentExtras
     * reads.
     */
    public static void launch(Activity activity, int profileId) {
        Intent intent = new Intent(activity, ProfileInfoActivity.class);
        intent.putExtra("KEY_PROFILE_ID", profileId);
        activity.startActivity(intent);
    }

    @Bind(R.id.v_root)
    View vRoot;
    @Bind(R.id.siv_profile_avatar)
    SquareImageView sivAvatar;
    @Bind(R.id.tv_profile_name)
    TextView tvProfileName;
    @Bind(R.id.tv_profile_type)
    TextView tvProfileType;
    @Bind(R.id.iv_ratings)
    ImageView ivRatings;
    @Bind(R.id.tv_ratings)
    TextView tvRatings;
    @Bind(R.id.tv_listen_count)
    TextView tvListenCount;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_bio)
    TextView tvBio;
    @Bind(R.id.tv_my_links)
    TextView tvMyLinks;
    @Bind(R.id.tv_genres)
    TextView tvGenres;
    @Bind(R.id.links_container)
    LinearLayout linksContainer;
    @Bind(R.id.genres_container)
    LinearLayout genresContainer;
    @Bind(R.id.ratings_container)
    FrameLayout ratingsContainer;
    @BindString(R.string.pyro_latest_play_count_format)
    String latestPlayCountFormat;
    /**
     * Holds -1 when the intent has no profile id extra.
     */
    private int profileId;
    /**
     * Null until the detail request succeeds; every bind method reads this field, and in the shown
     * flow they run only from the success callback.
     */
    ProfileDetail profile;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_profile_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        FontUtils.setTitleFont(tvMyLinks);
        FontUtils.setTitleFont(tvGenres);
        FontUtils.setBodyFont(tvBio);
    }

    @Override
    protected void readIntentExtras() {
        profileId = getIntent().getIntExtra("KEY_PROFILE_ID", -1);
    }

    @Override
    protected void loadProfile() {
        // The callback assigns the field before binding, because setupPlayPanel and the pre-draw
        // listener read profile rather than the callback argument.
        TrackApi.getProfileDetail(profileId, new ApiCallback() {
            @Override
            protected void onSuccess(Object result) {
                onProfileLoaded((ProfileDetail) result);
            }

            protected void onProfileLoaded(ProfileDetail profile) {
                ProfileInfoActivity.this.profile = profile;
                vRoot.setVisibility(View.VISIBLE);
                // The ratings bar needs the measured container width, so wait for the layout pass
                vRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes it run once; returning false cancels
                        // this draw pass, and the layout change made in bindRatings schedules
                        // another one.
                        vRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                        bindRatings();
                        return false;
                    }
                });
                setupPlayPanel();
            }
        });
    }

    void setupPlayPanel() {
        // Selecting the view lets a marquee-ellipsized TextView scroll a long name.
        tvProfileName.setText(FontUtils.styleText(profile.getDisplayName()));
        tvProfileName.setSelected(true);
        tvProfileType.setText(FontUtils.styleText(profile.getTypeName()));
        // The format gets the all-time play count first and the weekly count second.
        tvListenCount.setText(FontUtils.styleText(String.format(latestPlayCountFormat,
                profile.played_count, profile.played_count_week)));
        bindLocation();
        tvBio.setText(profile.biography);
        ImageLoader.loadImage(this, profile.getAvatarUrl(), null, sivAvatar, 1);
        addExternalLinks();
        addGenres();
    }

    private void bindLocation() {
        // Joins city and country: Lyon and France give "Lyon, France", an empty city gives the
        // country alone, and if both are empty the row is hidden.
        String location = profile.city;
        if (TextUtils.isEmpty(location)) {
            location = profile.country;
        } else if (!TextUtils.isEmpty(profile.country)) {
            location += ", " + profile.country;
        }
        if (TextUtils.isEmpty(location)) {
            tvLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setText(FontUtils.styleText(location));
            tvLocation.setVisibility(View.VISIBLE);
        }
    }

    void bindRatings() {
        float ratings = 0;
        // A missing rating counts as 0, which gives a zero-width bar and the text 0.0.
        if (profile.average_ratings != null) {
            ratings = Float.valueOf(profile.average_ratings);
        }

        // Ratings are out of 5; scale the bar to the container width
        int ivWidth = (int) (ratingsContainer.getMeasuredWidth() * (ratings / 5));
        // Example: a 300 px container with a 3.5 rating gives 300 * 0.7 = 210 px, and the cast
        // drops any fraction. The measured width is nonzero only after layout, which is why this
        // runs from the pre-draw listener.
        ViewGroup.LayoutParams params = ivRatings.getLayoutParams();
        params.width = ivWidth;
        ivRatings.setLayoutParams(params);

        tvRatings.setText(String.valueOf(ratings));
    }

    private void addExternalLinks() {
        // The profile address is a fixed base followed by the slug; it becomes the content of the
        // QR code.
        String profileUrl = String.format("%s%s", "http://profiles.example/", profile.slug);

        List<ExternalLink> links = profile.external_links;
        // The QR entry is inserted at index 0 of the profile's own list, so it becomes the first
        // row.
        links.add(0, ExternalLink.newQRCodeLink(profileUrl));

        for (ExternalLink link : links) {
            LeftIconTextView content = new LeftIconTextView(this);
            content.setContent(link.getTitle());
            content.setIcon(link.getSnsIcon());
            // onClick uses this tag to find which link a row stands for.
            content.setTag(link);
            content.setOnClickListener(this);
            linksContainer.addView(content);
        }
    }

    private void addGenres() {
        List<Genre> genres = profile.genres;
        // Every genre row shares this one LayoutParams instance, so each gets the same 16 dp top
        // margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ResourceUtils.dpToPx(16);
        for (int i = 0; i < genres.size(); i++) {
            TextView tv = new TextView(this);
            // LinkMovementMethod makes the clickable spans from getClickableString respond to
            // taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(genres.get(i).getClickableString());
            tv.setLayoutParams(layoutParams);
            FontUtils.setBodyFont(tv);
            tv.setTextColor(PyroApp.getInstance().getResources().getColor(R.color.pyro_black));
            genresContainer.addView(tv);
        }
    }

    @Override
    public void onClick(View v) {
        // The close icon in the QR layout also uses this listener, so its id is checked before the
        // tag; any other tagged view is a link row.
        if (v.getId() == R.id.tv_close && qrDialog != null) {
            qrDialog.dismiss();
        } else if (v.getTag() != null) {
            ExternalLink link = (ExternalLink) v.getTag();
            if (link.isQrCodeLink()) {
                showQrCodeDialog(link);
            } else {
                WebViewActivity.start(this, new StaticPage(link.getTitle(), link.getHref()));
            }
        }
    }

    /**
     * Built on the first QR request and reused afterwards.
     */
    AlertDialog qrDialog;

    private void showQrCodeDialog(final ExternalLink link) {
        // A cached dialog is simply shown again, and its image keeps the bitmap drawn the first
        // time.
        if (qrDialog != null) {
            qrDialog.show();
        } else {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_qr_code, null);
            IconTextView tvClose = (IconTextView) contentView.findViewById(R.id.tv_close);
            tvClose.setOnClickListener(this);
            final ImageView qrImage = (ImageView) contentView.findViewById(R.id.iv_qr_code);
            qrDialog = new AlertDialog
                    .Builder(this)
                    .setView(contentView)
                    .create();
            // The QR code is drawn once, when the image view first has its size
            qrDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    try {
                        // The width is read in onShow because the image view has a size only once
                        // the dialog is shown. If this fails, the stack trace is printed and the
                        // image stays empty.
                        Bitmap qrbmp = QrCodeUtils.createQrCode(link.getHref(), qrImage.getWidth());
                        qrImage.setImageBitmap(qrbmp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clearing the listener means the QR code is generated only once for this
                    // dialog.
                    qrDialog.setOnShowListener(null);
                }
            });
            qrDialog.show();
        }
    }
}
