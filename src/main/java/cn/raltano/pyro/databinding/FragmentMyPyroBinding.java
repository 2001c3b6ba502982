/*
 * Routes taps on seven row layouts to seven methods of one MyPyroFragment.MyPyroClick object. The
 * constructor maps fifteen views and creates seven listeners, each carrying a source id from 1 to
 * 7. invalidateAll then sets bit 0x2, so the first executeBindings attaches all seven listeners.
 * On a tap, _internalCallbackOnClick switches on the source id and calls the matching method on
 * the clicker current at that moment. mDirtyFlags, guarded by synchronized(this), ties setClicker,
 * hasPendingBindings and executeBindings together.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.raltano.pyro.ui.screen.mypyro.MyPyroFragment;

public class FragmentMyPyroBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These seven views fill slots 8 to 14 from their resource ids: app bar, collapsing
        // toolbar, toolbar, two indicator views, tabs and pager. Slots 0 to 7 are the root and the
        // seven tappable rows.
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_mypyro_appbar_abl, 8);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_mypyro_collapse_ctl, 9);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_mypyro_toolbar_tb, 10);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_mypyro_notific_indicat_v, 11);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_mypyro_msg_indic_v, 12);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_mypyro_tabs_tl, 13);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_mypyro_pager_vp, 14);
    }

    // views
    public final AppBarLayout frgMypyroAppbarAbl;
    public final CollapsingToolbarLayout frgMypyroCollapseCtl;
    public final CoordinatorLayout frgMypyroCoordCl;
    public final LinearLayout frgMypyroDownloadsBackLl;
    public final LinearLayout frgMypyroLikesBackLl;
    public final LinearLayout frgMypyroMsgBackLl;
    public final View frgMypyroMsgIndicV;
    public final LinearLayout frgMypyroMusicBackLl;
    public final LinearLayout frgMypyroNotificBackLl;
    public final View frgMypyroNotificIndicatV;
    public final ViewPager frgMypyroPagerVp;
    public final LinearLayout frgMypyroPlaylistBackLl;
    public final LinearLayout frgMypyroResentBackLl;
    public final TabLayout frgMypyroTabsTl;
    public final Toolbar frgMypyroToolbarTb;
    // variables
    private MyPyroFragment.MyPyroClick mClicker;
    // listeners
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback61;

    // runtime flags
    private long mDirtyFlags = -1;

    public FragmentMyPyroBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // 15 slots, because the highest index read below is 14; a smaller count would make
        // bindings[14] throw ArrayIndexOutOfBoundsException.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.frgMypyroAppbarAbl = (AppBarLayout) bindings[8];
        this.frgMypyroCollapseCtl = (CollapsingToolbarLayout) bindings[9];
        this.frgMypyroCoordCl = (CoordinatorLayout) bindings[0];
        // Slots 0 to 7 have their tags cleared after lookup; slots 8 to 14 keep theirs.
        this.frgMypyroCoordCl.setTag(null);
        this.frgMypyroDownloadsBackLl = (LinearLayout) bindings[7];
        this.frgMypyroDownloadsBackLl.setTag(null);
        this.frgMypyroLikesBackLl = (LinearLayout) bindings[5];
        this.frgMypyroLikesBackLl.setTag(null);
        this.frgMypyroMsgBackLl = (LinearLayout) bindings[2];
        this.frgMypyroMsgBackLl.setTag(null);
        // The two indicator views are typed as plain View and get no listener in this class.
        this.frgMypyroMsgIndicV = (View) bindings[12];
        this.frgMypyroMusicBackLl = (LinearLayout) bindings[4];
        this.frgMypyroMusicBackLl.setTag(null);
        this.frgMypyroNotificBackLl = (LinearLayout) bindings[1];
        this.frgMypyroNotificBackLl.setTag(null);
        this.frgMypyroNotificIndicatV = (View) bindings[11];
        this.frgMypyroPagerVp = (ViewPager) bindings[14];
        this.frgMypyroPlaylistBackLl = (LinearLayout) bindings[3];
        this.frgMypyroPlaylistBackLl.setTag(null);
        this.frgMypyroResentBackLl = (LinearLayout) bindings[6];
        this.frgMypyroResentBackLl.setTag(null);
        this.frgMypyroTabsTl = (TabLayout) bindings[13];
        this.frgMypyroToolbarTb = (Toolbar) bindings[10];
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 3);
        // Each listener's id equals its row's slot in bindings: 1 notific, 2 msg, 3 playlist, 4
        // music, 5 likes, 6 resent, 7 downloads. The switch in _internalCallbackOnClick depends on
        // this pairing, so changing an id here means changing its case there too.
        mCallback62 = new OnClickListener(this, 6);
        mCallback63 = new OnClickListener(this, 7);
        mCallback57 = new OnClickListener(this, 1);
        mCallback60 = new OnClickListener(this, 4);
        mCallback58 = new OnClickListener(this, 2);
        mCallback61 = new OnClickListener(this, 5);
        // Replaces the starting -1 with 0x2, the only bit executeBindings acts on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The overwrite drops a pending 0x1, which executeBindings never reads.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means pending work, including a 0x1 left by setClicker.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // clicker is the only variable accepted; any other id returns false.
        if (cn.raltano.pyro.BR.clicker == variableId) {
            // Only the clicker id is handled. A value that is not a MyPyroFragment.MyPyroClick
            // throws ClassCastException at this cast.
            setClicker((MyPyroFragment.MyPyroClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClicker(MyPyroFragment.MyPyroClick Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            // Bit 0x1 leads to a rebind but no listener change. Taps pick up the new clicker
            // because every case reads mClicker when it runs, so null makes all seven rows do
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a concurrent setter's bit survives to the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyPyroFragment.MyPyroClick clicker = mClicker;

        // All seven listeners are attached together on the pass that carries 0x2 from
        // invalidateAll. A pass caused only by setClicker (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // The pairings are: frgMypyroDownloadsBackLl gets id 7, LikesBackLl 5, MsgBackLl 2,
            // MusicBackLl 4, NotificBackLl 1, PlaylistBackLl 3, and ResentBackLl 6.
            this.frgMypyroDownloadsBackLl.setOnClickListener(mCallback63);
            this.frgMypyroLikesBackLl.setOnClickListener(mCallback61);
            this.frgMypyroMsgBackLl.setOnClickListener(mCallback58);
            this.frgMypyroMusicBackLl.setOnClickListener(mCallback60);
            this.frgMypyroNotificBackLl.setOnClickListener(mCallback57);
            this.frgMypyroPlaylistBackLl.setOnClickListener(mCallback59);
            this.frgMypyroResentBackLl.setOnClickListener(mCallback62);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Example: a tap on frgMypyroPlaylistBackLl arrives with sourceId 3 from mCallback59 and
        // runs playlistClick. A tap on frgMypyroResentBackLl sends 6 and runs recentClick.
        switch (sourceId) {
            case 3:
                {
                    // localize variables for thread safety
                    MyPyroFragment.MyPyroClick clicker = mClicker;
                    // clicker != null
                    boolean clickerJavaLangObjectNull = false;



                    // Each case reads mClicker for itself, so a null clicker skips only the call
                    // in that case.
                    clickerJavaLangObjectNull = (clicker) != (null);
                    if (clickerJavaLangObjectNull) {
                        clicker.playlistClick(callbackArg_0);
                    }
                    break;
                }
            // Source 6 comes from frgMypyroResentBackLl through mCallback62.
            case 6:
                {
                    // localize variables for thread safety
                    MyPyroFragment.MyPyroClick clicker = mClicker;
                    // clicker != null
                    boolean clickerJavaLangObjectNull = false;



                    clickerJavaLangObjectNull = (clicker) != (null);
                    if (clickerJavaLangObjectNull) {
                        clicker.recentClick(callbackArg_0);
                    }
                    break;
                }
            // Source 7 comes from frgMypyroDownloadsBackLl through mCallback63.
            case 7:
                {
                    // localize variables for thread safety
                    MyPyroFragment.MyPyroClick clicker = mClicker;
                    // clicker != null
                    boolean clickerJavaLangObjectNull = false;



                    clickerJavaLangObjectNull = (clicker) != (null);
                    if (clickerJavaLangObjectNull) {
                        clicker.downloadsClick(callbackArg_0);
                    }
                    break;
                }
            // Source 1 comes from frgMypyroNotificBackLl through mCallback57.
            case 1:
                {
                    // localize variables for thread safety
                    MyPyroFragment.MyPyroClick clicker = mClicker;
                    // clicker != null
                    boolean clickerJavaLangObjectNull = false;



                    clickerJavaLangObjectNull = (clicker) != (null);
                    if (clickerJavaLangObjectNull) {
                        clicker.notifClick(callbackArg_0);
                    }
                    break;
                }
            // Source 4 comes from frgMypyroMusicBackLl through mCallback60.
            case 4:
                {
                    // localize variables for thread safety
                    MyPyroFragment.MyPyroClick clicker = mClicker;
                    // clicker != null
                    boolean clickerJavaLangObjectNull = false;



                    clickerJavaLangObjectNull = (clicker) != (null);
                    if (clickerJavaLangObjectNull) {
                        clicker.musicClick(callbackArg_0);
                    }
                    break;
                }
            // Source 2 comes from frgMypyroMsgBackLl through mCallback58.
            case 2:
                {
                    // localize variables for thread safety
                    MyPyroFragment.MyPyroClick clicker = mClicker;
                    // clicker != null
                    boolean clickerJavaLangObjectNull = false;



                    clickerJavaLangObjectNull = (clicker) != (null);
                    if (clickerJavaLangObjectNull) {
                        clicker.msgsClick(callbackArg_0);
                    }
                    break;
                }
            // Source 5 comes from frgMypyroLikesBackLl through mCallback61.
            case 5:
                {
                    // localize variables for thread safety
                    MyPyroFragment.MyPyroClick clicker = mClicker;
                    // clicker != null
                    boolean clickerJavaLangObjectNull = false;



                    clickerJavaLangObjectNull = (clicker) != (null);
                    if (clickerJavaLangObjectNull) {
                        clicker.likesClick(callbackArg_0);
                    }
                    break;
                }
            // Ids outside 1 to 7 do nothing; no listener created in the constructor sends one.
            default:
                break;
        }
    }

    public static FragmentMyPyroBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is checked before the constructor runs. A missing tag also throws, with "view
        // tag isn't correct on view:null".
        if (!"layout/fragment_my_pyro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyPyroBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clicker
        flag 1 (0x2L): null
    flag mapping end*/
}
