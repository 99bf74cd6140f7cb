/*
 * Dismisses an info bar message: it appends the message id to the "infomsg" setting, then launches
 * HideOverlayCoroutine on the AppListFragment's lifecycle scope.
 */
package app.billing.ui;

import android.view.View;

import app.client.plugins.MultiHandler;
import app.control.SettingsStore;
import app.tv.listeners.HideOverlayCoroutine;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.valnono.adbappcontrol.tv.ui.presentation.models.InfoBarMessage;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InfoBarClickListener implements View.OnClickListener {
   public final InfoBarMessage message;
   public final MultiHandler handler;

   public InfoBarClickListener(InfoBarMessage message, AppCompatActivity owner, MultiHandler handler) {
      this.message = message;
      this.handler = handler;
   }

   @Override
   public final void onClick(View view) {
      InfoBarMessage message = this.message;
      // Append this message id to the ";"-separated list in the settings.
      String savedIds = SettingsStore.getSetting("infomsg");
      if(savedIds == null) {
         // Each id is followed by ";": a first id 7 stores "7;", and a later id 9 makes it "7;9;".
         SettingsStore.putSetting("infomsg", message.getId() + ";");
      } else {
         // Ids are appended without a duplicate check, so dismissing the same message twice stores
         // its id twice.
         SettingsStore.putSetting("infomsg", savedIds + message.getId() + ";");
      }

      // handler.target must be an AppListFragment; any other type throws ClassCastException.
      AppListFragment fragment = (AppListFragment)this.handler.target;
      // The hide is launched only after the id has been saved.
      BuildersKt.launch(fragment.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideOverlayCoroutine(fragment, null));
   }
}
