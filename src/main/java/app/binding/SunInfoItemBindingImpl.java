/*
 * Binds a SunTimeViewModel to one row: sunrise text goes to primaryTextView, sunset text to
 * secondaryTextView, and a Boolean shows or removes the whole row. The three LiveData own slots
 * and dirty bits as 0 → 0x1, 1 → 0x2 and 2 → 0x4; setInfo adds 0x8 and invalidateAll sets 0x10.
 * onFieldChange converts an emission into its bit, requestRebind schedules executeBindings, and
 * that pass re-reads and applies only the values whose masks match. All flag access is
 * synchronized on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.clock.SunTimeViewModel;

import com.belridex.bedsideclock.R;
import com.google.android.material.textview.MaterialTextView;

public class SunInfoItemBindingImpl extends SunInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is placed by id, at slot 3. Slots 1 and 2, cast to the text views, are
        // filled by mapBindings without an entry here.
        sViewsWithIds.put(R.id.sunIcon, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public SunInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SunInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots, numbered as in onFieldChange. Array slot 0 is the
        // ConstraintLayout root, whose visibility is the bound value.
        super(bindingComponent, root, 3
            , (ImageView) bindings[3]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks (0x19, 0x1a and 0x1c), so one full invalidate
                // re-registers and re-applies everything.
                mDirtyFlags = 0x10L;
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
        // Id 1 is the only accepted variable; any other id returns false and leaves info
        // unchanged.
        if (1 == variableId) {
            setInfo((SunTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable SunTimeViewModel Info) {
        this.info = Info;
        synchronized(this) {
            // Through 0x8, any new model, including null, marks all three values dirty. With null,
            // both texts become null and the row becomes GONE.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPrimaryTextChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onSecondaryTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onPrimaryTextChanged(MutableLiveData<String> data, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets the bit and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryTextChanged(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SunTimeViewModel info = this.info;
        String primaryText = null;
        String secondaryText = null;
        int visibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // Example: sunrise emits and bit 0x1 is set. Since 0x1 & 0x19 is nonzero, only
                // primaryTextView is updated, and the visibility and sunset reads are skipped.
                LiveData<String> data = info != null ? info.getSunrise() : null;
                // Re-registering on each pass moves the slot-0 observer to the current model's
                // LiveData.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    primaryText = data.getValue();
                }
            }
            long visibilityFlags = dirtyFlags & 0x1aL;
            if (visibilityFlags != 0) {
                LiveData<Boolean> data = info != null ? info.getSunTimesVisible() : null;
                updateLiveDataRegistration(1, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (visibilityFlags != 0) {
                    dirtyFlags |= visible ? 0x40L : 0x20L;
                }
                // A null or false value hides the row with GONE, so it takes no layout space.
                visibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<String> data = info != null ? info.getSunset() : null;
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    secondaryText = data.getValue();
                }
            }
        }

        // Each setter uses the same mask as its read, so a default value (null text, visibility 0)
        // is applied only when that value was actually computed in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.primaryTextView, primaryText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.secondaryTextView, secondaryText);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
