/*
 * Holder for a feed list plus unread message and notification flags.
 */
package cn.raltano.pyro.model;

import java.util.ArrayList;

public class FeedResponse {
    public ArrayList<Feed> feed;
    public boolean has_unread_messages;
    public boolean has_unread_notifications;
}
