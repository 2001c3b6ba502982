/*
 * Two flags that tell whether unread messages and unread notifications exist.
 */
package cn.raltano.pyro.model;

public class UnreadResponse {
    public boolean has_unread_messages;
    public boolean has_unread_notifications;
}
