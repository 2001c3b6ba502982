/*
 * Shows an image and a title telling the user that a list has no content, with both picked by an
 * integer type. The constructors only read that type from XML attributes. onFinishInflate then
 * inflates the child layout, looks up the title and image views and applies the matching preset.
 * The preset methods build titles from string resources, most of them prefixed with the current
 * account's display name, and pass them to the public setters. Callers can also use those setters
 * to change the text, image or visibility afterwards.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;

public class EmptyPlaceholder extends ConstraintLayout {

    /**
     * Set only in onFinishInflate and null until then, so setPlaceholderTitle,
     * setPlaceholderVisibility and every preset method must not run before inflation finishes.
     */
    private TextView emptyTitle;
    private ImageView emptyImage;
    /**
     * Selects the preset applied in onFinishInflate. It stays NONE when the view is built without
     * attributes.
     */
    private int type = Type.NONE;

    /**
     * Integer codes compared with the value read from the type attribute. NONE, and any code not
     * listed here, fall through to the default preset.
     */
    public interface Type {
        int NONE = 0;
        int MUSIC = 1;
        int FEED = 2;
        int PICTURE = 3;
        int VIDEO = 4;
        int PLAYLIST = 5;
        int INBOX = 6;
        int MUSIC_UPLOADED = 7;
    }

    public EmptyPlaceholder(Context context) {
        super(context);
        init(context, null);
    }

    public EmptyPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmptyPlaceholder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Runs inside the constructors, before any child views exist, so it only records the type and
     * leaves the styling to onFinishInflate. When the attribute is absent, the default 0 maps to
     * Type.NONE.
     */
    protected void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyPlaceholder, 0, 0);
            // The recycle call sits in finally so the TypedArray is returned even if reading the
            // attribute throws.
            try {
                type = ta.getInteger(R.styleable.EmptyPlaceholder_type, 0);
            } finally {
                ta.recycle();
            }
        }
    }

    public void setPlaceholderTitle(String title) {
        emptyTitle.setText(title);
    }

    /**
     * Hides with GONE rather than INVISIBLE, so the hidden image and title also stop taking layout
     * space.
     */
    public void setPlaceholderVisibility(boolean visible) {
        if (visible) {
            emptyImage.setVisibility(VISIBLE);
            emptyTitle.setVisibility(VISIBLE);
        } else {
            emptyImage.setVisibility(GONE);
            emptyTitle.setVisibility(GONE);
        }
    }

    public void setPlaceholderImage(int resource) {
        emptyImage.setImageResource(resource);
    }

    /**
     * The framework calls this after the view is inflated from XML. Only then is the child layout
     * inflated into this view and the views looked up. A placeholder created only with the
     * one-argument constructor therefore never gets its children or its preset.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.empty_placeholder, this);
        emptyTitle = findViewById(R.id.empty_placeholder_tv_title);
        emptyImage = findViewById(R.id.empty_placeholder_iv_image);
        switch (type) {
            case Type.MUSIC:
                setEmptyMusic();
                break;
            case Type.PICTURE:
                setEmptyPicture();
                break;
            case Type.PLAYLIST:
                setEmptyPlaylist();
                break;
            case Type.FEED:
                setEmptyFeed();
                break;
            case Type.VIDEO:
                setEmptyVideo();
                break;
            case Type.INBOX:
                setEmptyMessage();
                break;
            case Type.MUSIC_UPLOADED:
                setEmptyMusicUploaded();
                break;
            // Covers NONE and any unknown code. It uses the profile feed text on its own, with no
            // display name, and the post image.
            default:
                String titleDefault = getContext().getString(R.string.empty_placeholder_title_profile_feed);
                setPlaceholderTitle(titleDefault);
                setPlaceholderImage(R.drawable.me_emp_post);
                break;
        }
    }

    /**
     * The title is the current account's display name followed by three string resources, each
     * joined by a single space. For example, a name Name and strings A, B and C give "Name A B C".
     * The profile is fetched from the account manager on every call.
     */
    public void setEmptyMusic() {
        String titleMusic = PyroApp.accountManager().getProfile().getDisplayName() + " " +
                getContext().getString(R.string.empty_placeholder_title_not_contains) + " " +
                getContext().getString(R.string.empty_placeholder_title_music) + " " +
                getContext().getString(R.string.empty_placeholder_title_yet);
        setPlaceholderTitle(titleMusic);
        setPlaceholderImage(R.drawable.me_emp_post);
    }

    public void setEmptyPicture() {
        String titlePicture = PyroApp.accountManager().getProfile().getDisplayName() + " " +
                getContext().getString(R.string.empty_placeholder_title_not_contains) + " " +
                getContext().getString(R.string.empty_placeholder_title_pictures) + " " +
                getContext().getString(R.string.empty_placeholder_title_yet);
        setPlaceholderTitle(titlePicture);
        setPlaceholderImage(R.drawable.me_emp_photo);
    }

    public void setEmptyPlaylist() {
        String titlePlaylist = PyroApp.accountManager().getProfile().getDisplayName() + " " +
                getContext().getString(R.string.empty_placeholder_title_not_own) + " " +
                getContext().getString(R.string.empty_placeholder_title_playlists) + " " +
                getContext().getString(R.string.empty_placeholder_title_yet);
        setPlaceholderTitle(titlePlaylist);
        setPlaceholderImage(R.drawable.me_emp_post);
    }

    /**
     * Unlike the other profile presets, only one string follows the display name.
     */
    public void setEmptyFeed() {
        String titleFeed = PyroApp.accountManager().getProfile().getDisplayName() + " " +
                getContext().getString(R.string.empty_placeholder_title_profile_feed);
        setPlaceholderTitle(titleFeed);
        setPlaceholderImage(R.drawable.me_emp_activity);
    }

    /**
     * The only preset that leaves out the display name, so it never reads the account profile.
     */
    public void setEmptyMessage() {
        String titleMessage = getContext().getString(R.string.empty_placeholder_title_message);
        setPlaceholderTitle(titleMessage);
        setPlaceholderImage(R.drawable.inbox_emp);
    }

    /**
     * Produces exactly the same title and image as setEmptyMusic.
     */
    public void setEmptyMusicUploaded() {
        String titleEmptyList = PyroApp.accountManager().getProfile().getDisplayName() + " " +
                getContext().getString(R.string.empty_placeholder_title_not_contains) + " " +
                getContext().getString(R.string.empty_placeholder_title_music) + " " +
                getContext().getString(R.string.empty_placeholder_title_yet);
        setPlaceholderTitle(titleEmptyList);
        setPlaceholderImage(R.drawable.me_emp_post);
    }

    /**
     * Follows the same pattern as setEmptyMusic, but uses the videos string and the video image.
     */
    public void setEmptyVideo() {
        String titleVideo = PyroApp.accountManager().getProfile().getDisplayName() + " " +
                getContext().getString(R.string.empty_placeholder_title_not_contains) + " " +
                getContext().getString(R.string.empty_placeholder_title_videos) + " " +
                getContext().getString(R.string.empty_placeholder_title_yet);
        setPlaceholderTitle(titleVideo);
        setPlaceholderImage(R.drawable.me_emp_video);
    }
}
