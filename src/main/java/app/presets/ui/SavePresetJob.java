package app.presets.ui;

import D0.ScreenBinding;

import J0.Preset;

import J4.A_2;

import android.content.Context;

import c0.E_2;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.google.android.gms.internal.play_billing.N_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Coroutine body that writes the selected apps as a preset JSON file under the app's files
 * directory.
 */
public final class SavePresetJob extends l3.h implements s3.c_2 {
    public final ArrayList items;
    public final String presetName;
    public final ScreenBinding binding;

    public SavePresetJob(ArrayList arrayList, String str, ScreenBinding screenBinding, j3.d_2 completion) {
        super(2, completion);
        this.items = arrayList;
        this.presetName = str;
        this.binding = screenBinding;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object obj) {
        String str = this.presetName;
        return new SavePresetJob(this.items, str, this.binding, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        A_2 scope = (A_2) obj;
        SavePresetJob job = (SavePresetJob) a((j3.d_2) obj2, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        N_2.z(obj);
        // Only items with h set are saved. With none selected, the preset holds an empty package
        // list.
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : this.items) {
            if (((AppItem) obj2).h) {
                arrayList.add(obj2);
            }
        }
        Context context = (Context) this.binding.value;
        String name = this.presetName;
        // Locale.US keeps the year-month-day digits in ASCII whatever the device locale is.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        t3.k.d(date, "format(...)");
        ArrayList packageNames = new ArrayList(g3.l.K(arrayList));
        for (AppItem appItem : (ArrayList<AppItem>) arrayList) {
            packageNames.add(appItem.c);
        }
        Preset preset = new Preset(name, date, packageNames);
        String strE = new c2.m_2().e(preset);
        t3.k.d(strE, "toJson(...)");
        // When the name is taken, "[PRESET]name (1)", "(2)" and so on are tried until one is free,
        // so an existing file is not overwritten.
        String fileName = "[PRESET]".concat(name);
        int i5 = 1;
        while (true) {
            t3.k.e(fileName, "fileName");
            if (!new File(context.getFilesDir(), fileName).exists()) {
                break;
            }
            fileName = "[PRESET]" + name + " (" + i5 + ")";
            i5++;
        }
        try {
            File file = new File(context.getFilesDir(), fileName);
            Charset charset = I4.a_2.a;
            t3.k.e(charset, "charset");
            FileOutputStream stream = new FileOutputStream(file);
            // When the write fails, the stream is closed with the error attached and the error is
            // rethrown. An IOException is only printed, so the caller never learns of a failed
            // save.
            try {
                q3.b_2.x(stream, strE, charset);
            } catch (Throwable e5) {
                E_2.e(stream, e5);
                throw e5;
            }
            stream.close();
        } catch (IOException e5) {
            e5.printStackTrace();
        }
        return f3.n_2.a;
    }
}
