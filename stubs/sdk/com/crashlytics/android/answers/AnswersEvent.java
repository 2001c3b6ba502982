/*
 * Stand-in for Crashlytics Answers, which no registry serves: an event with its attributes (in the
 * order they were put).
 */
package com.crashlytics.android.answers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent<T>> {

    private final Map<String, Object> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }

    public T putCustomAttribute(String key, String value) {
        return put(key, value);
    }

    public Map<String, Object> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    /** The name Answers logs the event under. */
    public abstract String getEventName();

    @Override
    public String toString() {
        return getEventName() + attributes;
    }
}
