/*
 * Abstract binding for a clock face. It holds nine text views as final fields: hours, minutes,
 * seconds and AM/PM, each paired with a shadow view, plus a time separator. A ClockViewModel is
 * kept in the bindable field weather, which subclasses set through setWeather. This class itself
 * reads no data and sets no text.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.clock.ClockViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class WeatherBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView amPmShadowView;

  @NonNull
  public final MaterialTextView amPmView;

  @NonNull
  public final MaterialTextView hoursShadowView;

  @NonNull
  public final MaterialTextView hoursView;

  @NonNull
  public final MaterialTextView minutesShadowView;

  @NonNull
  public final MaterialTextView minutesView;

  @NonNull
  public final MaterialTextView secondsShadowView;

  @NonNull
  public final MaterialTextView secondsView;

  @NonNull
  public final MaterialTextView timeSeparatorView;

  @Bindable
  protected ClockViewModel weather;

  /**
   * Parameters come in alphabetical order of field name and are assigned one to one, so a subclass
   * must pass its views in exactly this order.
   */
  protected WeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView amPmShadowView, MaterialTextView amPmView,
      MaterialTextView hoursShadowView, MaterialTextView hoursView,
      MaterialTextView minutesShadowView, MaterialTextView minutesView,
      MaterialTextView secondsShadowView, MaterialTextView secondsView,
      MaterialTextView timeSeparatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amPmShadowView = amPmShadowView;
    this.amPmView = amPmView;
    this.hoursShadowView = hoursShadowView;
    this.hoursView = hoursView;
    this.minutesShadowView = minutesShadowView;
    this.minutesView = minutesView;
    this.secondsShadowView = secondsShadowView;
    this.secondsView = secondsView;
    this.timeSeparatorView = timeSeparatorView;
  }

  public abstract void setWeather(@Nullable ClockViewModel weather);
}
