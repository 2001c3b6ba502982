/*
 * Represents one video item that can travel between Android components as a Parcel and be liked or
 * unliked by the user. Field values pass through writeToParcel and the Parcel constructor in one
 * fixed order. toggleLike uses is_liked to choose an unlike or a like request through ApiUtil,
 * runs it on an IO thread and reports success through ItemLikeUtil. It never changes is_liked or
 * likes_count itself. A private in-flight flag is set before each request and cleared when it
 * ends, and toggles made while a request is pending are dropped.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.util.ItemLikeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class Video implements Parcelable, IItemType, ILikeable {

    public static final String ITEM_TYPE_VIDEO = "Video";

    public int id;
    public String title;
    public float duration;
    public String thumbnail;
    public String link;
    public String youku_id;
    public int likes_count;
    public int comments_count;
    public String item_type;
    public boolean is_liked;
    public Date created_at;
    /**
     * True from the moment toggleLike starts a request until doFinally runs on the main thread
     * after success or error; while it is true, further toggleLike calls do nothing, so a double
     * tap sends one request.
     */
    private boolean likeRequestInFlight;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on one
     * side without the other shifts every later read.
     */
    protected Video(Parcel in) {
        id = in.readInt();
        title = in.readString();
        duration = in.readFloat();
        thumbnail = in.readString();
        link = in.readString();
        youku_id = in.readString();
        likes_count = in.readInt();
        comments_count = in.readInt();
        item_type = in.readString();
        is_liked = in.readByte() != 0;
        // The in-flight flag belongs to the original object's request, so a copy starts cleared.
        in.readByte();
        created_at = (Date) in.readSerializable();
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    @Override
    public int getLikeCnt() {
        return likes_count;
    }

    public void setLikeCnt(int likeCnt) {

    }

    @Override
    public void incLikeCnt() {
        likes_count++;
    }

    /**
     * Subtracts one with no lower bound, so a count of 0 becomes -1.
     */
    @Override
    public void decLikeCnt() {
        likes_count--;
    }

    @Override
    public void toggleLike() {
        if (!likeRequestInFlight) {
            likeRequestInFlight = true;

            // A video that is already liked gets an unlike request and any other gets a like
            // request; the choice uses the local is_liked value at the moment of the call.
            if (isLiked()) {
                ApiUtil.unLikeItem(getId(), ITEM_TYPE_VIDEO)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(()->likeRequestInFlight = false)
                        .subscribe(new BaseCompletableObserverImpl(PyroApp.instance()) {

                            @Override
                            public void onHandleError(RetrofitException re, String errMsg) {
                                // On failure only the base handling runs and nothing is broadcast,
                                // so the local like state stays as it was.
                                super.onHandleError(re, errMsg);
                            }

                            @Override
                            public void onComplete() {
                                // Video.this passes the outer video, not the anonymous observer.
                                ItemLikeUtil.broadcastItemUnLiked(Video.this);
                            }

                        });
            } else {
                ApiUtil.likeItem(getId(), ITEM_TYPE_VIDEO)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(()->likeRequestInFlight = false)
                        .subscribe(new BaseCompletableObserverImpl(PyroApp.instance()) {

                            @Override
                            public void onHandleError(RetrofitException re, String errMsg) {
                                super.onHandleError(re, errMsg);
                            }

                            @Override
                            public void onComplete() {
                                ItemLikeUtil.broadcastItemLiked(Video.this);
                            }

                        });
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeFloat(duration);
        dest.writeString(thumbnail);
        dest.writeString(link);
        dest.writeString(youku_id);
        dest.writeInt(likes_count);
        dest.writeInt(comments_count);
        dest.writeString(item_type);
        dest.writeByte((byte) (is_liked ? 1 : 0));
        // Written only to keep the byte layout in step with the constructor, which reads this byte
        // and throws it away.
        dest.writeByte((byte) (likeRequestInFlight ? 1 : 0));
        dest.writeSerializable(created_at);
    }

    @Override
    public String getItemType() {
        return item_type;
    }

    /**
     * Two videos count as the same when their ids match, whatever their other fields hold.
     */
    public boolean same(Object item) {
        return item instanceof Video && ((Video) item).getId() == getId();
    }

    @Override
    public String getItemUrl() {
        return link;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public boolean isLiked() {
        return is_liked;
    }

    @Override
    public void setLiked(boolean is_liked) {
        this.is_liked = is_liked;
    }

}
