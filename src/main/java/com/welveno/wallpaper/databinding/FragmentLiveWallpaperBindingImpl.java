/*
 * Connects the live-wallpaper layout, rooted at a LinearLayout, to the six view fields of its
 * parent binding. mapBindings fills an eight-slot array, and the private constructor casts the
 * slots into the parent fields while keeping the root and an inner FrameLayout as private fields.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty-flag word. executeBindings
 * only clears that word, because the binding keeps no variables.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.zzxx.wallpaperelf.R;

public class FragmentLiveWallpaperBindingImpl extends FragmentLiveWallpaperBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1 has no entry in sViewsWithIds, so mapBindings finds this FrameLayout through its
     * binding tag rather than an id; the constructor then clears that tag.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout contentFrame;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_video_null_data, 2);
        sViewsWithIds.put(R.id.rcv_recommend, 3);
        sViewsWithIds.put(R.id.view_ad, 4);
        sViewsWithIds.put(R.id.rcv_type, 5);
        sViewsWithIds.put(R.id.fragment_video_smart, 6);
        sViewsWithIds.put(R.id.rcv_list, 7);
    }

    public FragmentLiveWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has eight slots: 0 for the root, 1 for the inner frame, and 2 to 7 for the ids
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLiveWallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
