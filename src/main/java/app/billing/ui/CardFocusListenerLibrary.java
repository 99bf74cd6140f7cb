// Library code kept out of the build: RecyclerView.ViewHolder.getBindingAdapterPosition(), which R8
// inlined into CardFocusListener.onFocusChange (moved here unchanged; the app calls the real method).
package app.billing.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.presets.ui.AppItemViewHolder;

final class CardFocusListenerLibrary
{
    static int getBindingAdapterPosition(AppItemViewHolder holder)
    {
        n0.L l = holder.s;
        int position = -1;
        if(l != null)
        {
            RecyclerView recyclerview = holder.r;
            if(recyclerview != null)
            {
                n0.L l1 = recyclerview.getAdapter();
                if(l1 != null)
                {
                    int j = holder.r.I(holder);
                    position = j;
                    if(j == -1)
                    {
                        position = -1;
                    } else
                    if(holder.s != l1)
                    {
                        position = -1;
                    }
                }
            }
        }
        return position;
    }
}
