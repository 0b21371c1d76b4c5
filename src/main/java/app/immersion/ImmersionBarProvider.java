package app.immersion;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Implemented by screens that expose their ImmersionBar.
 */
public interface ImmersionBarProvider {
  /** @return the ImmersionBar instance. */
  ImmersionBar getImmersionBar();
}
