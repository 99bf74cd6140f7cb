package app.presets.ui;

import app.appcontrol.ViewModelContext;

import app.dialog.ConfirmDialog;

import app.control.Preset;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.appcontrol.AppListViewModel;

import app.util.StringCipher;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import com.valnono.adbappcontrol.tv.R;

/**
 * Coroutine body that reads a saved preset file and matches its package names against the loaded
 * app list. It selects the matches, then shows a dialog with how many were applied.
 */
public final class PresetLoadJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String presetName;
    public final ViewModelContext owner;

    public PresetLoadJob(ViewModelContext billingViewModel, Continuation<? super PresetLoadJob> completion, String str) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.presetName = str;
        this.owner = billingViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new PresetLoadJob(this.owner, (Continuation<? super PresetLoadJob>) (Continuation<?>) completion, this.presetName);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        PresetLoadJob job = (PresetLoadJob) (Object) create(scope, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ViewModelContext owner = this.owner;
        Object objD = ((MutableLiveData) ((AppListViewModel) owner.viewModel).appListHolder.payload).getValue();
        // The app list must already be loaded, or this throws.
        Intrinsics.checkNotNull(objD);
        List list = (List) objD;
        Context context = (Context) owner.context;
        String name = this.presetName;
        Intrinsics.checkNotNullParameter(name, "presetName");
        String string;
        try {
            File file = new File(context.getFilesDir(), name);
            // A missing file or a read error leaves string null, and the check below then throws
            // instead of parsing.
            if (file.exists()) {
                string = FilesKt.readText(file, Charsets.UTF_8);
            } else {
                string = null;
            }
        } catch (Exception e5) {
            e5.printStackTrace();
            string = null;
        }
        Intrinsics.checkNotNull(string);
        Gson gson = new Gson();
        TypeToken typeToken = TypeToken.get(Preset.class);
        Object parsed = gson.fromJson(new StringReader(string), typeToken);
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
                    if (Intrinsics.areEqual(((AppItem) next2).packageName, packageName)) {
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
        AppListViewModel appListViewModel = (AppListViewModel) owner.viewModel;
        ViewModelContext binding = new ViewModelContext(context, appListViewModel);
        int count = 0;
        for (AppItem appItem2 : arrayList) {
            count++;
            CoroutineScope scope = (CoroutineScope) binding.scope;
            // Only the first match also runs SelectAppJob, while every match runs
            // UpdateAppListJob. With 3 matches out of 5 names, count is 3.
            if (count == 1) {
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectAppJob(binding, appItem2, null));
            }
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateAppListJob(binding, appItem2, null));
        }
        String[] args = {String.valueOf(count)};
        Context bindingContext = (Context) binding.context;
        String title = StringCipher.getString(bindingContext, R.string.preset_loaded_title, args);
        String message = StringCipher.getString(bindingContext, R.string.preset_loaded_message);
        AppListViewModel.showDialog(new ConfirmDialog(title, message));
        return Unit.INSTANCE;
    }
}
