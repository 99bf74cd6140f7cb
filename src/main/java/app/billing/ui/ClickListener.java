/*
 * Serves two unrelated click cases chosen by kind. Kind 0 treats owner, holder and payload as an
 * AppListAdapter, a row holder and an AppItem, and forwards the click to the adapter's handler.
 * Any other kind treats them as an InfoBarMessage, a MultiHandler whose target is an
 * AppListFragment, and an AppCompatActivity, and acts on the message's button action. The fields
 * are untyped, so a kind that does not match the objects passed fails only at click time, with a
 * ClassCastException.
 */
package app.billing.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.client.plugins.MultiHandler;
import app.client.plugins.PlayStoreLauncher;
import app.presets.ui.AppItemViewHolder;
import app.tv.listeners.SetupFragment2;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.valnono.adbappcontrol.tv.ui.presentation.models.InfoBarMessage;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ClickListener implements android.view.View.OnClickListener
{
    /**
     * 0 means a row click; every other value takes the info-bar branch.
     */
    public final int kind;

    public final Object holder;

    public final Object owner;

    public final Object payload;

    public ClickListener(Object owner, Object holder, Object payload, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.payload = payload;
    }

    public final void onClick(View view)
    {
        Object payload = this.payload;
        Object holder = this.holder;
        Object owner = this.owner;
        switch(kind)
        {
        case 0:
        {
            AppListAdapter adapter = (AppListAdapter)owner;
            boolean checkboxVisible = adapter.checkboxVisible;
            AppItemViewHolder viewHolder = (AppItemViewHolder)holder;
            AppItem appItem = (AppItem)payload;
            View card = viewHolder.card;
            // In checkbox mode the box is flipped at once from the item's current flag, for
            // example unchecked to checked when selected is false; the item itself is left for the
            // handler to update.
            if(checkboxVisible)
            {
                boolean selected = !appItem.selected;
                viewHolder.checkBox.setChecked(selected);
                MultiHandler handler = adapter.handler;
                if(handler != null)
                {
                    handler.onItemClick(appItem, card);
                    // Focus is pulled back to the card only in checkbox mode.
                    card.requestFocus();
                    return;
                } else
                {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
            }
            MultiHandler handler = adapter.handler;
            if(handler != null)
            {
                handler.onItemClick(appItem, card);
                return;
            } else
            {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }
        }

        default:
        {
            InfoBarMessage message = (InfoBarMessage)owner;
            // Actions are tested in order: exactly "buy", then containing "http" anywhere, then
            // starting with "gplay:". The first match wins and any other action does nothing, so
            // "gplay:com.http.app" opens the browser chooser instead.
            if(Intrinsics.areEqual(message.getButtonAction(), "buy"))
            {
                AppListFragment fragment = (AppListFragment)((MultiHandler) holder).target;
                fragment.getClass();
                SetupFragment2 setupFragment = new SetupFragment2();
                // The setup screen gets the fragment reference before navigateTo shows it.
                setupFragment.fragment = fragment;
                fragment.navigateTo(setupFragment);
                return;
            }
            if(StringsKt.contains(message.getButtonAction(), "http", false))
            {
                Context context = (AppCompatActivity)payload;
                String url = message.getButtonAction();
                Intrinsics.checkNotNullParameter(url, "url");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                Intent chooser = Intent.createChooser(intent, "Select Browser");
                // The plain view intent is checked for a handler; when none resolves, the chooser
                // is not started and the click does nothing.
                if(intent.resolveActivity(context.getPackageManager()) != null)
                {
                    context.startActivity(chooser);
                }
                return;
            }
            if(StringsKt.startsWith(message.getButtonAction(), "gplay:", false))
            {
                // replace removes every "gplay:" occurrence, so "gplay:com.app" gives "com.app".
                // The launch runs on the main dispatcher in a scope made for this call and not
                // kept anywhere.
                String packageName = StringsKt.replace(message.getButtonAction(), "gplay:", "", false);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayStoreLauncher(packageName, null));
            }
            return;
        }
        }
    }
}
