/*
 * Models a photo item that can be liked, listed in adapters and passed between screens as a
 * Parcelable. Like state lives in is_liked and likes_count. toggleLike sends a like or unlike
 * request based on that state and, on success, hands this object to ItemLikeUtil to broadcast.
 * likeRequestInFlight stops a second call from starting another request until the first ends. The
 * parcel carries id, url, counts, liked flag, item type, owner and the in-flight flag in a fixed
 * order; created_at is not parcelled.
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

public class Picture implements Parcelable, IItemType, ILikeable {
    public int id;


    public String file_url;

    public int likes_count;

    public Date created_at;


    public boolean is_liked;

    /**
     * Type string always sent to the like and unlike API, independent of the item_type field.
     */
    public static final String ITEM_TYPE_PHOTO = "Photo";

    /**
     * Item type from the data; getItemType returns this rather than ITEM_TYPE_PHOTO.
     */
    public String item_type;
    public int comments_count;

    public Picture(int id, String item_type, String file_url, int likes_count, int comments_count, boolean is_liked) {
        this.id = id;
        this.item_type = item_type;
        this.file_url = file_url;
        this.likes_count = likes_count;
        this.comments_count = comments_count;
        this.is_liked = is_liked;
    }

    public Profile owner;


    protected Picture(Parcel in) {
        id = in.readInt();
        file_url = in.readString();
        likes_count = in.readInt();
        comments_count = in.readInt();
        is_liked = in.readByte() != 0;
        item_type = in.readString();
        owner = in.readParcelable(Profile.class.getClassLoader());
        // The in-flight byte written by writeToParcel is read and dropped so the stream stays
        // aligned. A restored copy therefore starts with likeRequestInFlight false.
        in.readByte();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(file_url);
        dest.writeInt(likes_count);
        dest.writeInt(comments_count);
        dest.writeByte((byte) (is_liked ? 1 : 0));
        dest.writeString(item_type);
        dest.writeParcelable(owner, flags);
        dest.writeByte((byte) (likeRequestInFlight ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    @Override
    public boolean isLiked() {
        return is_liked;
    }

    @Override
    public void setLiked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    @Override
    public int getLikeCnt() {
        return likes_count;
    }

    public void setLikeCnt(int count) {
        this.likes_count = count;
    }

    /**
     * No bounds are checked, so calling decLikeCnt at 0 yields -1; toggleLike does not touch
     * is_liked or likes_count itself.
     */
    @Override
    public void incLikeCnt() {
        likes_count++;
    }

    @Override
    public void decLikeCnt() {
        likes_count--;
    }

    /**
     * Set to true before a like request starts and cleared in doFinally on the main thread.
     * doFinally runs after completion, error or disposal, so the flag cannot stay stuck after a
     * finished request.
     */
    private boolean likeRequestInFlight;


    @Override
    public void toggleLike() {
        // Returns early while a request is pending, so rapid repeated taps send at most one
        // request at a time.
        if (likeRequestInFlight) {
            return;
        } else {
            likeRequestInFlight = true;
        }
        // The current liked state picks the call: a liked photo sends unlike, an unliked one sends
        // like.
        if (isLiked()) {
            ApiUtil.unLikeItem(getId(), ITEM_TYPE_PHOTO)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> likeRequestInFlight = false)
                    .subscribe(new BaseCompletableObserverImpl(PyroApp.instance()){
                        @Override
                        public void onComplete() {
                            // The broadcast fires only after the server confirms; failures go to
                            // the base error handler and send no broadcast.
                            ItemLikeUtil.broadcastItemUnLiked(Picture.this);
                        }

                        @Override
                        public void onHandleError(RetrofitException re, String errMsg) {
                            super.onHandleError(re, errMsg);
                        }
                    });
        } else {
            ApiUtil.likeItem(getId(), ITEM_TYPE_PHOTO)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> likeRequestInFlight = false)
                    .subscribe(new BaseCompletableObserverImpl(PyroApp.instance()){
                        @Override
                        public void onComplete() {
                            ItemLikeUtil.broadcastItemLiked(Picture.this);
                        }

                        @Override
                        public void onHandleError(RetrofitException re, String errMsg) {
                            super.onHandleError(re, errMsg);
                        }
                    });
        }
    }

    /**
     * Identity is by id alone: two Picture objects with id 7 count as the same even if their urls
     * or counts differ.
     */
    public boolean same(Object item) {
        return item instanceof Picture && ((Picture) item).getId() == getId();
    }

    @Override
    public String getItemType() {
        return item_type;
    }

    @Override
    public String getItemUrl() {
        return file_url;
    }

    /**
     * Rebuilds a Picture through the Parcel constructor, which expects the exact write order
     * above.
     */
    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel in) {
            return new Picture(in);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };
}
