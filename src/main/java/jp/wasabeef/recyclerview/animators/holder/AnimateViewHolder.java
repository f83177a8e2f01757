/*
 * An abstract RecyclerView view holder for rows that run their own add and remove animations.
 * Subclasses must implement animateAddImpl and animateRemoveImpl, each of which receives a
 * ViewPropertyAnimatorListener. The two pre hooks are optional and do nothing unless overridden.
 */
package jp.wasabeef.recyclerview.animators.holder;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AnimateViewHolder extends RecyclerView.ViewHolder {
  public void preAnimateAddImpl() {}

  public void preAnimateRemoveImpl() {}

  public abstract void animateRemoveImpl(ViewPropertyAnimatorListener listener);

  public abstract void animateAddImpl(ViewPropertyAnimatorListener listener);

  /**
   * The item view is handed straight to RecyclerView.ViewHolder.
   */
  protected AnimateViewHolder(View itemView) {
    super(itemView);
  }
}
