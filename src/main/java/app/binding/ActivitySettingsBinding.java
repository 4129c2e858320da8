/*
 * Exposes the settings screen's fragment container and toolbar as fields and inflates the settings
 * layout into a binding of this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.belridex.bedsideclock.R;

/**
 * Gives direct access to the views of the settings activity layout.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Tracks no observed fields of its own beyond what localFieldCount tells the base class.
     */
    protected ActivitySettingsBinding(Object component, View root, int localFieldCount,
                                      FragmentContainerView fragmentContainer, Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    /**
     * Uses the app-wide default DataBindingComponent, which may be null.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_settings without a parent and without attaching it; the cast requires that
     * layout to produce this binding type.
     */
    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }
}
