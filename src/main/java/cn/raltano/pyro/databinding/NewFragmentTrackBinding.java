/*
 * Connects the track dialog's layout to a TrackDialogFragment.Clicker. Eleven clickable layouts
 * each get their own OnClickListener, and each listener forwards to a different Clicker method,
 * such as downloadTrack, share or openArtist. The constructor pulls every view from the array
 * mapBindings returns and ends with invalidateAll, so the first binding pass attaches the
 * listeners. setClicker and invalidateAll record work in mDirtyFlags under the object's lock, and
 * executeBindings consumes those bits; only the listener bit 0x2 leads to any view change. Each
 * click reads mClicker at that moment, so replacing or clearing the handler takes effect without
 * rebinding.
 */
package cn.raltano.pyro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.trackdialog.TrackDialogFragment;

/**
 * Acts as the Listener for all eleven click callbacks, each built with its own numeric id so that
 * one method can route them.
 */
public class NewFragmentTrackBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the six icon views are found through this id table (slots 12 to 17). Slots 0 to 11
        // hold the root and the clickable layouts, which the constructor reads directly and then
        // untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frg_download_track_icon, 12);
        sViewsWithIds.put(R.id.frg_cancel_download, 13);
        sViewsWithIds.put(R.id.frg_delete_track_icon, 14);
        sViewsWithIds.put(R.id.frg_share_add_pl_icon_iv, 15);
        sViewsWithIds.put(R.id.frg_share_open_track_icon_iv, 16);
        sViewsWithIds.put(R.id.frg_share_open_comments_icon_iv, 17);
    }

    // views
    @NonNull
    public final android.widget.ImageView frgCancelDownload;
    @NonNull
    public final android.widget.RelativeLayout frgCancelDownloading;
    @NonNull
    public final android.widget.RelativeLayout frgDeleteTrack;
    @NonNull
    public final android.widget.ImageView frgDeleteTrackIcon;
    @NonNull
    public final android.widget.RelativeLayout frgDownloadTrack;
    @NonNull
    public final android.widget.ImageView frgDownloadTrackIcon;
    @NonNull
    public final android.widget.LinearLayout frgGoToArtistBackLl;
    @NonNull
    public final android.widget.LinearLayout frgGoToLabelBackLl;
    @NonNull
    public final android.widget.LinearLayout frgGoToPlaylistBackLl;
    @NonNull
    public final android.widget.LinearLayout frgShareAddNextBackRl;
    @NonNull
    public final android.widget.RelativeLayout frgShareAddPlBackRl;
    @NonNull
    public final android.widget.ImageView frgShareAddPlIconIv;
    @NonNull
    public final android.widget.LinearLayout frgShareAddShareBackLl;
    @NonNull
    public final android.widget.RelativeLayout frgShareOpenCommentsBackRl;
    @NonNull
    public final android.widget.ImageView frgShareOpenCommentsIconIv;
    @NonNull
    public final android.widget.RelativeLayout frgShareOpenTrackBackRl;
    @NonNull
    public final android.widget.ImageView frgShareOpenTrackIconIv;
    // variables
    private TrackDialogFragment.Clicker mClicker;
    /**
     * The root layout is kept private, and its tag is reset like those of the clickable layouts.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The field suffixes run from 19 to 29 and map to callback ids 1 to 11 (suffix minus 18), the
     * number that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings fills an 18-slot array, one more than the highest slot used (17,
     * frgShareOpenCommentsIconIv). Each field casts its slot to the declared view type, so a view
     * whose type differs in the layout fails here with ClassCastException. The 0 passed to the
     * super constructor means no observed fields, which matches onFieldChange returning false.
     */
    public NewFragmentTrackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings;
        bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.frgCancelDownload = (android.widget.ImageView) bindings[13];
        this.frgCancelDownloading = (android.widget.RelativeLayout) bindings[2];
        // Each clickable layout and the root have their tags reset after lookup. The icon views,
        // found through the id table, keep their tags.
        this.frgCancelDownloading.setTag(null);
        this.frgDeleteTrack = (android.widget.RelativeLayout) bindings[3];
        this.frgDeleteTrack.setTag(null);
        this.frgDeleteTrackIcon = (android.widget.ImageView) bindings[14];
        this.frgDownloadTrack = (android.widget.RelativeLayout) bindings[1];
        this.frgDownloadTrack.setTag(null);
        this.frgDownloadTrackIcon = (android.widget.ImageView) bindings[12];
        this.frgGoToArtistBackLl = (android.widget.LinearLayout) bindings[9];
        this.frgGoToArtistBackLl.setTag(null);
        this.frgGoToLabelBackLl = (android.widget.LinearLayout) bindings[10];
        this.frgGoToLabelBackLl.setTag(null);
        this.frgGoToPlaylistBackLl = (android.widget.LinearLayout) bindings[11];
        this.frgGoToPlaylistBackLl.setTag(null);
        this.frgShareAddNextBackRl = (android.widget.LinearLayout) bindings[7];
        this.frgShareAddNextBackRl.setTag(null);
        this.frgShareAddPlBackRl = (android.widget.RelativeLayout) bindings[4];
        this.frgShareAddPlBackRl.setTag(null);
        this.frgShareAddPlIconIv = (android.widget.ImageView) bindings[15];
        this.frgShareAddShareBackLl = (android.widget.LinearLayout) bindings[8];
        this.frgShareAddShareBackLl.setTag(null);
        this.frgShareOpenCommentsBackRl = (android.widget.RelativeLayout) bindings[6];
        this.frgShareOpenCommentsBackRl.setTag(null);
        this.frgShareOpenCommentsIconIv = (android.widget.ImageView) bindings[17];
        this.frgShareOpenTrackBackRl = (android.widget.RelativeLayout) bindings[5];
        this.frgShareOpenTrackBackRl.setTag(null);
        this.frgShareOpenTrackIconIv = (android.widget.ImageView) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Id 1 is the download path: executeBindings attaches this listener to frgDownloadTrack,
        // and a click on it reaches case 1, which calls downloadTrack.
        mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 11);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Sets only the listener bit and schedules a pass, so all eleven listeners are attached
        // even if setClicker is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Dropping a pending 0x1 bit loses nothing, because
                // executeBindings never tests that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, since the field starts at -1. It returns false only
            // after executeBindings has cleared every bit and nothing new has been set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than clicker. A value of the wrong type for clicker throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((TrackDialogFragment.Clicker) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x1, tells property observers that BR.clicker changed, and
     * schedules a pass. Null is accepted, and clicks then reach no method. Example: a fresh
     * binding has flags 0x2, and setClicker makes them 0x3. The pass snapshots 0x3, and since 0x3
     * & 0x2 is nonzero, all eleven listeners are attached.
     */
    public void setClicker(@Nullable TrackDialogFragment.Clicker Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step. A setter that runs during this
        // pass sets bits on the fresh zero, and those bits are handled next time.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clicker
        TrackDialogFragment.Clicker clicker = mClicker;
        // With only the clicker bit set (flags 0x1), 0x1 & 0x2 is 0, so the existing listeners
        // stay as they are. Wiring happens only after invalidateAll has set bit 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.frgCancelDownloading.setOnClickListener(mCallback20);
            this.frgDeleteTrack.setOnClickListener(mCallback21);
            this.frgDownloadTrack.setOnClickListener(mCallback19);
            this.frgGoToArtistBackLl.setOnClickListener(mCallback27);
            this.frgGoToLabelBackLl.setOnClickListener(mCallback28);
            this.frgGoToPlaylistBackLl.setOnClickListener(mCallback29);
            this.frgShareAddNextBackRl.setOnClickListener(mCallback25);
            this.frgShareAddPlBackRl.setOnClickListener(mCallback22);
            this.frgShareAddShareBackLl.setOnClickListener(mCallback26);
            this.frgShareOpenCommentsBackRl.setOnClickListener(mCallback24);
            this.frgShareOpenTrackBackRl.setOnClickListener(mCallback23);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clicker
        TrackDialogFragment.Clicker clicker = mClicker;
        // clicker != null
        boolean clickerJavaLangObjectNull = false;



        // mClicker is read once per click, so the null check and the call see the same handler. A
        // null handler turns every case into a no-op.
        clickerJavaLangObjectNull = (clicker) != (null);
        // sourceId is the id given when the listener was built. For example, frgShareAddPlBackRl
        // holds mCallback22, which has id 4, so its click lands in case 4 and calls addToPlaylist.
        // Ids outside 1 to 11 match no case and do nothing.
        switch(sourceId) {
            case 9: {
                // callback9
                // clicker != null
                // callback callback9
                // clicker.openArtist(callbackArg_0)
                if (clickerJavaLangObjectNull) {
                    clicker.openArtist(callbackArg_0);
                }
                break;
            }
            case 2: {
                // callback2
                // clicker != null
                // callback callback2
                // clicker.cancelDownloadingTrack(callbackArg_0)
                if (clickerJavaLangObjectNull) {
                    clicker.cancelDownloadingTrack(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mCallback23, which executeBindings puts on frgShareOpenTrackBackRl.
            case 5: {
                // callback5
                // clicker != null
                // callback callback5
                // clicker.openTrack(callbackArg_0)
                if (clickerJavaLangObjectNull) {
                    clicker.openTrack(callbackArg_0);
                }
                break;
            }
            case 6: {
                // callback6
                // clicker != null
                // callback callback6
                // clicker.openComment(callbackArg_0)
                if (clickerJavaLangObjectNull) {
                    clicker.openComment(callbackArg_0);
                }
                break;
            }
            case 11: {
                // callback11
                // clicker != null
                // callback callback11
                // clicker.openPlaylist(callbackArg_0)
                if (clickerJavaLangObjectNull) {
                    clicker.openPlaylist(callbackArg_0);
                }
                break;
            }
            case 1: {
                // callback1
                // clicker != null
                // callback callback1
                // clicker.downloadTrack(callbackArg_0)
                if (clickerJavaLangObjectNull) {
                    clicker.downloadTrack(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from mCallback28, the listener on frgGoToLabelBackLl.
            case 10: {
                // callback10
                // clicker != null
                // callback callback10
                // clicker.openLabel(callbackArg_0)
                if (clickerJavaLangObjectNull) {
                    clicker.openLabel(callbackArg_0);
                }
                break;
            }
            case 3: {
                // callback3
                // clicker != null
                // callback callback3
                // clicker.deleteTrack(callbackArg_0)
                if (clickerJavaLangObjectNull) {
                    clicker.deleteTrack(callbackArg_0);
                }
                break;
            }
            case 4: {
                // callback4
                // clicker != null
                // callback callback4
                // clicker.addToPlaylist(callbackArg_0)
                if (clickerJavaLangObjectNull) {
                    clicker.addToPlaylist(callbackArg_0);
                }
                break;
            }
            case 7: {
                // callback7
                // clicker != null
                // callback callback7
                // clicker.addNext(callbackArg_0)
                if (clickerJavaLangObjectNull) {
                    clicker.addNext(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mCallback26, which executeBindings puts on frgShareAddShareBackLl.
            case 8: {
                // callback8
                // clicker != null
                // callback callback8
                // clicker.share(callbackArg_0)
                if (clickerJavaLangObjectNull) {
                    clicker.share(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static NewFragmentTrackBinding bind(@NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal the layout marker string exactly. A null or different tag throws a
        // RuntimeException that names the tag, before any view lookup happens.
        if (!"layout/new_fragment_track_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewFragmentTrackBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clicker
        flag 1 (0x2L): null
    flag mapping end*/
}
