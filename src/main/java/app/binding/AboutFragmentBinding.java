/*
 * Abstract binding for the about screen that gives typed access to its title, version and
 * description text views. These are final fields, set once by the constructor. Callers get an
 * instance through inflate, which inflates R.layout.fragment_about and casts the result. The class
 * declares no bindable variables.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belridex.bedsideclock.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class AboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final MaterialTextView versionTextView;

  protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView descriptionTextView, MaterialTextView titleTextView,
      MaterialTextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
    this.versionTextView = versionTextView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, so both overloads end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if inflateInternal builds a subclass of this type for fragment_about.
    // With attachToRoot false, the returned view is not yet added to root.
    return (AboutFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }
}
