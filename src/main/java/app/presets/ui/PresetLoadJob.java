/*
 * Coroutine body that loads a saved preset and applies its selection again. It reads the named
 * file from the app's files folder as UTF-8 JSON and parses it with Gson into a Preset. Each saved
 * package name is matched to the first app in the view model's loaded list with that package name,
 * and names with no match are dropped. For every match it launches UpdateAppListJob, and also
 * SelectAppJob for the first match, in the scope of a new ViewModelContext. It then shows a dialog
 * whose title carries the match count.
 */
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import java.io.File;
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

public final class PresetLoadJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String presetName;
    public final ViewModelContext owner;

    public PresetLoadJob(ViewModelContext owner, Continuation<? super PresetLoadJob> completion, String presetName) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.presetName = presetName;
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new PresetLoadJob(this.owner, (Continuation<? super PresetLoadJob>) (Continuation<?>) completion, this.presetName);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        PresetLoadJob job = (PresetLoadJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ViewModelContext owner = this.owner;
        Object loaded = owner.viewModel.appListHolder.payload.getValue();
        // The app list must already be loaded. A null payload throws here, before the file is
        // read.
        Intrinsics.checkNotNull(loaded);
        List apps = (List) loaded;
        Context context = owner.context;
        String name = this.presetName;
        Intrinsics.checkNotNullParameter(name, "presetName");
        String json;
        try {
            // The name is used as the full file name. For files written by SavePresetJob, it has
            // to include the [PRESET] prefix and any copy suffix.
            File file = new File(context.getFilesDir(), name);
            // A missing file or a read error leaves json null, and the check below then throws
            // instead of parsing.
            if (file.exists()) {
                json = FilesKt.readText(file, Charsets.UTF_8);
            } else {
                json = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        Intrinsics.checkNotNull(json);
        Gson gson = new Gson();
        TypeToken typeToken = TypeToken.get(Preset.class);
        // Gson returns null when the text holds no JSON value, and the null check on preset below
        // allows for that.
        Object parsed = gson.fromJson(new StringReader(json), typeToken);
        Class type = Preset.class;
        // Preset is a class, not a primitive, so none of these branches match and the cast is a
        // plain check against Preset.
        if (type == Integer.TYPE) {
            type = Integer.class;
        } else if (type == Float.TYPE) {
            type = Float.class;
        } else if (type == Byte.TYPE) {
            type = Byte.class;
        } else if (type == Double.TYPE) {
            type = Double.class;
        } else if (type == Long.TYPE) {
            type = Long.class;
        } else if (type == Character.TYPE) {
            type = Character.class;
        } else if (type == Boolean.TYPE) {
            type = Boolean.class;
        } else if (type == Short.TYPE) {
            type = Short.class;
        } else if (type == Void.TYPE) {
            type = Void.class;
        }
        Preset preset = (Preset) type.cast(parsed);
        ArrayList<AppItem> matches = new ArrayList<>();
        if (preset != null) {
            // Matches follow the order of names in the preset. A name listed twice adds the same
            // app twice.
            Iterator names = preset.packageList.iterator();
            while (names.hasNext()) {
                Object found = null;
                String packageName = (String) names.next();
                // Linear scan in which the first app with an equal package name wins. The cost
                // grows with the number of names times the number of apps.
                Iterator candidates = apps.iterator();
                while (true) {
                    if (!candidates.hasNext()) {
                        break;
                    }
                    Object candidate = candidates.next();
                    if (Intrinsics.areEqual(((AppItem) candidate).packageName, packageName)) {
                        found = candidate;
                        break;
                    }
                }
                AppItem appItem = (AppItem) found;
                if (appItem != null) {
                    matches.add(appItem);
                }
            }
        }
        AppListViewModel appListViewModel = owner.viewModel;
        // A new binding with the same context and view model. Its scope runs the jobs launched
        // below.
        ViewModelContext binding = new ViewModelContext(context, appListViewModel);
        int count = 0;
        for (AppItem match : matches) {
            count++;
            CoroutineScope scope = binding.scope;
            // Only the first match gets SelectAppJob, which calls updateSelection with true, while
            // every match gets UpdateAppListJob. For example, three matches launch one
            // SelectAppJob and three UpdateAppListJobs, and count ends at 3.
            if (count == 1) {
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectAppJob(binding, match, null));
            }
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateAppListJob(binding, match, null));
        }
        // The count is the number of matches, not of names in the preset. For example, five names
        // of which two are installed give "2".
        String[] args = {String.valueOf(count)};
        Context bindingContext = binding.context;
        String title = StringCipher.getString(bindingContext, R.string.preset_loaded_title, args);
        String message = StringCipher.getString(bindingContext, R.string.preset_loaded_message);
        // The jobs above are launched, not awaited, so the dialog can appear before they have run.
        AppListViewModel.showDialog(new ConfirmDialog(title, message));
        return Unit.INSTANCE;
    }
}
