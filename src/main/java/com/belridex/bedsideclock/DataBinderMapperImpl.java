/*
 * Maps inflated layouts to their binding classes for data binding: getDataBinder compares the root
 * view's tag with each known layout tag and builds the matching binding, getLayoutId turns a tag
 * into its layout resource, and collectDependencies adds the base adapters' mapper for merging.
 * The portrait and landscape activity_main tags share a layout id but get different binding
 * classes. Any tag that matches nothing yields null or 0.
 */
package com.belridex.bedsideclock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AboutFragmentBindingImpl;
import app.binding.ActivityMainBindingAltImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.MainActivityBindingImpl;
import app.binding.SettingsFragmentBindingImpl;
import app.binding.SunInfoItemBindingImpl;
import app.binding.WeatherBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the binding class of an inflated layout from the tag on its root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // equals is called on the literal, so a view with no tag fails every test instead of throwing.
    if ("layout/activity_main_0".equals(tag)) {
      return new ActivityMainBindingImpl(component, view);
    }
    if ("layout-land/activity_main_0".equals(tag)) {
      return new ActivityMainBindingAltImpl(component, view);
    }
    if ("layout/layout_time_0".equals(tag)) {
      return new WeatherBindingImpl(component, view);
    }
    if ("layout/layout_sunrise_sunset_0".equals(tag)) {
      return new SunInfoItemBindingImpl(component, view);
    }
    if ("layout/fragment_settings_0".equals(tag)) {
      return new SettingsFragmentBindingImpl(component, view);
    }
    if ("layout/activity_settings_0".equals(tag)) {
      return new MainActivityBindingImpl(component, view);
    }
    if ("layout/fragment_about_0".equals(tag)) {
      return new AboutFragmentBindingImpl(component, view);
    }
    // Null tells the caller this view has no binding here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout has a merge root, so none is bound from several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String would throw, so null is answered first.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      // Both orientations resolve to the one activity_main layout.
      case "layout/activity_main_0":
      case "layout-land/activity_main_0":
        return R.layout.activity_main;
      case "layout/layout_time_0":
        return R.layout.layout_time;
      case "layout/layout_sunrise_sunset_0":
        return R.layout.layout_sunrise_sunset;
      case "layout/fragment_settings_0":
        return R.layout.fragment_settings;
      case "layout/activity_settings_0":
        return R.layout.activity_settings;
      case "layout/fragment_about_0":
        return R.layout.fragment_about;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; the variable ids, all 1 in BR, give null.
    return localId == BR._all ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The binding adapters' own mapper, merged in by androidx.databinding.DataBinderMapperImpl.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
