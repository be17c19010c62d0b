package de.valvidex.sdk.Activities.callbacks;

import de.valvidex.sdk.models.DataModel;

/**
 * Callback to pass a model object
 */
public interface ModelCallback {
  /**
   * Change and load are reported separately for the same model type.
   */
  void onModelChanged(DataModel oObject);
  void onModelLoaded(DataModel oObject);
}
