/*
 * Keeps the main screen's views in step with a MainViewModel by tracking changes as bits in one
 * long. Each LiveData the layout reads has a local field id from 0 to 8 and its own bit. The
 * onChange handlers set that bit when the LiveData reports a change, while setViewModel sets 0x200
 * and invalidateAll sets 0x400. executeBindings takes and clears the bits under the object's lock,
 * re-reads and re-registers only the LiveData whose mask matches, then writes the values into the
 * views and runs the two included layouts' bindings.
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
 * Alternative binding of the main layout; unlike {@link ActivityMainBindingImpl} it keeps the hint's space
 * when the hint is hidden.
 */
public class ActivityMainBindingAltImpl extends ActivityMainBinding {
    /**
     * Thirteen binding slots; slot 0 is the root, which includes the time layout at slot 8 and the
     * sunrise/sunset layout at slot 9, as set up in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Maps the ids of alarmIcon, alarmView and musicButton to slots 10 to 12 so mapBindings can
     * place them in the array by id.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    // One bit per observed field, 0x200 for the view model and 0x400 for a full rebind.
    private long dirtyFlags = -1L;

    static {
        // Slot numbers here must match the casts in the private constructor: bindings[8] is read
        // as WeatherBinding and bindings[9] as SunInfoItemBinding.
        includedLayouts.setIncludes(0, new String[]{"layout_time", "layout_sunrise_sunset"}, new int[]{8, 9},
                new int[]{R.layout.layout_time, R.layout.layout_sunrise_sunset});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.alarmIcon, 10);
        viewIds.put(R.id.alarmView, 11);
        viewIds.put(R.id.musicButton, 12);
    }

    /**
     * Walks the inflated view tree once, fills a 13-element array with views and included
     * bindings, and hands that array to the private constructor.
     */
    public ActivityMainBindingAltImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, includedLayouts, viewIds));
    }

    /**
     * Field id 0 means the whole included binding changed; it ORs 8 into dirtyFlags and returns
     * true, which tells the base class a rebind is needed, while any other field id is ignored and
     * returns false.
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
     * Same pattern with the value 4, for the included layout registered as local field 2.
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
     * Local field 8, the brightness icon LiveData, maps to 0x100; executeBindings reads it through
     * mask 0x700, which also holds the view-model and full-rebind bits.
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
     * Local field 7, the dimmed LiveData, maps to 0x80 and is read through mask 0x680.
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
     * Local field 4, the touched LiveData, maps to 0x10 and is read through mask 0x610.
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
     * Local field 0, the date text, maps to 1 and is read through mask 0x601, that is 0x400 |
     * 0x200 | 0x1.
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
     * Local field 6, the running LiveData, maps to 0x40, which drives three views at once through
     * mask 0x640.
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
     * Local field 1, the temperature text, maps to 2 and is read through mask 0x602.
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
     * Local field 5, the loading LiveData, maps to 0x20 and is read through mask 0x620.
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
     * Setting 0x200 makes the next pass fetch every LiveData from the new model and move each
     * registration to it; with a null model the registrations are dropped, texts become null and
     * every flag reads as false.
     */
    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // Id 1 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Values are computed only for groups whose bits are set, and each view is written only under
     * that same mask, so a change to one LiveData costs one lookup and one view update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock lets handlers on other threads set new bits during
        // the pass; those land in the field and lead to a later pass instead of being lost.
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
        SunTimeViewModel sunriseSunset;
        int indicatorVisibility;
        int statusVisibility;
        ClockViewModel time;
        // 0x7f3 is the union of every mask used below; if none of its bits is set, nothing is read
        // and the else branch only gives the locals defaults.
        if ((0x7f3L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getDateText();
                } else {
                    data = null;
                }
                // Re-registering on every pass detaches field 0 from an old model's LiveData;
                // passing null just drops the registration.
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
            // The clock and sun objects come from plain getters rather than LiveData, so they are
            // fetched only on a view-model change or full rebind (0x600).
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
                // safeUnbox turns a null Boolean, a missing LiveData or a missing model into
                // false, so the hint stays hidden until touched holds true.
                boolean hintVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (hintDirty != 0L) {
                    dirtyFlags |= hintVisible ? 4096L : 2048L;
                }
                // INVISIBLE keeps brightnessText's layout space, so neighbouring views do not
                // shift when it toggles.
                if (!hintVisible) {
                    hintVisibility = View.INVISIBLE;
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
                    dirtyFlags |= messageVisible ? 65536L : 32768L;
                }
                if (!messageVisible) {
                    messageVisibility = View.INVISIBLE;
                } else {
                    messageVisibility = View.VISIBLE;
                }
            } else {
                messageVisibility = 0;
            }
            // The running flag feeds two visibilities: true shows all three views, while false
            // makes alarmButton and dateView INVISIBLE but takes settingsButton out of the layout
            // with GONE.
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
                        flags = dirtyFlags | 0x4000L;
                        extraFlag = 262144L;
                    } else {
                        flags = dirtyFlags | 0x2000L;
                        extraFlag = 131072L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                statusVisibility = statusVisible ? View.VISIBLE : View.INVISIBLE;
                actionButtonVisibility = statusVisible ? View.VISIBLE : View.GONE;
            } else {
                actionButtonVisibility = 0;
                statusVisibility = 0;
            }
            // True shows the battery icon and level; false or null hides both as INVISIBLE.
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
            // Example: a new brightness icon string sets 0x100, and 0x100 & 0x700 is nonzero, so
            // the string is read here and set on batteryLevelView below while every other block is
            // skipped.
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
            // These defaults are never written to a view, because every view update below is gated
            // by a mask inside 0x7f3.
            indicatorVisibility = 0;
            statusTextValue = null;
            sunriseSunset = null;
            actionButtonVisibility = 0;
            time = null;
            messageTextValue = null;
            hintVisibility = 0;
            messageVisibility = 0;
            statusVisibility = 0;
            indicatorTextValue = null;
        }
        // Each view update uses the same mask that computed its value, so only freshly computed
        // values reach the views.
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
        if ((0x610L & dirtyFlags) != 0L) {
            brightnessText.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(dateView, statusTextValue);
        }
        // Passing the objects down sets the included bindings' variables; their own dirty state
        // decides what they redraw.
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
        // Runs after their variables are set, so the new clock and sun objects take effect in this
        // same pass.
        ViewDataBinding.executeBindingsOn(timeLayout);
        ViewDataBinding.executeBindingsOn(sunriseSunsetLayout);
    }

    /**
     * Reports pending work if any bit is set here or if either included layout has bindings of its
     * own waiting.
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
     * 0x400 is in every mask, so the next pass re-reads every LiveData and rewrites every bound
     * view; the included layouts keep separate dirty state and are invalidated as well.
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
     * localFieldId is the index passed to updateLiveDataRegistration, or 2 and 3 for the included
     * layouts; any other id returns false and causes no rebind.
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
     * Included layouts get the same owner so their LiveData observers start and stop with this
     * binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        timeLayout.setLifecycleOwner(owner);
        sunriseSunsetLayout.setLifecycleOwner(owner);
    }

    /**
     * Only variable id 1, the view model, is known; any other id returns false. A value for id 1
     * that is not a MainViewModel throws ClassCastException.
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
     * The count of nine sizes the registrations for local field ids 0 to 8; the casts take views
     * from the slots filled by mapBindings, with bindings[0] as the root ConstraintLayout.
     */
    private ActivityMainBindingAltImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 9, (LinearLayout) bindings[2], (ImageView) bindings[10], (MaterialTextView) bindings[11],
                (ImageView) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[7], (MaterialTextView) bindings[1],
                (ConstraintLayout) bindings[0], (AppCompatImageButton) bindings[12], (AppCompatImageButton) bindings[6],
                (SunInfoItemBinding) bindings[9], (WeatherBinding) bindings[8], (MaterialTextView) bindings[5]);
        // Clearing the tags removes the binding markers that mapBindings read.
        alarmButton.setTag(null);
        batteryIcon.setTag(null);
        batteryLevelView.setTag(null);
        brightnessText.setTag(null);
        dateView.setTag(null);
        clockContainer.setTag(null);
        settingsButton.setTag(null);
        // Makes the included bindings children of this binding.
        setContainedBinding(sunriseSunsetLayout);
        setContainedBinding(timeLayout);
        weatherView.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(view);
        // Comes last because it uses the included layouts and requests the first full pass, so
        // every field must already be assigned.
        invalidateAll();
    }
}
