/*
 * Stand-in for Crashlytics Answers, which no registry serves: a share event.
 */
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent<ShareEvent> {

    public ShareEvent putMethod(String method) {
        return put("method", method);
    }

    public ShareEvent putContentName(String contentName) {
        return put("contentName", contentName);
    }

    public ShareEvent putContentType(String contentType) {
        return put("contentType", contentType);
    }

    public ShareEvent putContentId(String contentId) {
        return put("contentId", contentId);
    }

    @Override
    public String getEventName() {
        return "share";
    }
}
