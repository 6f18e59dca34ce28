package com.cylara.commonui.mvvm.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

/**
 * Lets a ViewModel act as a data binding Observable, keeping its property callbacks in its own
 * registry.
 */
public class ObservableViewModel extends ViewModel implements Observable {

  private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

  @Override
  public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    callbacks.add(callback);
  }

  /**
   * Notifies listeners that a specific property has changed. The getter for the property that
   * changes should be marked with {@link Bindable} to generate a field
   * in <code>BR</code> to be used as <code>fieldId</code>.
   *
   * @param fieldId The generated BR id for the Bindable field.
   */
  public void notifyPropertyChanged(int fieldId) {
    // Passing null as the argument notifies callbacks with no extra payload.
    callbacks.notifyCallbacks(this, fieldId, null);
  }

  @Override
  public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    callbacks.remove(callback);
  }
}
