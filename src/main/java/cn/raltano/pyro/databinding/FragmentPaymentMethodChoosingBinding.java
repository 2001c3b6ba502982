/*
 * Binds a payment-choice screen: three payment radio buttons and a buy button all send their
 * clicks to one callback, which passes each click on to the matching method of a PurchaseClick
 * clicker. The clicker comes in through setVariable with id 15 or through setClicker, and each
 * click reads it at that moment. If no clicker is set, the click is dropped. The click listeners
 * are created once in the constructor and attached during the binding pass that follows a full
 * invalidation. That invalidation is triggered by invalidateAll, which the constructor calls.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.raltano.pyro.R;

public class FragmentPaymentMethodChoosingBinding extends ViewDataBinding implements OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 0 to 4 are the tagged views that get listeners; slots 5 to 7
        // are found by id through sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enter_card, 5);
        sViewsWithIds.put(R.id.card_input_widget, 6);
        sViewsWithIds.put(R.id.terms, 7);
    }
    // views
    @NonNull
    public final android.widget.RadioButton alipayButton;
    @NonNull
    public final android.widget.Button buy;
    @NonNull
    public final com.stripe.android.view.CardInputWidget cardInputWidget;
    @NonNull
    public final android.widget.RadioButton creditCardButton;
    @NonNull
    public final android.widget.TextView enterCard;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView terms;
    @NonNull
    public final android.widget.RadioButton wechatButton;
    // variables
    private cn.raltano.pyro.ui.screen.subscription.PaymentMethodChoosingFragment.PurchaseClick mClicker;
    // listeners
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;

    public FragmentPaymentMethodChoosingBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.alipayButton = (android.widget.RadioButton) bindings[2];
        this.alipayButton.setTag(null);
        this.buy = (android.widget.Button) bindings[4];
        this.buy.setTag(null);
        this.cardInputWidget = (com.stripe.android.view.CardInputWidget) bindings[6];
        this.creditCardButton = (android.widget.RadioButton) bindings[3];
        this.creditCardButton.setTag(null);
        this.enterCard = (android.widget.TextView) bindings[5];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.terms = (android.widget.TextView) bindings[7];
        this.wechatButton = (android.widget.RadioButton) bindings[1];
        this.wechatButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new OnClickListener(this, 3);
        mCallback78 = new OnClickListener(this, 4);
        mCallback76 = new OnClickListener(this, 2);
        mCallback75 = new OnClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L is flag 1, the flag that makes executeBindings attach the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the one variable id this binding accepts, the same id setClicker passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (15 == variableId) {
            setClicker((cn.raltano.pyro.ui.screen.subscription.PaymentMethodChoosingFragment.PurchaseClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClicker(@Nullable cn.raltano.pyro.ui.screen.subscription.PaymentMethodChoosingFragment.PurchaseClick Clicker) {
        // The listeners read mClicker when a click happens, so a new clicker takes effect without
        // attaching the listeners again.
        this.mClicker = Clicker;
        synchronized(this) {
            // Flag 0 records the clicker change and requests a rebind. On its own it triggers no
            // view work, since executeBindings acts only on flag 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.raltano.pyro.ui.screen.subscription.PaymentMethodChoosingFragment.PurchaseClick clicker = mClicker;
        // Listeners are attached only on a full rebind. After setClicker alone the flags are 0x1,
        // and 0x1 & 0x2 is 0, so nothing is set. After construction the flags are 0x2, so all four
        // buttons get their listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.alipayButton.setOnClickListener(mCallback76);
            this.buy.setOnClickListener(mCallback78);
            this.creditCardButton.setOnClickListener(mCallback77);
            this.wechatButton.setOnClickListener(mCallback75);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mClicker at click time rather than at bind time. When it is null the switch is
        // skipped and the click has no effect.
        cn.raltano.pyro.ui.screen.subscription.PaymentMethodChoosingFragment.PurchaseClick clicker = mClicker;
        // clicker != null
        boolean clickerJavaLangObjectNull = false;



        clickerJavaLangObjectNull = (clicker) != (null);
        if (clickerJavaLangObjectNull) {
            // sourceId is the id given to each OnClickListener in the constructor. An id outside 1
            // to 4 matches no case and does nothing.
            switch(sourceId) {
                case 1: {
                    clicker.weChatClick(callbackArg_0);
                    break;
                }
                case 2: {
                    clicker.alipayClick(callbackArg_0);
                    break;
                }
                case 3: {
                    clicker.creditCardClick(callbackArg_0);
                    break;
                }
                case 4: {
                    clicker.buyClick(callbackArg_0);
                    break;
                }
            }
        }
    }

    public static FragmentPaymentMethodChoosingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted. Any other tag throws before a
        // binding is built.
        if (!"layout/fragment_payment_method_choosing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPaymentMethodChoosingBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clicker
        flag 1 (0x2L): null
    flag mapping end*/
}
