/*
 * Stateless click handler for the home trash-clean entry. It logs "home_garbage_collection", then
 * posts a Message carrying the call "clean_action" / "trash_clean" to TaskRegistry.handler.
 * Whatever consumes that handler's messages performs the cleaning. Only the action string differs
 * from KillVirusClick.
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

public final class TrashCleanClick implements Function1<ConstraintLayout, Unit> {
   /**
    * The handler keeps no state, so one instance is shared by every binding.
    */
   public static final TrashCleanClick INSTANCE = new TrashCleanClick();

   @Override
   public Unit invoke(ConstraintLayout view) {
      Analytics.INSTANCE.onEvent("home_garbage_collection");
      // Hands the clean action to the registry's handler
      Message message = new Message();
      // The second MethodEnvelope argument is null here, exactly as in the virus-scan handler.
      message.obj = new MethodEnvelope(new MethodCall("clean_action", "trash_clean"), null);
      TaskRegistry.handler.sendMessage(message);
      return Unit.INSTANCE;
   }
}
