/*
 * Stand-in for Crashlytics Answers, which no registry serves: a sign-up event.
 */
package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent<SignUpEvent> {

    public SignUpEvent putMethod(String method) {
        return put("method", method);
    }

    public SignUpEvent putSuccess(boolean success) {
        return put("success", success);
    }

    @Override
    public String getEventName() {
        return "signUp";
    }
}
