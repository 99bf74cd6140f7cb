package web;

import J4.A_2;
import J4.C_2;

import app.tv.listeners.SetProgressCoroutine;
import app.tv.listeners.ProgressFragment;
import app.tv.listeners.AppListActionHandler;

import com.google.android.gms.internal.play_billing.N_2;

import f3.n_2;

import java.util.ArrayList;

import l3.h;

import t3.k;

import z3.D_2;

public final class UploadNotifier extends h implements s3.c_2 {
    public UploadNotifier(ArrayList files, j3.d_2 completion) {
        super(2, completion);
        this.commands = files;
    }

    public final ArrayList commands;

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object obj) {
        return new UploadNotifier(this.commands, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((UploadNotifier) a((j3.d_2) obj2, (A_2) obj)).j(n_2.a);
    }

    @Override
    public final Object j(Object obj) {
        N_2.z(obj);
        D_2.f = true;
        ProgressFragment listener = D_2.b;
        if (listener == null) {
            k.j("uploadingHandler");
            throw null;
        }
        C_2.o(listener.scope, null, new SetProgressCoroutine(listener, null), 3);
        AppListActionHandler appListActionHandler = listener.listener;
        if (appListActionHandler != null) {
            appListActionHandler.i(this.commands);
        }
        return n_2.a;
    }
}
