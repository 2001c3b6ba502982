/*
 * Shows one comment: the author's avatar and name, a formatted date, and content whose
 * @[name](slug) mentions become clickable names. bindData stores both data objects and fills the
 * views. A tap on the avatar or on a mention posts an OPEN_PROFILE request with the slug on
 * EventBus, while a tap elsewhere goes to the reply listener. Views are bound by ButterKnife
 * inside initViews, which each constructor calls after reading attributes.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.span.LinkTouchMovementMethod;
import cn.raltano.pyro.font.span.NoUnderLineClickSpan;
import cn.raltano.pyro.model.Comment;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.adapter.data.IIdentifiable;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class CommentView extends RelativeLayout {

    private ICommentData commentData;
    private IProfileData profileData;

    private OnReplyClickListener onReplyClickListener;
    private OnProfileClickListener onProfileListener;

    @BindView(R.id.iv_user_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;

    @BindView(R.id.tv_action_time)
    TextView tvActionTime;

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Read from the first CommentView attribute with a default of true; the code-only constructor
     * keeps true.
     */
    boolean replyEnabled = true;

    public CommentView(Context context) {
        super(context);
        initViews(context);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommentView);
        replyEnabled = a.getBoolean(0, true);

        a.recycle();

        initViews(context);
    }

    public void setOnProfileClickListener(OnProfileClickListener listener) {
        onProfileListener = listener;
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }


    /**
     * The profile listener is only checked for being set. The open request itself goes out on
     * EventBus with code 1280, the same path mention links use, and only when the profile has a
     * non-empty slug. profileData must be a Profile, because it is cast here.
     */
    @OnClick(R.id.iv_user_avatar)
    public void onClick(View view) {
        if (onProfileListener != null
                && ((Profile) profileData).getSlug() != null
                && !((Profile) profileData).getSlug().isEmpty()) {
            EventBus.getDefault().post(new EventCenter(1280,
                    new OpenFragmentModel("OPEN_PROFILE",
                            ((Profile) profileData).getSlug())));
        }
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_comment, this);

        ButterKnife.bind(this);
        // LinkTouchMovementMethod lets the mention spans in tvContent receive taps.
        tvContent.setMovementMethod(new LinkTouchMovementMethod());

        // Tapping anywhere on the view is a reply when replies are enabled and a reply listener
        // is set.
        setOnClickListener(v -> {
            if (replyEnabled && onReplyClickListener != null)
                onReplyClickListener.onReplyClick(commentData);
        });
    }

    public void bindData(IProfileData profileData, ICommentData commentData) {
        // Null data leaves the view and its stored data unchanged.
        if (profileData == null || commentData == null)
            return;

        this.profileData = profileData;
        this.commentData = commentData;


        setAvatar(profileData.getAvatarUrl());
        setProfileName(profileData.getDisplayName());


        setAction(Utils.getFormattedDate(commentData.getCommentDate()));
        setActionContent(commentData.getCommentContent());
    }


    /**
     * The matcher runs over the original input while the builder shrinks with each replacement, so
     * charNumOffset holds how many characters have been removed so far. Take hi @[Ann](ann-1) and
     * @[Bo](bo), with names Ann and Bo taken from the brackets. The first mention at 3..16 becomes
     * Ann, and the offset becomes 10. The second mention at 21..30 maps to 11..20 and becomes Bo,
     * the offset becomes 17, and its span covers 11..13, giving hi Ann and Bo.
     */
    protected SpannableStringBuilder parseMentionsInComments(String input) {
        // Matches @, then bracketed text, then parenthesised text, each lazily so that adjacent
        // mentions stay separate.
        String referencesRegex = "@\\[.+?\\]\\(.+?\\)";

        Pattern p = Pattern.compile(referencesRegex);
        Matcher m = p.matcher(input);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(input);
        int charNumOffset = 0;
        int mentionCount = 0;
        CharacterStyle cs;
        while (m.find()) {
            //need to update set spans acc to already modified input
            int start = m.start() - charNumOffset;
            int end = m.end() - charNumOffset;

            String fullMention = m.group();
            String name = StringUtil.getStringFromBrackets(fullMention, 0);
            String slug = StringUtil.getStringFromBrackets(fullMention, 1);
            cs = getClickableSpan(slug);

            //reflect the changes to original input
            spannableStringBuilder.replace(start, end, name);
            charNumOffset += fullMention.length() - name.length();

            // The end is recomputed with the new offset so the span covers just the inserted name.
            end = m.end() - charNumOffset;
            spannableStringBuilder.setSpan(cs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mentionCount ++;
        }

        return spannableStringBuilder;
    }

    /**
     * A tap on the link posts the open-profile event only for a non-empty slug; the span is
     * coloured with comment_mention_link.
     */
    protected CharacterStyle getClickableSpan(String slug) {
        return new NoUnderLineClickSpan(view -> {
            if (slug != null && !slug.isEmpty()) {
                EventBus.getDefault().post(new EventCenter(1280,
                        new OpenFragmentModel("OPEN_PROFILE", slug)));
            }
        }, R.color.comment_mention_link);
    }

    protected void setAvatar(String avatarUrl) {
        PicassoUtil.loadResizedImage(avatarUrl, R.drawable.default_avatar_small, ivAvatar);
    }

    protected void setProfileName(String profileName) {
        tvProfileName.setText(profileName);
    }

    protected void setAction(String action) {
        tvActionTime.setText(action);
    }

    protected void setActionContent(String content) {
        SpannableStringBuilder spannableStringBuilder = parseMentionsInComments(content);
        tvContent.setText(spannableStringBuilder);
    }


    public interface IProfileData extends IIdentifiable {

        String getAvatarUrl();

        String getDisplayName();
    }

    /**
     * Only getCommentDate and getCommentContent are read in this view; the whole object is passed
     * to the reply listener.
     */
    public interface ICommentData {
        boolean isReply();

        Date getCommentDate();

        String getCommentContent();

        List<Comment> getCommentReplies();

        void addReply(Comment comment);
    }


    /**
     * Declares no methods; setting an instance only enables the avatar tap.
     */
    public interface OnProfileClickListener {
    }

    public interface OnReplyClickListener {
        void onReplyClick(ICommentData commentData);
    }
}
