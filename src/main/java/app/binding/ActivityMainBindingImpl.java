/*
 * Binds the main screen's views to a MainViewModel, using one long of dirty bits to decide which
 * values to re-read and which views to rewrite. The nine observed LiveData objects and the two
 * included layouts each own a local field id and a bit, while the view model and a full rebind use
 * 0x200 and 0x400. Change callbacks arrive through onFieldChange, set their bit under the object's
 * lock and ask for a rebind. executeBindings clears the bits, computes values only for the marked
 * groups, writes them into the views, and then runs the included time and sunrise/sunset bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belridex.bedsideclock.R;
import com.belridex.bedsideclock.presentation.main.viewmodels.MainViewModel;
import com.google.android.material.textview.MaterialTextView;

import app.clock.SunTimeViewModel;
import app.clock.ClockViewModel;

/**
 * Binds the main layout, including the time and sunrise/sunset layouts, to the {@link MainViewModel}.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Thirteen slots for the root, its views and the two included layouts, which the static block
     * places at slots 8 and 9 under root slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Lets mapBindings find alarmIcon, alarmView and musicButton by id and store them at slots 10,
     * 11 and 12.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    // One bit per observed field, 0x200 for the view model and 0x400 for a full rebind.
    private long dirtyFlags = -1L;

    static {
        // These slot numbers are the ones the private constructor casts: 8 to WeatherBinding, 9 to
        // SunInfoItemBinding.
        includedLayouts.setIncludes(0, new String[]{"layout_time", "layout_sunrise_sunset"}, new int[]{8, 9},
                new int[]{R.layout.layout_time, R.layout.layout_sunrise_sunset});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.alarmIcon, 10);
        viewIds.put(R.id.alarmView, 11);
        viewIds.put(R.id.musicButton, 12);
    }

    /**
     * Fills the slot array from the inflated tree in one walk before the private constructor
     * assigns the fields.
     */
    public ActivityMainBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, includedLayouts, viewIds));
    }

    /**
     * Only field id 0, a change of the whole included object, counts; it ORs 8 into the bits and
     * returns true so the base class schedules a rebind.
     */
    private boolean onChangeSunriseSunset(SunInfoItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as above with the value 4, for local field 2.
     */
    private boolean onChangeTime(WeatherBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * The brightness icon text (local field 8) sets 0x100; mask 0x700 in executeBindings picks it
     * up.
     */
    private boolean onChangeIndicatorText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * The dimmed flag (local field 7) sets 0x80; mask 0x680 picks it up.
     */
    private boolean onChangeIndicatorVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * The touched flag (local field 4) sets 0x10; mask 0x610 picks it up.
     */
    private boolean onChangeHintVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * The date text (local field 0) sets 1; mask 0x601 picks it up together with the view-model
     * and full-rebind bits.
     */
    private boolean onChangeStatusText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * The running flag (local field 6) sets 0x40; mask 0x640 updates three views from it.
     */
    private boolean onChangeStatusVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * The temperature text (local field 1) sets 2; mask 0x602 picks it up.
     */
    private boolean onChangeMessageText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * The loading flag (local field 5) sets 0x20; mask 0x620 picks it up.
     */
    private boolean onChangeMessageVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 lies in every mask below, so a new or null model makes the next pass re-read and
     * re-register every LiveData.
     */
    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // Reports the change under variable id 1, the id setVariable maps to the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The work is split into two phases: first every marked value is read into locals, then each
     * view is written under the same mask that produced its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a copy and zeroing the field under the lock means bits set by callbacks during
        // this pass survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel viewModel = this.viewModel;
        String statusTextValue;
        int hintVisibility;
        int messageVisibility;
        int actionButtonVisibility;
        String indicatorTextValue;
        String messageTextValue;
        ClockViewModel time;
        SunTimeViewModel sunriseSunset;
        int indicatorVisibility;
        int statusVisibility;
        // 0x7f3 covers all masks used in this method; with none of its bits set, no LiveData is
        // touched.
        if ((0x7f3L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getDateText();
                } else {
                    data = null;
                }
                // Moves field 0's observation to the current model's LiveData, or drops it when
                // the model or LiveData is null.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    statusTextValue = (String) data.getValue();
                } else {
                    statusTextValue = null;
                }
            } else {
                statusTextValue = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getTemperatureText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    messageTextValue = (String) data.getValue();
                } else {
                    messageTextValue = null;
                }
            } else {
                messageTextValue = null;
            }
            // The clock timer and sun calculator are fetched directly, not observed, so only 0x200
            // or 0x400 refreshes them.
            if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
                time = viewModel.getClockTimer();
                sunriseSunset = viewModel.getSunCalculator();
            } else {
                time = null;
                sunriseSunset = null;
            }
            long hintDirty = dirtyFlags & 0x610L;
            if (hintDirty != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getTouched();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                // A null value, missing LiveData or missing model all unbox to false.
                boolean hintVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (hintDirty != 0L) {
                    dirtyFlags |= hintVisible ? 262144L : 131072L;
                }
                // GONE removes brightnessText from the layout, so surrounding views may shift when
                // touched changes.
                if (!hintVisible) {
                    hintVisibility = View.GONE;
                } else {
                    hintVisibility = View.VISIBLE;
                }
            } else {
                hintVisibility = 0;
            }
            long messageDirty = dirtyFlags & 0x620L;
            if (messageDirty != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getLoading();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                boolean messageVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (messageDirty != 0L) {
                    dirtyFlags |= messageVisible ? 16384L : 8192L;
                }
                if (!messageVisible) {
                    messageVisibility = View.INVISIBLE;
                } else {
                    messageVisibility = View.VISIBLE;
                }
            } else {
                messageVisibility = 0;
            }
            // Example: running true gives VISIBLE for alarmButton, dateView and settingsButton;
            // false gives INVISIBLE for the first two but GONE for settingsButton.
            long statusDirty = dirtyFlags & 0x640L;
            if (statusDirty != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getRunning();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                boolean statusVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (statusDirty != 0L) {
                    long flags;
                    long extraFlag;
                    if (statusVisible) {
                        flags = dirtyFlags | 0x1000L;
                        extraFlag = 65536L;
                    } else {
                        flags = dirtyFlags | 0x800L;
                        extraFlag = 32768L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                statusVisibility = statusVisible ? View.VISIBLE : View.INVISIBLE;
                actionButtonVisibility = statusVisible ? View.VISIBLE : View.GONE;
            } else {
                actionButtonVisibility = 0;
                statusVisibility = 0;
            }
            // Dimmed true shows the battery icon and level text; anything else hides both with
            // INVISIBLE.
            long indicatorDirty = dirtyFlags & 0x680L;
            if (indicatorDirty != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getDimmed();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                boolean indicatorVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (indicatorDirty != 0L) {
                    dirtyFlags |= indicatorVisible ? 1048576L : 524288L;
                }
                if (indicatorVisible) {
                    indicatorVisibility = View.VISIBLE;
                } else {
                    indicatorVisibility = View.INVISIBLE;
                }
            } else {
                indicatorVisibility = 0;
            }
            // Example: only the brightness icon changed, so dirtyFlags is 0x100; this block and
            // the text update below run, and every other block is skipped.
            if ((dirtyFlags & 0x700L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getBrightnessIcon();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    indicatorTextValue = (String) data.getValue();
                } else {
                    indicatorTextValue = null;
                }
            } else {
                indicatorTextValue = null;
            }
        } else {
            // Placeholders only; no view update below can run without a bit from 0x7f3.
            indicatorVisibility = 0;
            statusTextValue = null;
            sunriseSunset = null;
            messageVisibility = 0;
            actionButtonVisibility = 0;
            time = null;
            messageTextValue = null;
            hintVisibility = 0;
            statusVisibility = 0;
            indicatorTextValue = null;
        }
        // Each group is written only when its own mask matches, so views outside the changed group
        // are left as they are.
        if ((dirtyFlags & 0x640L) != 0L) {
            alarmButton.setVisibility(statusVisibility);
            dateView.setVisibility(statusVisibility);
            settingsButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            batteryIcon.setVisibility(indicatorVisibility);
            batteryLevelView.setVisibility(indicatorVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            TextViewBindingAdapter.setText(batteryLevelView, indicatorTextValue);
        }
        // brightnessText follows the touched flag through the 0x610 mask.
        if ((0x610L & dirtyFlags) != 0L) {
            brightnessText.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(dateView, statusTextValue);
        }
        // Hands the fetched objects to the included bindings as their variables.
        if ((0x600L & dirtyFlags) != 0L) {
            sunriseSunsetLayout.setInfo(sunriseSunset);
            timeLayout.setWeather(time);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(weatherView, messageTextValue);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            weatherView.setVisibility(messageVisibility);
        }
        // Executing the included bindings last applies the variables just set on them within this
        // same pass.
        ViewDataBinding.executeBindingsOn(timeLayout);
        ViewDataBinding.executeBindingsOn(sunriseSunsetLayout);
    }

    /**
     * True while this binding or either included layout still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (timeLayout.hasPendingBindings()) {
            return true;
        }
        if (sunriseSunsetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 0x400, which every mask contains, and also invalidates the included
     * layouts, which keep dirty state of their own.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1024L;
        }
        timeLayout.invalidateAll();
        sunriseSunsetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a callback by the local field id used at registration; unknown ids return false so no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStatusText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeMessageText((MutableLiveData) object, fieldId);
            case 2:
                return onChangeTime((WeatherBinding) object, fieldId);
            case 3:
                return onChangeSunriseSunset((SunInfoItemBinding) object, fieldId);
            case 4:
                return onChangeHintVisible((MutableLiveData) object, fieldId);
            case 5:
                return onChangeMessageVisible((MutableLiveData) object, fieldId);
            case 6:
                return onChangeStatusVisible((MutableLiveData) object, fieldId);
            case 7:
                return onChangeIndicatorVisible((MutableLiveData) object, fieldId);
            case 8:
                return onChangeIndicatorText((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner to both included layouts so all LiveData observation in the screen shares
     * one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        timeLayout.setLifecycleOwner(owner);
        sunriseSunsetLayout.setLifecycleOwner(owner);
    }

    /**
     * Accepts only variable id 1 and returns false for any other id; a value of the wrong type for
     * id 1 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Nine is the number of local field ids, 0 to 8, that can be registered; each cast must match
     * the view type found in its slot.
     */
    private ActivityMainBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 9, (LinearLayout) bindings[2], (ImageView) bindings[10], (MaterialTextView) bindings[11],
                (ImageView) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[7], (MaterialTextView) bindings[1],
                (ConstraintLayout) bindings[0], (AppCompatImageButton) bindings[12], (AppCompatImageButton) bindings[6],
                (SunInfoItemBinding) bindings[9], (WeatherBinding) bindings[8], (MaterialTextView) bindings[5]);
        // Drops the binding tags that mapBindings used to locate these views.
        alarmButton.setTag(null);
        batteryIcon.setTag(null);
        batteryLevelView.setTag(null);
        brightnessText.setTag(null);
        dateView.setTag(null);
        clockContainer.setTag(null);
        settingsButton.setTag(null);
        // Registers the included layouts as child bindings of this one.
        setContainedBinding(sunriseSunsetLayout);
        setContainedBinding(timeLayout);
        weatherView.setTag(null);
        // Associates this binding with the root view.
        setRootTag(view);
        // Must follow all field assignments, since it calls into the included layouts and
        // schedules the first full pass.
        invalidateAll();
    }
}
