package web;

import app.appcontrol.ViewModelContext;
import app.logs.LogEntry;
import app.logs.LogStore;
import app.util.StringCipher;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import shell.ShellAccess;

/**
 * The web console's POST handler: runs the command the phone sent (form field "cmd") through the
 * TV's shell, logs it like a command typed on the TV's console, and answers with the console page,
 * which then shows its output.
 */
public final class ConsoleCommandHandler implements Function1<Object, Unit> {
    public final ViewModelContext owner;

    public ConsoleCommandHandler(ViewModelContext owner) {
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object value) {
        WebCall call = (WebCall) value;
        Intrinsics.checkNotNullParameter(call, "$this$post");
        String command = null;
        try {
            call.parseBody(new HashMap<>());
            List<String> values = call.session.getParameters().get("cmd");
            if (values != null && !values.isEmpty()) {
                command = values.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (command != null && !StringsKt.isBlank(command)) {
            String cmd = StringCipher.convert(StringsKt.trim(command).toString());
            String output = ShellAccess.run(cmd);
            // Without a shell connection the command is logged with no output
            LogStore.add(new LogEntry(cmd, output != null ? output : "", true));
        }
        new RouteHandler(this.owner, 4).invoke(call);
        return Unit.INSTANCE;
    }
}
