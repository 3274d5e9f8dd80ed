package app.wifi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding of a layout with no variables and no observed fields: its views are looked up once,
 * and a subclass that shows values overrides the binding pass.
 */
public abstract class StaticBinding extends ViewDataBinding {
  public StaticBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected void executeBindings() {
  }
}
