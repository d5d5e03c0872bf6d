package solvatro.recoverdata.datarecoveryapp;

import android.app.Application;

import app.notify.FcmSetupTask;

import v3.e_2;

public final class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        String packageName = getPackageName();
        e_2.m(packageName, "getPackageName(...)");
        // The package name is the messaging topic the setup task subscribes this install to.
        e_2.d0(new FcmSetupTask(this, packageName, null));
    }
}
