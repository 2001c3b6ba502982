/*
 * Holds a list of notifications and a last_read_at time, and marks each message read or unread
 * against a given date.
 */
package cn.raltano.pyro.model;

import java.util.Date;
import java.util.List;

public class NotificationMsgs {

	public List<NotificationMsg> notifications;
	public Date last_read_at;

	/**
	 * The argument, not the field of the same name, decides each message's state. A null
	 * notifications list throws, and an empty one leaves nothing to do.
	 */
	public void setReadState(Date last_read_at) {
		for (NotificationMsg msg : notifications) {
			msg.setReadState(last_read_at);
		}
	}

}
