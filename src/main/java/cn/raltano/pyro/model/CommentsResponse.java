/*
 * Gson response built from the JSON keys comments, most_liked and total_comments_count. Both lists
 * use the Comment type from the commentsnew items package, not the Comment model in this package.
 */
package cn.raltano.pyro.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsResponse {

    @SerializedName("comments")
    private List<cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment> comments;

    @SerializedName("most_liked")
    private List<cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment> mostLikedComments;

    @SerializedName("total_comments_count")
    private int totalCommentsCount;


    public List<cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment> getComments() {
        return comments;
    }

    public List<cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment> getMostLikedComments() {
        return mostLikedComments;
    }

    public int getTotalCommentsCount() {
        return totalCommentsCount;
    }
}
