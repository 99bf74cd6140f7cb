package app.presets.ui;

import app.appcontrol.ViewModelContext;

import app.control.Preset;

import android.content.Context;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.google.gson.Gson;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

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
public final class SavePresetJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ArrayList items;
    public final String presetName;
    public final ViewModelContext binding;

    public SavePresetJob(ArrayList arrayList, String str, ViewModelContext screenBinding, Continuation<? super SavePresetJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.items = arrayList;
        this.presetName = str;
        this.binding = screenBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        String str = this.presetName;
        return (Continuation<Unit>) (Continuation<?>) new SavePresetJob(this.items, str, this.binding, (Continuation<? super SavePresetJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        SavePresetJob job = (SavePresetJob) (Object) create(scope, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only items with h set are saved. With none selected, the preset holds an empty package
        // list.
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : this.items) {
            if (((AppItem) obj2).selected) {
                arrayList.add(obj2);
            }
        }
        Context context = (Context) this.binding.context;
        String name = this.presetName;
        // Locale.US keeps the year-month-day digits in ASCII whatever the device locale is.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(date, "format(...)");
        ArrayList packageNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (AppItem appItem : (ArrayList<AppItem>) arrayList) {
            packageNames.add(appItem.packageName);
        }
        Preset preset = new Preset(name, date, packageNames);
        String strE = new Gson().toJson(preset);
        Intrinsics.checkNotNullExpressionValue(strE, "toJson(...)");
        // When the name is taken, "[PRESET]name (1)", "(2)" and so on are tried until one is free,
        // so an existing file is not overwritten.
        String fileName = "[PRESET]".concat(name);
        int i5 = 1;
        while (true) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            if (!new File(context.getFilesDir(), fileName).exists()) {
                break;
            }
            fileName = "[PRESET]" + name + " (" + i5 + ")";
            i5++;
        }
        try {
            File file = new File(context.getFilesDir(), fileName);
            Charset charset = Charsets.UTF_8;
            Intrinsics.checkNotNullParameter(charset, "charset");
            FileOutputStream stream = new FileOutputStream(file);
            // When the write fails, the stream is closed with the error attached and the error is
            // rethrown. An IOException is only printed, so the caller never learns of a failed
            // save.
            try {
                FilesKt.writeTextImpl(stream, strE, charset);
            } catch (Throwable e5) {
                CloseableKt.closeFinally(stream, e5);
                throw e5;
            }
            stream.close();
        } catch (IOException e5) {
            e5.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
