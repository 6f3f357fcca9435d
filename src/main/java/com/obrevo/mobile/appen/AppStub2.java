/*
 * An empty Application subclass that keeps all default Application behaviour.
 */
package com.obrevo.mobile.appen;

import android.app.Application;

public class AppStub2 extends Application {}
