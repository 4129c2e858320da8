/*
 * Abstract binding for one sun-times row: an icon and two text views held as final fields, plus a
 * bindable SunTimeViewModel. Subclasses store the model through setInfo. The implementation fills
 * primaryTextView from the sunrise text, fills secondaryTextView from the sunset text, and shows
 * or hides the whole row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.clock.SunTimeViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class SunInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sunIcon;

  @NonNull
  public final MaterialTextView primaryTextView;

  @NonNull
  public final MaterialTextView secondaryTextView;

  @Bindable
  protected SunTimeViewModel info;

  protected SunInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sunIcon, MaterialTextView primaryTextView, MaterialTextView secondaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sunIcon = sunIcon;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

  public abstract void setInfo(@Nullable SunTimeViewModel info);
}
