package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.clock.ClockViewModel;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding with nine text views, all driven by a ClockViewModel set through setWeather.
 */
public abstract class WeatherBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView firstTextView;

  @NonNull
  public final MaterialTextView secondTextView;

  @NonNull
  public final MaterialTextView thirdTextView;

  @NonNull
  public final MaterialTextView fourthTextView;

  @NonNull
  public final MaterialTextView fifthTextView;

  @NonNull
  public final MaterialTextView sixthTextView;

  @NonNull
  public final MaterialTextView seventhTextView;

  @NonNull
  public final MaterialTextView eighthTextView;

  @NonNull
  public final MaterialTextView ninthTextView;

  /**
   * Bindable, so setWeather implementations can notify property observers. Null is allowed by the
   * setter's annotation.
   */
  @Bindable
  protected ClockViewModel weather;

  /**
   * Subclasses must pass views in the declared order. All nine share one type, so a swap still
   * compiles and shows data in the wrong view.
   */
  protected WeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView firstTextView, MaterialTextView secondTextView,
      MaterialTextView thirdTextView, MaterialTextView fourthTextView,
      MaterialTextView fifthTextView, MaterialTextView sixthTextView,
      MaterialTextView seventhTextView, MaterialTextView eighthTextView,
      MaterialTextView ninthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
  }

  public abstract void setWeather(@Nullable ClockViewModel weather);
}
