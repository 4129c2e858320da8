/*
 * Declares the main screen's binding type: a subclass passes every view, the two included layouts'
 * own bindings and its count of observed fields up through the constructor, and it implements
 * setViewModel. The mapper resolves both the portrait and landscape activity_main tags to one
 * layout id, each with its own binding class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belridex.bedsideclock.presentation.main.viewmodels.MainViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Main screen binding: the clock container with its status, battery and weather views and the
 * included time and sunrise/sunset layouts, bound to a MainViewModel.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once, in the constructor, from the arguments the
   * subclass found.
   */
  @NonNull
  public final LinearLayout alarmButton;

  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final MaterialTextView alarmView;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final MaterialTextView batteryLevelView;

  @NonNull
  public final MaterialTextView brightnessText;

  @NonNull
  public final MaterialTextView dateView;

  @NonNull
  public final ConstraintLayout clockContainer;

  @NonNull
  public final AppCompatImageButton musicButton;

  @NonNull
  public final AppCompatImageButton settingsButton;

  /**
   * Included layouts are held as their own bindings, so their inner views are reached through
   * these rather than through fields here.
   */
  @NonNull
  public final SunInfoItemBinding sunriseSunsetLayout;

  @NonNull
  public final WeatherBinding timeLayout;

  @NonNull
  public final MaterialTextView weatherView;

  @Bindable
  protected MainViewModel viewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alarmButton, ImageView alarmIcon, MaterialTextView alarmView,
      ImageView batteryIcon, MaterialTextView batteryLevelView, MaterialTextView brightnessText,
      MaterialTextView dateView, ConstraintLayout clockContainer,
      AppCompatImageButton musicButton, AppCompatImageButton settingsButton,
      SunInfoItemBinding sunriseSunsetLayout, WeatherBinding timeLayout,
      MaterialTextView weatherView) {
    // The base constructor must run first; it keeps the component and root and sizes the
    // observed-field slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmButton = alarmButton;
    this.alarmIcon = alarmIcon;
    this.alarmView = alarmView;
    this.batteryIcon = batteryIcon;
    this.batteryLevelView = batteryLevelView;
    this.brightnessText = brightnessText;
    this.dateView = dateView;
    this.clockContainer = clockContainer;
    this.musicButton = musicButton;
    this.settingsButton = settingsButton;
    this.sunriseSunsetLayout = sunriseSunsetLayout;
    this.timeLayout = timeLayout;
    this.weatherView = weatherView;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return viewModel;
  }
}
