/*
 * Fragment back-stack listener that passes its stored target to the static y6_2.a on every
 * back-stack change.
 */
package ogury.callbacks;

import androidx.fragment.app.FragmentManager;

import com.ogury.ad.internal.y6_2;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
  public final y6_2 target;

  public BackStackListener(y6_2 target) {
    this.target = target;
  }

  @Override
  public final void onBackStackChanged() {
    y6_2.a(target);
  }
}
