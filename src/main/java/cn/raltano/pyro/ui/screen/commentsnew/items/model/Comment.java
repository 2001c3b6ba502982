package cn.raltano.pyro.ui.screen.commentsnew.items.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.raltano.pyro.model.Profile;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * A comment as the comments API returns it: the commenter, the text, when it was posted, its like
 * state and, for a top-level comment, its replies. The view models and the show page's top
 * comments read and update the public fields directly.
 */
public class Comment implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("commenter")
    public Profile commenter;

    @SerializedName("content")
    public String content;

    @SerializedName("created_at")
    public Date date;

    @SerializedName("likes_count")
    public int likesCount;

    @SerializedName(value = "liked", alternate = {"is_liked"})
    public boolean isLiked;

    @SerializedName("replies")
    public List<Comment> replies;

    //---- Parcelable ----//

    protected Comment(Parcel in) {
        id = in.readInt();
        commenter = in.readParcelable(Profile.class.getClassLoader());
        content = in.readString();
        long time = in.readLong();
        date = time == -1 ? null : new Date(time);
        likesCount = in.readInt();
        isLiked = in.readByte() != 0;
        replies = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(commenter, flags);
        dest.writeString(content);
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeInt(likesCount);
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeTypedList(replies);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
