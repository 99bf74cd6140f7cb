package app.billing.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.client.plugins.MultiHandler;
import app.presets.ui.AppItemViewHolder;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import n0.j0_2;

/**
 * Items live in the differ. a() and c() read its current list f, so counts and binds follow the
 * last list the differ applied.
 */
public final class AppListAdapter extends n0.L
{
    public boolean checkboxVisible;

    public final Context context;

    public final n0.e_2 differ;

    public AppItem focusedItem;

    public int focusedPosition;

    public MultiHandler handler;

    public AppListAdapter(Context context)
    {
        super();
        l1.f_2 itemCallback = new l1.f_2(5);
        n0.G_2 listListener = new n0.G_2(this);
        // Touches the differ class's static state before it is built
        Object defaultExecutor = n0.e_2.h;
        X.a_2 updateCallback = new X.a_2(24, this);
        // The diff pool is created once under the lock and then shared by every adapter. It has
        // two threads.
        synchronized(n0.c_2.a)
        {
            if(n0.c_2.b == null)
            {
                n0.c_2.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = n0.c_2.b;
        e2.f_2 config = new e2.f_2(executor, 12, itemCallback);
        differ = new n0.e_2(updateCallback, config);
        // Registered after the differ exists, so it sees every later list change.
        differ.d.add(listListener);
        this.context = context;
    }

    public final int a()
    {
        return differ.f.size();
    }

    public final void c(j0_2 viewHolder, int position)
    {
        AppItemViewHolder holder = (AppItemViewHolder)viewHolder;
        AppItem appItem = (AppItem)differ.f.get(position);
        String name = appItem.getName();
        holder.tvName.setText(name);
        TextView detailView = holder.tvDetail;
        detailView.setText(appItem.detail);
        boolean flag = appItem.selected;
        CheckBox checkBox = holder.checkBox;
        checkBox.setChecked(flag);
        Drawable drawable = appItem.icon;
        if(drawable == null)
        {
            drawable = ResourceLabels.getPlaceholderIcon();
        }
        holder.ivAppIcon.setImageDrawable(drawable);
        Context context = this.context;
        int color;
        // status must have ordinal 0, 1 or 2. Any other value throws during bind.
        switch(appItem.status.ordinal())
        {
        case 0:
            color = context.getColor(0x7f060419);
            break;

        case 1:
            color = context.getColor(0x7f060418);
            break;

        case 2:
            color = context.getColor(0x7f06041a);
            break;

        default:
            throw new J4.r_2(0);
        }
        holder.container.setBackgroundColor(color);
        // 0 is VISIBLE and 8 is GONE.
        checkBox.setVisibility(checkboxVisible ? 0 : 8);
        CardView cardview = holder.cvCard;
        if(appItem.selected)
        {
            cardview.setCardBackgroundColor(context.getColor(0x7f060020));
        } else
        {
            cardview.setCardBackgroundColor(context.getColor(0x7f06001e));
        }
        CharSequence text = detailView.getText();
        AppItem focused = focusedItem;
        boolean isFocusedItem = t3.k.a(text, focused != null ? focused.detail : null);
        View itemView = holder.a;
        // Matching by detail text puts focus back on the recorded item after a rebind, such as
        // after a new list.
        if(isFocusedItem)
        {
            itemView.requestFocus();
        }
        // Listeners are rebuilt on every bind, so they hold this position's current item and not
        // one left from an earlier bind of a recycled holder.
        itemView.setOnFocusChangeListener(new CardFocusListener(this, holder, appItem));
        cardview.setOnClickListener(new ClickListener(this, holder, appItem, 0));
        cardview.setOnLongClickListener(new CardLongClickListener(this, holder, appItem));
    }

    public final j0_2 d(ViewGroup viewgroup)
    {
        t3.k.e(viewgroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(0x7f0d001e, viewgroup, false);
        t3.k.b(view);
        return new AppItemViewHolder(view);
    }

    public final void submitList(List list)
    {
        n0.e_2 listDiffer = differ;
        // Incremented before the identity check, so every call advances it, even a call that
        // changes nothing.
        int generation = ++listDiffer.g;
        List previous = listDiffer.e;
        // The same list object is ignored even if its contents have changed.
        if(list == previous)
        {
            return;
        }
        // First list: there is no diff. It is exposed as an unmodifiable view and reported as
        // inserted from 0 to size on the calling thread.
        if(previous == null)
        {
            listDiffer.e = list;
            listDiffer.f = Collections.unmodifiableList(list);
            int size = list.size();
            listDiffer.a.H(0, size);
            listDiffer.a();
            return;
        }
        ((ExecutorService) listDiffer.b.c).execute(new n0.d_2(listDiffer, previous, list, generation));
    }
}
