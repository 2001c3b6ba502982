/*
 * Stand-in for Crashlytics Answers, which no registry serves: a search event.
 */
package com.crashlytics.android.answers;

public class SearchEvent extends AnswersEvent<SearchEvent> {

    public SearchEvent putQuery(String query) {
        return put("query", query);
    }

    @Override
    public String getEventName() {
        return "search";
    }
}
