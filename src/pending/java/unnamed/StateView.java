/*
 * Sets the holder's state from its view's visibility each time applyVisibility runs, and leaves
 * its lifecycle callbacks empty.
 */
package unnamed;

public class StateView
  extends BaseState
{
  public StateView(ViewStateHolder holder)
  {
    super(holder);
  }
  
  @Override
  public void applyVisibility()
  {
    // 0 = visible, 4 = invisible, anything else = gone
    switch (this.holder.getView().getVisibility())
    {
    // GONE (8) lands here, so a gone view gets the checked state.
    default: 
      this.holder.setState(this.holder.getCheckedState());
      return;
    case 4: 
      this.holder.setState(this.holder.getSelectedState());
      return;
    case 0: 
      this.holder.setState(this.holder.getActivatedState());
    }
  }
  
  /**
   * Pause, resume and stop are no-ops, so these callbacks never change the holder's state in this
   * class.
   */
  @Override
  public void onPause() {}
  
  @Override
  public void onResume() {}
  
  @Override
  public void onStop() {}
}
