/*
 * Abstract binding for the settings screen. It exposes five switches and five label text views as
 * final fields, plus a bindable SettingsViewModel that subclasses store through setSettings. The
 * constructor only copies the views it is handed. Which switch follows which view-model flag is
 * decided by the implementation: firstSwitch follows the blinking-separator flag, secondSwitch the
 * light-sensor flag, thirdSwitch the proximity flag, fourthSwitch the sunrise/sunset flag and
 * fifthSwitch the weather flag. inflate builds the view from R.layout.fragment_settings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewModel;

import com.belridex.bedsideclock.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial firstSwitch;

  @NonNull
  public final MaterialTextView blinkingTimeSeparatorTextView;

  @NonNull
  public final SwitchMaterial secondSwitch;

  @NonNull
  public final MaterialTextView lightSensorTextView;

  @NonNull
  public final SwitchMaterial thirdSwitch;

  @NonNull
  public final MaterialTextView proximitySensorTextView;

  @NonNull
  public final SwitchMaterial fourthSwitch;

  @NonNull
  public final MaterialTextView sunriseSunsetTextView;

  @NonNull
  public final SwitchMaterial fifthSwitch;

  @NonNull
  public final MaterialTextView weatherTextView;

  /**
   * Read by the implementation on each rebind and by its switch listeners. While it is null, every
   * switch shows unchecked and toggles are written nowhere.
   */
  @Bindable
  protected SettingsViewModel settings;

  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial firstSwitch, MaterialTextView blinkingTimeSeparatorTextView,
      SwitchMaterial secondSwitch, MaterialTextView lightSensorTextView, SwitchMaterial thirdSwitch,
      MaterialTextView proximitySensorTextView, SwitchMaterial fourthSwitch,
      MaterialTextView sunriseSunsetTextView, SwitchMaterial fifthSwitch,
      MaterialTextView weatherTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSwitch = firstSwitch;
    this.blinkingTimeSeparatorTextView = blinkingTimeSeparatorTextView;
    this.secondSwitch = secondSwitch;
    this.lightSensorTextView = lightSensorTextView;
    this.thirdSwitch = thirdSwitch;
    this.proximitySensorTextView = proximitySensorTextView;
    this.fourthSwitch = fourthSwitch;
    this.sunriseSunsetTextView = sunriseSunsetTextView;
    this.fifthSwitch = fifthSwitch;
    this.weatherTextView = weatherTextView;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so that every switch
   * re-reads its flag from the new model.
   */
  public abstract void setSettings(@Nullable SettingsViewModel settings);

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal producing a subclass of this type for fragment_settings.
    return (SettingsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }
}
