package app.presets.ui;

import B.BillingViewModel;

import D0.ScreenBinding;

import G0.ConfirmDialog;

import J0.Preset;

import J4.A_2;
import J4.C_2;

import T0.AppListViewModel;

import q1.StringCipher;

import android.content.Context;

import androidx.lifecycle.B_2;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.google.android.gms.internal.play_billing.N_2;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Coroutine body that reads a saved preset file and matches its package names against the loaded
 * app list. It selects the matches, then shows a dialog with how many were applied.
 */
public final class PresetLoadJob extends l3.h implements s3.c_2 {
    public final String presetName;
    public final BillingViewModel owner;

    public PresetLoadJob(BillingViewModel billingViewModel, j3.d_2 completion, String str) {
        super(2, completion);
        this.presetName = str;
        this.owner = billingViewModel;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object obj) {
        return new PresetLoadJob(this.owner, completion, this.presetName);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        A_2 scope = (A_2) obj;
        PresetLoadJob job = (PresetLoadJob) a((j3.d_2) obj2, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        N_2.z(obj);
        BillingViewModel owner = this.owner;
        Object objD = ((B_2) ((AppListViewModel) owner.appListViewModel).appListHolder.liveData).d();
        // The app list must already be loaded, or this throws.
        t3.k.b(objD);
        List list = (List) objD;
        Context context = (Context) owner.context;
        String name = this.presetName;
        t3.k.e(name, "presetName");
        String string;
        try {
            File file = new File(context.getFilesDir(), name);
            // A missing file or a read error leaves string null, and the check below then throws
            // instead of parsing.
            if (file.exists()) {
                string = q3.b_2.w(file);
            } else {
                string = null;
            }
        } catch (IOException e5) {
            e5.printStackTrace();
            string = null;
        }
        t3.k.b(string);
        c2.m_2 gson = new c2.m_2();
        j2.a_2 typeToken = new j2.a_2<>(Preset.class);
        Object parsed = gson.b(new StringReader(string), typeToken);
        Class cls2 = Preset.class;
        // Maps a primitive class to its wrapper before casting. For Preset.class no branch
        // matches, so this is a plain cast.
        if (cls2 == Integer.TYPE) {
            cls2 = Integer.class;
        } else if (cls2 == Float.TYPE) {
            cls2 = Float.class;
        } else if (cls2 == Byte.TYPE) {
            cls2 = Byte.class;
        } else if (cls2 == Double.TYPE) {
            cls2 = Double.class;
        } else if (cls2 == Long.TYPE) {
            cls2 = Long.class;
        } else if (cls2 == Character.TYPE) {
            cls2 = Character.class;
        } else if (cls2 == Boolean.TYPE) {
            cls2 = Boolean.class;
        } else if (cls2 == Short.TYPE) {
            cls2 = Short.class;
        } else if (cls2 == Void.TYPE) {
            cls2 = Void.class;
        }
        Preset preset = (Preset) cls2.cast(parsed);
        ArrayList<AppItem> arrayList = new ArrayList<>();
        // Gson yields null for empty input. Nothing is then matched and the dialog reports 0.
        if (preset != null) {
            // Names with no matching app are skipped. A name listed twice adds the same item twice
            // and counts twice.
            Iterator it = preset.packageList.iterator();
            while (it.hasNext()) {
                Object next = null;
                String packageName = (String) it.next();
                Iterator it2 = list.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next2 = it2.next();
                    if (t3.k.a(((AppItem) next2).c, packageName)) {
                        next = next2;
                        break;
                    }
                }
                AppItem appItem = (AppItem) next;
                if (appItem != null) {
                    arrayList.add(appItem);
                }
            }
        }
        AppListViewModel appListViewModel = (AppListViewModel) owner.appListViewModel;
        ScreenBinding binding = new ScreenBinding(context, appListViewModel);
        int count = 0;
        for (AppItem appItem2 : arrayList) {
            count++;
            O4.d_2 scope = (O4.d_2) binding.extra;
            // Only the first match also runs SelectAppJob, while every match runs
            // UpdateAppListJob. With 3 matches out of 5 names, count is 3.
            if (count == 1) {
                C_2.o(scope, null, new SelectAppJob(binding, appItem2, null), 3);
            }
            C_2.o(scope, null, new UpdateAppListJob(binding, appItem2, null), 3);
        }
        String[] args = {String.valueOf(count)};
        Context bindingContext = (Context) binding.value;
        String title = StringCipher.getString(bindingContext, 2131951938, args);
        String message = StringCipher.getString(bindingContext, 2131951939);
        AppListViewModel.showDialog(new ConfirmDialog(title, message));
        return f3.n_2.a;
    }
}
