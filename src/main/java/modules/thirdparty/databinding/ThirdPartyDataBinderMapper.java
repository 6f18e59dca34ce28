package modules.thirdparty.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding mapper of the third-party module: it binds no layouts and knows no binding ids.
 */
public class ThirdPartyDataBinderMapper extends DataBinderMapper {
  /**
   * Returning null reports that this module has no binding for the layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // 0 reports that no layout carries this tag.
    return 0;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Null reports that this mapper knows no name for the id.
    return null;
  }
}
