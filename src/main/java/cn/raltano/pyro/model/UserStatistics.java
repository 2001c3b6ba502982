/*
 * Statistics for one account: its type, VIP and pro flags with their dates, counts of playlists,
 * ratings, likes, comments, downloads, followees, uploaded and played tracks, two links and a
 * phone number.
 */
package cn.raltano.pyro.model;

import java.util.Date;

public class UserStatistics {
    public String user_account_type;
    public boolean user_vip;
    public boolean user_pro;
    public Date user_trial_end_date;
    public int user_playlists;
    public Date user_pro_start_date;
    public String user_profile_link;
    public int user_ratings;
    public int user_likes;
    public int user_comments;
    public int user_downloads;
    public int user_followees_count;
    public int user_tracks_uploaded;
    public int user_tracks_played;
    public String user_admin_link;
    public String phone;
}
