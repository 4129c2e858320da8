/*
 * Two-way binding between five switches and five Boolean LiveData flags of a SettingsViewModel.
 * Model-to-view updates run through dirty bits: each observed LiveData owns one bit from 0x1 to
 * 0x10, setSettings adds 0x20 and invalidateAll sets 0x40. onFieldChange turns an emission into
 * its bit, and executeBindings re-reads and re-checks only the switches whose mask matches.
 * View-to-model updates go through five InverseBindingListeners, which push a switch's checked
 * state back into its LiveData. Every access to mDirtyFlags is synchronized on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.settings.SettingsViewModel;

import com.belridex.bedsideclock.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the five labels are placed by id, into slots 6 to 10. Slots 1 to 5, which the
        // constructor casts to switches, are filled by mapBindings without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weatherTextView, 6);
        sViewsWithIds.put(R.id.sunriseSunsetTextView, 7);
        sViewsWithIds.put(R.id.blinkingTimeSeparatorTextView, 8);
        sViewsWithIds.put(R.id.proximitySensorTextView, 9);
        sViewsWithIds.put(R.id.lightSensorTextView, 10);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // Each listener writes its switch's checked state back into the view model.
    private InverseBindingListener firstSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the switch's checked state changes. With no model or a null LiveData, the
            // new state is dropped and the switch keeps showing it until the next rebind.
            boolean checked = firstSwitch.isChecked();
            SettingsViewModel settings = SettingsFragmentBindingImpl.this.settings;
            if (settings != null) {
                MutableLiveData<Boolean> data = settings.getBlinkingTimeSeparatorEnabled();
                if (data != null) {
                    // MutableLiveData.setValue requires the main thread. The blinking flag is
                    // watched in slot 3, so this write comes back as bit 0x8 and a rebind sets
                    // firstSwitch to the value just written.
                    data.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener secondSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the light-sensor flag, which executeBindings watches in slot 1 under bit 0x2.
            boolean checked = secondSwitch.isChecked();
            SettingsViewModel settings = SettingsFragmentBindingImpl.this.settings;
            if (settings != null) {
                MutableLiveData<Boolean> data = settings.getLightSensorEnabled();
                if (data != null) {
                    data.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener thirdSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the proximity flag, which is watched in slot 0 under bit 0x1.
            boolean checked = thirdSwitch.isChecked();
            SettingsViewModel settings = SettingsFragmentBindingImpl.this.settings;
            if (settings != null) {
                MutableLiveData<Boolean> data = settings.getProximitySensorEnabled();
                if (data != null) {
                    data.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener fourthSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the sunrise/sunset flag, which is watched in slot 2 under bit 0x4.
            boolean checked = fourthSwitch.isChecked();
            SettingsViewModel settings = SettingsFragmentBindingImpl.this.settings;
            if (settings != null) {
                MutableLiveData<Boolean> data = settings.getSunriseSunsetEnabled();
                if (data != null) {
                    data.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener fifthSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the weather flag, which is watched in slot 4 under bit 0x10.
            boolean checked = fifthSwitch.isChecked();
            SettingsViewModel settings = SettingsFragmentBindingImpl.this.settings;
            if (settings != null) {
                MutableLiveData<Boolean> data = settings.getWeatherEnabled();
                if (data != null) {
                    data.setValue(checked);
                }
            }
        }
    };

    public SettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, the switches at 1 to 5 and the labels at 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots, 0 to 4. The cast order must match the parent
        // constructor's parameter order; for example, slot 3 becomes firstSwitch and slot 8
        // becomes its label.
        super(bindingComponent, root, 5
            , (SwitchMaterial) bindings[3]
            , (MaterialTextView) bindings[8]
            , (SwitchMaterial) bindings[5]
            , (MaterialTextView) bindings[10]
            , (SwitchMaterial) bindings[4]
            , (MaterialTextView) bindings[9]
            , (SwitchMaterial) bindings[2]
            , (MaterialTextView) bindings[7]
            , (SwitchMaterial) bindings[1]
            , (MaterialTextView) bindings[6]
            );
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdSwitch.setTag(null);
        this.fourthSwitch.setTag(null);
        this.fifthSwitch.setTag(null);
        setRootTag(root);
        // Sets only 0x40, which every mask in executeBindings includes. The first pass therefore
        // registers all five LiveData and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Id 1 is the only variable this binding accepts. Any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setSettings((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable SettingsViewModel Settings) {
        this.settings = Settings;
        synchronized(this) {
            // 0x20 is part of every switch mask (0x61 through 0x70) but not of the listener bit
            // 0x40. Swapping models therefore re-reads and re-registers all five flags without
            // reattaching listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is proximity, 1 light
        // sensor, 2 sunrise/sunset, 3 blinking separator and 4 weather. The handler names follow
        // slot order, not switch order.
        switch (localFieldId) {
            case 0 :
                return onFirstLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onSecondLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onThirdLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onFourthLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onFifthLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstLiveDataChanged(MutableLiveData<Boolean> data, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Returning true sets the bit and asks the
        // base class for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondLiveDataChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdLiveDataChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthLiveDataChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFifthLiveDataChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means that a change arriving mid-pass sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel settings = this.settings;
        boolean firstChecked = false;
        boolean secondChecked = false;
        boolean thirdChecked = false;
        boolean fourthChecked = false;
        boolean fifthChecked = false;

        // 0x7f is the union of all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: proximity emits, so onFieldChange(0, data, 0) sets 0x1. Since 0x1 & 0x61 is
            // nonzero, only this read runs and only thirdSwitch is re-checked below. 0x40 is
            // clear, so the listeners are left alone.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> data = settings != null ? settings.getProximitySensorEnabled() : null;
                // Moves slot 0's observer to the current model's LiveData, so the previous model's
                // LiveData stops reporting.
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // shows the switch unchecked.
                thirdChecked = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> data = settings != null ? settings.getLightSensorEnabled() : null;
                updateLiveDataRegistration(1, data);
                secondChecked = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> data = settings != null ? settings.getSunriseSunsetEnabled() : null;
                updateLiveDataRegistration(2, data);
                fourthChecked = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> data = settings != null ? settings.getBlinkingTimeSeparatorEnabled() : null;
                updateLiveDataRegistration(3, data);
                firstChecked = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> data = settings != null ? settings.getWeatherEnabled() : null;
                updateLiveDataRegistration(4, data);
                fifthChecked = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x68L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, firstChecked);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only after a full invalidate. The listeners read this.settings at change time,
            // so they keep working across setSettings without being reattached.
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, firstSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, secondSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.thirdSwitch, null, thirdSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.fourthSwitch, null, fourthSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.fifthSwitch, null, fifthSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, secondChecked);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdSwitch, thirdChecked);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fourthSwitch, fourthChecked);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fifthSwitch, fifthChecked);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
