/*
 * Binds a comments section layout and exposes its views as fields: a ConstraintLayout root, a
 * header text, a leave-comment text, a pointer image and a RecyclerView. The four child views are
 * located by id through sViewsWithIds, with the root in slot 0. It accepts one variable, a click
 * handler, and stores it. The binding observes no fields and executeBindings only clears the dirty
 * bits, so a rebind updates no view.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

public class TopCommentsListBinding extends android.databinding.ViewDataBinding  {

        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // Maps each child view id to its slot in the bindings array; mapBindings puts the view
            // carrying that id into that slot.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(cn.raltano.pyro.R.id.tv_header_top_comments, 1);
            sViewsWithIds.put(cn.raltano.pyro.R.id.tv_leave_comment_btn, 2);
            sViewsWithIds.put(cn.raltano.pyro.R.id.iv_leave_comment_pointer, 3);
            sViewsWithIds.put(cn.raltano.pyro.R.id.rv_top_comments, 4);
        }
        // views
        public final android.widget.ImageView ivLeaveCommentPointer;
        private final android.support.constraint.ConstraintLayout mboundView0;
        public final android.support.v7.widget.RecyclerView rvTopComments;
        public final android.widget.TextView tvHeaderTopComments;
        public final android.widget.TextView tvLeaveCommentBtn;
        // variables
        private cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View mClickHandler;

        public TopCommentsListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
            // Zero observable fields, so nothing ever reaches onFieldChange with a match.
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
            this.ivLeaveCommentPointer = (android.widget.ImageView) bindings[3];
            this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
            // Only the root's tag is cleared; the children were found by id, not by tag.
            this.mboundView0.setTag(null);
            this.rvTopComments = (android.support.v7.widget.RecyclerView) bindings[4];
            this.tvHeaderTopComments = (android.widget.TextView) bindings[1];
            this.tvLeaveCommentBtn = (android.widget.TextView) bindings[2];
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Bit 1 is the only flag set here; any non-zero value keeps hasPendingBindings
                    // true until the next pass clears it.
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
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
            // Only clickHandler is accepted; any other id returns false and changes nothing.
            if (cn.raltano.pyro.BR.clickHandler == variableId) {
                setClickHandler((cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        public void setClickHandler(cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View ClickHandler) {
            // Stores the handler only; it sets no dirty bit and requests no rebind.
            this.mClickHandler = ClickHandler;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {

            // Clearing the flags under the lock is the whole pass, which ends hasPendingBindings.
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private long mDirtyFlags = 0xffffffffffffffffL;

       /**
        * @param bindingComponent    The bindings for the different Data Binding Library binding
        *                            adapters that might need to be triggered as a result of this
        *                            binding call.
        * @param view The view hierarchy that is being bound.  This will be the
        *            root of the layout that created the binding.
        *
        * @return An instantiated and bound binding class that matches the given View.
        *
        * @throws RuntimeException If the {@code view} tag does not match the expected layout tag.
        */
        public static TopCommentsListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {

            // Checked before the constructor casts the slots; a null tag also fails, because
            // equals is called on the literal.
            if (!"layout/layout_show_details_top_comments_0".equals(view.getTag())) {
                throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new TopCommentsListBinding(bindingComponent, view);
        }
}
