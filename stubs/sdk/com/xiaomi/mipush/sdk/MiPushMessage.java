/*
 * Stand-in for the Xiaomi MiPush SDK, which no registry serves: one pushed message. passThrough 1
 * marks a message handed straight to the app, 0 one shown as a notification.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Holds no extra key-value map, notified flag or message type, unlike the MiPush SDK's
 * MiPushMessage, which also offers getExtra, isNotified and getMessageType.
 */
public class MiPushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String messageId;
    private String content;
    private String title;
    private String description;
    private String topic;
    private String alias;
    private String userAccount;
    private int notifyId;
    private int passThrough;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},passThrough={" + passThrough + "},alias={" + alias
                + "},topic={" + topic + "},userAccount={" + userAccount + "},content={" + content
                + "},description={" + description + "},title={" + title + "},notifyId={" + notifyId + "}";
    }
}
