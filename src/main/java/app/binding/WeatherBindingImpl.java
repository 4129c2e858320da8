/*
 * Binds the time layout to a ClockViewModel: seven LiveData values (hours, minutes, seconds and
 * AM/PM text plus three visibility flags) drive seven of its nine text views. A 9-bit dirty mask
 * under the object's lock joins the parts: setWeather, invalidateAll and onFieldChange set bits
 * and request a rebind, and executeBindings snapshots and clears the mask, then re-reads and
 * re-registers only the LiveData whose bits are set and updates only their views. The mapper
 * builds it for the layout_time tag, and setVariable routes variable id 1 to setWeather.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.clock.ClockViewModel;

import com.belridex.bedsideclock.R;
import com.google.android.material.textview.MaterialTextView;

public class WeatherBindingImpl extends WeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, keyed to their slot in the array mapBindings
     * returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hoursShadowView, 8);
        sViewsWithIds.put(R.id.minutesShadowView, 9);
    }
    /**
     * Slot 0, the layout's root view.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public WeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 7 the bound views (hours, separator, minutes, seconds
        // shadow, seconds, AM/PM shadow, AM/PM) and 8 and 9 the hours and minutes shadows, found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed LiveData fields: 0 hours, 1 minutes, 2 seconds, 3 AM/PM, 4 seconds
        // visible, 5 AM/PM setting, 6 colon visible.
        super(bindingComponent, root, 7
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings finds bound views by the tags the layout carries; once they sit in fields
        // the tags are cleared.
        this.rootLayout.setTag(null);
        this.amPmShadowView.setTag(null);
        this.amPmView.setTag(null);
        this.hoursView.setTag(null);
        this.minutesView.setTag(null);
        this.secondsShadowView.setTag(null);
        this.secondsView.setTag(null);
        this.timeSeparatorView.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first full pass, so with no model yet the texts are cleared, seconds and
        // AM/PM are GONE and the separator is INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is a full rebind and 0x80 a new weather model. 0x1 to 0x40 follow local
                // fields 0–6.
                mDirtyFlags = 0x100L;
        }
        // The pass runs later through requestRebind, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; executeBindings clears the mask when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is BR.weather; any other id returns false, telling the caller this layout has no
        // such variable.
        if (1 == variableId) {
            setWeather((ClockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeather(@Nullable ClockViewModel Weather) {
        this.weather = Weather;
        synchronized(this) {
            // Each mask in executeBindings includes 0x80, so a new model refreshes every binding.
            mDirtyFlags |= 0x80L;
        }
        // Property id 1 tells listeners the weather variable changed; requestRebind then schedules
        // the pass that applies it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of local field n sets bit 1 << n.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == 0) {
            synchronized(this) {
                    // Example: a new minutes value arrives as local field 1 and sets 0x2; the next
                    // pass matches only the 0x182 masks, so only minutesView is re-read and set.
                    mDirtyFlags |= 1L << localFieldId;
            }
            // True counts the change as handled, which makes the base class request a rebind.
            return true;
        }
        // Ids outside 0–6, and changes with a nonzero field id, leave the mask alone.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive during the pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        // Read once so every value in this pass comes from the same model.
        ClockViewModel weather = this.weather;
        // A text left null reaches its view when the model or the LiveData value is null, clearing
        // it; each visibility is assigned before its view uses it.
        String hours = null;
        String minutes = null;
        String seconds = null;
        String amPm = null;
        int secondsVisibility = 0;
        int amPmVisibility = 0;
        int separatorVisibility = 0;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each mask is the field's own bit plus 0x80 (new model) and 0x100 (full rebind).
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> data = weather != null ? weather.getHours() : null;
                // Moves slot 0's observer to the current model's LiveData, so a replaced model
                // stops driving the hours; a null model passes null.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    // A LiveData with no value yet gives null here.
                    hours = data.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> data = weather != null ? weather.getMinutes() : null;
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    minutes = data.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> data = weather != null ? weather.getSeconds() : null;
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    seconds = data.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> data = weather != null ? weather.getAmPm() : null;
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    amPm = data.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> data = weather != null ? weather.isSecondsVisible() : null;
                updateLiveDataRegistration(4, data);
                // A null value or missing model unboxes to false. Hidden seconds take no space.
                boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                secondsVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> data = weather != null ? weather.isAmPm() : null;
                updateLiveDataRegistration(5, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                amPmVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<Boolean> data = weather != null ? weather.isColonVisible() : null;
                updateLiveDataRegistration(6, data);
                // INVISIBLE keeps the separator's space, so the digits do not move while it blinks.
                boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                separatorVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            }
        }

        // Views are written after all reads, under the same masks, so each view changes only in a
        // pass that recomputed its value.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.hoursView, hours);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.minutesView, minutes);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.secondsView, seconds);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.amPmView, amPm);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The seconds and their shadow show and hide together.
            this.secondsShadowView.setVisibility(secondsVisibility);
            this.secondsView.setVisibility(secondsVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // AM/PM and its shadow follow the 12-hour setting together.
            this.amPmShadowView.setVisibility(amPmVisibility);
            this.amPmView.setVisibility(amPmVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.timeSeparatorView.setVisibility(separatorVisibility);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any pass; every later access holds the object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
