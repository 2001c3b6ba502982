/*
 * Like state for an identifiable item: read, set and toggle the flag, and read, raise or lower the
 * like count.
 */
package cn.raltano.pyro.ui.adapter.data;

public interface ILikeable extends IIdentifiable {
    boolean isLiked();

    void setLiked(boolean isLiked);

    void toggleLike();

    int getLikeCnt();

    void incLikeCnt();

    void decLikeCnt();
}
