/*
 * Holds feed entries plus flags for unread messages and unread notifications.
 */
package cn.raltano.pyro.model;

import java.util.ArrayList;

public class MyPyro {

	public ArrayList<Feed> feed;

	public boolean has_unread_messages;

	public boolean has_unread_notifications;

}
