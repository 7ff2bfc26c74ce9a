/*
 * Forwards process lifecycle events to CloseAppsApp. Only a non-onAny ON_START reaches
 * onMoveToForeground, and when a MethodCallsLogger is given it must approve the call first, which
 * stops the method from running twice for one event.
 */
package com.renvarex.closeapps.closerunningapps;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CloseAppsApp_LifecycleAdapter implements GeneratedAdapter {
  public final CloseAppsApp mReceiver;

  public CloseAppsApp_LifecycleAdapter(CloseAppsApp receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The receiver has no ON_ANY handler, so the onAny pass does nothing.
    if (onAny){
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
        return;
      }
    }
  }
}
