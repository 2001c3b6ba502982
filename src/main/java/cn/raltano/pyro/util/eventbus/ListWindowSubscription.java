package cn.raltano.pyro.util.eventbus;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps a list's adapter on the default EventBus while the list is attached to a window, and
 * takes it off once the list leaves: a screen that drops its list without clearing the adapter
 * leaves no subscriber behind. The adapter calls attach and detach from onAttachedToRecyclerView
 * and onDetachedFromRecyclerView.
 */
public class ListWindowSubscription implements View.OnAttachStateChangeListener {

    private final Object subscriber;

    public ListWindowSubscription(Object subscriber) {
        this.subscriber = subscriber;
    }

    public void attach(RecyclerView list) {
        list.addOnAttachStateChangeListener(this);
        setSubscribed(true);
    }

    public void detach(RecyclerView list) {
        list.removeOnAttachStateChangeListener(this);
        setSubscribed(false);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        setSubscribed(true);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        setSubscribed(false);
    }

    /** Duplicate registration throws in EventBus, so each way is taken only when needed. */
    private void setSubscribed(boolean subscribed) {
        EventBus bus = EventBus.getDefault();
        if (subscribed && !bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        } else if (!subscribed && bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }
}
