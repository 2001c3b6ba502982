package android.databinding.generated.callback;

/**
 * Generated per app by the data-binding compiler: a TextViewBindingAdapter.AfterTextChanged that
 * hands the edited text back to its binding with the source id the binding gave it.
 */
public final class AfterTextChanged implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    final Listener mListener;
    final int mSourceId;

    public AfterTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(android.text.Editable callbackArg_0) {
        mListener._internalCallbackAfterTextChanged(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0);
    }
}
