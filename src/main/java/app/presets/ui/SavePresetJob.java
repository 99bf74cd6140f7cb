/*
 * Coroutine body that saves the selected apps of a list as a named preset file. It collects the
 * package names of the selected items and wraps them, with the name and the current date, in a
 * Preset. The preset is serialized with Gson and written as UTF-8 into the app's files folder,
 * under a [PRESET] file name that is not taken yet. IOExceptions while writing are printed and
 * otherwise ignored.
 */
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

public final class SavePresetJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ArrayList items;
    public final String presetName;
    public final ViewModelContext binding;

    public SavePresetJob(ArrayList items, String presetName, ViewModelContext binding, Continuation<? super SavePresetJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.items = items;
        this.presetName = presetName;
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        String name = this.presetName;
        // The new instance gets the same items, name and binding.
        return (Continuation<Unit>) (Continuation<?>) new SavePresetJob(this.items, name, this.binding, (Continuation<? super SavePresetJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        SavePresetJob job = (SavePresetJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only selected items are saved. With none selected, the preset holds an empty package
        // list.
        ArrayList selected = new ArrayList();
        for (Object item : this.items) {
            if (((AppItem) item).selected) {
                selected.add(item);
            }
        }
        Context context = this.binding.context;
        String name = this.presetName;
        // The fixed pattern and Locale.US keep the date text the same whatever the device locale
        // is.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(date, "format(...)");
        // The list is sized to the selection, with 10 as the default for collections of unknown
        // size.
        ArrayList packageNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (AppItem appItem : (ArrayList<AppItem>) selected) {
            packageNames.add(appItem.packageName);
        }
        Preset preset = new Preset(name, date, packageNames);
        String json = new Gson().toJson(preset);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        // Existing files are never overwritten. For example, the name "Kids" is tried as
        // [PRESET]Kids, then [PRESET]Kids (1), then [PRESET]Kids (2), until a free name is found.
        String fileName = "[PRESET]".concat(name);
        int copy = 1;
        while (true) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            if (!new File(context.getFilesDir(), fileName).exists()) {
                break;
            }
            fileName = "[PRESET]" + name + " (" + copy + ")";
            copy++;
        }
        try {
            File file = new File(context.getFilesDir(), fileName);
            Charset charset = Charsets.UTF_8;
            Intrinsics.checkNotNullParameter(charset, "charset");
            FileOutputStream stream = new FileOutputStream(file);
            try {
                FilesKt.writeTextImpl(stream, json, charset);
            } catch (Throwable e) {
                // If the write fails, the stream is closed and any close error is attached as
                // suppressed before rethrowing. IOExceptions reach the outer catch, and other
                // throwables leave the job.
                CloseableKt.closeFinally(stream, e);
                throw e;
            }
            // On success the stream is closed only after all the text has been written.
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
