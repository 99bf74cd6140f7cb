/*
 * Fills the app list's info bar from an InfoBarMessage and makes it visible. The text is set
 * first, then the action button is set up from the message's caption and action, and the close
 * button gets an InfoBarClickListener holding the message, activity and handler. It runs as a
 * coroutine body with no suspension points, so invoke returns only after the views are updated.
 */
package app.billing.ui;

import android.view.View;
import android.widget.Button;

import com.valnono.adbappcontrol.tv.ui.binding.InfoBarBinding;
import app.client.plugins.MultiHandler;
import com.valnono.adbappcontrol.tv.ui.presentation.models.InfoBarMessage;
import com.valnono.adbappcontrol.tv.ui.binding.AppListBinding;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class InfoBarBindCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final AppListBinding binding;
   public final InfoBarMessage message;
   /**
    * Passed on to both click listeners built below.
    */
   public final MultiHandler handler;
   public final AppCompatActivity owner;

   public InfoBarBindCoroutine(AppListBinding binding, InfoBarMessage message, MultiHandler handler, AppCompatActivity owner, Continuation<? super InfoBarBindCoroutine> completion) {
      super(2, (Continuation<Object>) (Continuation<?>) completion);
      this.binding = binding;
      this.message = message;
      this.handler = handler;
      this.owner = owner;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      AppListBinding binding = this.binding;
      InfoBarMessage message = this.message;
      MultiHandler handler = this.handler;
      AppCompatActivity owner = this.owner;
      return (Continuation<Unit>) (Continuation<?>) new InfoBarBindCoroutine(binding, message, handler, owner, (Continuation<? super InfoBarBindCoroutine>) (Continuation<?>) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      InfoBarBindCoroutine coroutine = (InfoBarBindCoroutine)(Object)this.create(scope, (Continuation<?>)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      InfoBarBinding infoBar = this.binding.infoBar;
      infoBar.text.setText(this.message.getText());
      // The action button is shown only with both a caption and an action.
      if(this.message.getButtonText() != null && !Intrinsics.areEqual(this.message.getButtonText(), "")) {
         // When the caption is present but the action is null or empty, nothing here touches the
         // button, so it keeps its previous text, listener and visibility.
         if(this.message.getButtonAction() != null && !Intrinsics.areEqual(this.message.getButtonAction(), "")) {
            infoBar.actionButton.setText(this.message.getButtonText());
            infoBar.actionButton.setOnClickListener(new ClickListener(this.message, this.handler, this.owner, 1));
            infoBar.actionButton.setVisibility(View.VISIBLE);
         }
      } else {
         // Reached when the caption is null or empty, whatever the action holds.
         infoBar.actionButton.setVisibility(View.GONE);
      }

      Button closeButton = infoBar.closeButton;
      InfoBarMessage message = this.message;
      AppCompatActivity owner = this.owner;
      MultiHandler handler = this.handler;
      // setOnClickListener replaces any earlier listener, so the close button acts on the message
      // from the latest run.
      closeButton.setOnClickListener(new InfoBarClickListener(message, owner, handler));
      // The bar is made visible last, after both buttons are set up.
      infoBar.root.setVisibility(View.VISIBLE);
      return Unit.INSTANCE;
   }
}
