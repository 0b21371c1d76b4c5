/*
 * Stateless click handler for the home virus-scan entry. It records an analytics event, then posts
 * a Message whose obj wraps the call "clean_action" / "kill_virus" to TaskRegistry.handler. The
 * scan is started by whatever consumes that handler's messages, not here.
 */
package com.solroto.magnifier.module.main;

import android.os.Message;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.Analytics;

import channel.MethodCall;
import channel.MethodEnvelope;
import channel.TaskRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KillVirusClick implements Function1<ConstraintLayout, Unit> {
   /**
    * The handler holds no state, so one shared instance is bound wherever it is used.
    */
   public static final KillVirusClick INSTANCE = new KillVirusClick();

   @Override
   public Unit invoke(ConstraintLayout view) {
      Analytics.INSTANCE.onEvent("home_Virus_scan");
      // Hands the virus scan action to the registry's handler
      Message message = new Message();
      message.obj = new MethodEnvelope(new MethodCall("clean_action", "kill_virus"), null);
      TaskRegistry.handler.sendMessage(message);
      return Unit.INSTANCE;
   }
}
