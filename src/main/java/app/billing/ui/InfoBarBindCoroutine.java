package app.billing.ui;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.appinfo.AppListHost;
import app.client.plugins.MultiHandler;
import com.valnono.adbappcontrol.tv.ui.presentation.models.InfoBarMessage;
import views.AppListBinding;

/**
 * Fills the info bar from one message: its text, an optional action button and a close button. The
 * bar is shown last.
 */
public final class InfoBarBindCoroutine extends l3.h implements s3.c_2 {
   public final AppListBinding binding;
   public final InfoBarMessage message;
   public final MultiHandler handler;
   public final j.i_2 owner;

   public InfoBarBindCoroutine(AppListBinding binding, InfoBarMessage message, MultiHandler handler, j.i_2 owner, j3.d_2 completion) {
      super(2, completion);
      this.binding = binding;
      this.message = message;
      this.handler = handler;
      this.owner = owner;
   }

   @Override
   public final j3.d_2 a(j3.d_2 completion, Object value) {
      AppListBinding binding = this.binding;
      InfoBarMessage message = this.message;
      MultiHandler handler = this.handler;
      j.i_2 owner = this.owner;
      return new InfoBarBindCoroutine(binding, message, handler, owner, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      J4.A_2 coroutineScope = (J4.A_2)scope;
      InfoBarBindCoroutine coroutine = (InfoBarBindCoroutine)this.a((j3.d_2)completion, coroutineScope);
      f3.n_2 unit = f3.n_2.a;
      coroutine.j(unit);
      return unit;
   }

   @Override
   public final Object j(Object result) {
      com.google.android.gms.internal.play_billing.N_2.z(result);
      AppListHost infoBar = this.binding.infoBar;
      ((TextView)infoBar.third).setText(this.message.getText());
      // The action button is shown only with both a caption and an action.
      if(this.message.getButtonText() != null && !t3.k.a(this.message.getButtonText(), "")) {
         // When the caption is present but the action is null or empty, neither text nor listener
         // is set on the button, and its visibility is left unchanged.
         if(this.message.getButtonAction() != null && !t3.k.a(this.message.getButtonAction(), "")) {
            ((Button)infoBar.second).setText(this.message.getButtonText());
            ((Button)infoBar.second).setOnClickListener(new ClickListener(this.message, this.handler, this.owner, 1));
         }
      } else {
         ((Button)infoBar.second).setVisibility(8);
      }

      // The close button is wired for every message. The bar is made visible only after the text
      // and listeners are set, so it never shows partly bound.
      Button closeButton = (Button)infoBar.first;
      InfoBarMessage message = this.message;
      j.i_2 owner = this.owner;
      MultiHandler handler = this.handler;
      closeButton.setOnClickListener(new InfoBarClickListener(message, owner, handler));
      ((ConstraintLayout)infoBar.items).setVisibility(0);
      return f3.n_2.a;
   }
}
