/*
 * Gathers one text entry per installed package into a JSON array supplied by the caller. call runs
 * collectInstalledApps, which holds the DeviceInfo class lock while it reads the package list and
 * appends each entry. The returned string is always empty, so results reach the caller only
 * through the shared array.
 */
package com.obrevo.mobile.risk.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

import org.json.JSONArray;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

final class InstalledAppsCallable implements Callable {

  /**
   * Filled in place and never cleared here, so a second run appends every package again.
   */
  final JSONArray jsonArray;

  InstalledAppsCallable(JSONArray jsonArray) {
    if (this == null) {
      GuardHelper.onNullThis();
    }
    Exist.started();
    this.jsonArray = jsonArray;
  }

  public String collectInstalledApps() {
    if (this == null) {
      GuardHelper.onNullThis();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    synchronized (DeviceInfo.class) {
      final PackageManager packageManager = DeviceContext.getContext().getPackageManager();
      for (PackageInfo info : packageManager.getInstalledPackages(64)) {
        // Joins package name, label and first install time with hyphens, for example
        // "com.example.app-Example-1234".
        String data = new StringBuilder(info.packageName)
                .append("-")
                .append(info.applicationInfo.loadLabel(packageManager).toString())
                .append("-")
                .append(info.firstInstallTime).toString();
        jsonArray.put(data);
      }
      return "";
    }
  }

  @Override
  public Object call() {
    if (this == null) {
      GuardHelper.onNullThis();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return collectInstalledApps();
  }

}
