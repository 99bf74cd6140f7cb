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

/**
 * One listener type for two uses, chosen by kind. Kind 0: owner is AppListAdapter, holder an
 * AppItemViewHolder, payload the AppItem. Any other kind: owner is an InfoBarMessage, holder a
 * MultiHandler whose target is AppListFragment, payload the activity context.
 */
public final class ClickListener implements android.view.View.OnClickListener
{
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
        Object obj = payload;
        Object obj1 = holder;
        Object obj2 = owner;
        switch(kind)
        {
        case 0:
        {
            AppListAdapter adapter = (AppListAdapter)obj2;
            boolean checkboxVisible = adapter.checkboxVisible;
            AppItemViewHolder viewHolder = (AppItemViewHolder)obj1;
            AppItem appItem = (AppItem)obj;
            View card = viewHolder.cvCard;
            // With checkboxes shown, the box is set to the opposite of appItem.selected before the
            // handler runs, and focus then goes back to the card.
            if(checkboxVisible)
            {
                boolean flag = !appItem.selected;
                viewHolder.checkBox.setChecked(flag);
                MultiHandler handler = adapter.handler;
                if(handler != null)
                {
                    handler.onItemClick(appItem, card);
                    card.requestFocus();
                    return;
                } else
                {
                    t3.k.j("handler");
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
                t3.k.j("handler");
                throw null;
            }
        }

        default:
        {
            InfoBarMessage message = (InfoBarMessage)obj2;
            // Actions are tried in order: exactly "buy", then "http", then "gplay:". Anything else
            // does nothing.
            if(t3.k.a(message.getButtonAction(), "buy"))
            {
                AppListFragment applistfragment = (AppListFragment)((MultiHandler) obj1).target;
                applistfragment.getClass();
                SetupFragment2 setupfragment2 = new SetupFragment2();
                setupfragment2.fragment = applistfragment;
                applistfragment.navigateTo(setupfragment2);
                return;
            }
            if(I4.f_2.f0(message.getButtonAction(), "http", false))
            {
                Context context = (j.i_2)obj;
                String url = message.getButtonAction();
                t3.k.e(url, "url");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                Intent chooser = Intent.createChooser(intent, "Select Browser");
                // The chooser is started only when some activity handles the plain VIEW intent.
                // Otherwise the click does nothing.
                if(intent.resolveActivity(context.getPackageManager()) != null)
                {
                    context.startActivity(chooser);
                }
                return;
            }
            if(I4.n_2.e0(message.getButtonAction(), "gplay:"))
            {
                String packageName = I4.n_2.d0(message.getButtonAction(), "gplay:", "");
                Q4.e_2 dispatcher = J4.J_2.a;
                J4.C_2.o(J4.C_2.b(O4.n_2.a), null, new PlayStoreLauncher(packageName, null), 3);
            }
            return;
        }
        }
    }
}
