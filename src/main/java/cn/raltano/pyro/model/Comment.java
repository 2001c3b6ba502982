/*
 * Parcelable comment model holding its commenter, text, creation date and, for top-level comments,
 * a list of replies. addReply appends only when isReply is false, so nesting goes one level deep
 * under top-level entries. getCommentTime renders created_at as a relative span with minutes as
 * the smallest unit. writeToParcel and the Parcel constructor must keep the same order: id,
 * commenter, content, created_at, replies, isReply, parent_id.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import cn.raltano.pyro.ui.adapter.data.IAdapterComment;
import cn.raltano.pyro.ui.widget.compositewidget.CommentView;
import cn.raltano.pyro.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class Comment implements Parcelable, IAdapterComment {

    private int id;
    private Profile commenter;
    public int parent_id; // 0 if top level comment, could be non-0 if is reply
    private List<Comment> replies;
    private String content;
    private Date created_at;
    public boolean isReply; // false for top level comment, true for reply

    @Override
    public int getId() {
        return id;
    }

    @Override
    public CommentView.IProfileData getCommenter() {
        return commenter;
    }

    @Override
    public List<Comment> getCommentReplies() {
        return replies;
    }

    @Override
    public void addReply(Comment c) {

        // A reply added to a reply is dropped without notice. The list is created on the first
        // accepted reply, so a comment that never got one may report a null list from
        // getCommentReplies.
        if (!isReply) // only top level comments hold replies
        {
            if (replies == null)
                replies = new ArrayList<>();
            replies.add(c);
        }
    }

    @Override
    public boolean isReply() {
        return isReply;
    }

    public String getCommentTime() {
        return getRelativeTime();
    }

    @Override
    public Date getCommentDate() {
        return  created_at;
    }

    @Override
    public String getCommentContent() {
        return content;
    }

    private String getRelativeTime() {
        // Measures created_at against the current time shifted back by the default zone's raw
        // offset, which leaves out daylight saving. A null created_at throws here.
        return (String)DateUtils.getRelativeTimeSpanString(created_at.getTime(), System.currentTimeMillis() - TimeZone.getDefault().getRawOffset(), DateUtils.MINUTE_IN_MILLIS);
    }

    //---- Parcelable ----//

    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    public Comment(Parcel in) {
        id = in.readInt();
        commenter = in.readParcelable(Profile.class.getClassLoader());
        content = in.readString();
        created_at = (Date) in.readSerializable();
        replies = Utils.readListFromParcel(in, Comment.CREATOR);
        isReply = Utils.readBooleanFromParcel(in);
        parent_id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(id);
        out.writeParcelable(commenter, flag);
        out.writeString(content);
        out.writeSerializable(created_at);
        Utils.writeListToParcel(out, replies);
        Utils.writeBooleanToParcel(out, isReply);
        out.writeInt(parent_id);
    }

}
