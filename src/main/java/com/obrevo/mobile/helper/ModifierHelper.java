/*
 * Returns a reflected member's modifier bits unchanged; both methods read getModifiers and hand
 * that value straight back.
 */
package com.obrevo.mobile.helper;

import com.obrevo.mobile.appen.NativeX;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public class ModifierHelper {

  public static int Member_getModifiers(Member parentCls) {
    int mod = parentCls.getModifiers();
    // 256 is the native modifier bit, so this branch is entered only for native members.
    if ((mod & 256) != 0) {
      if (parentCls instanceof Method) {
        if (((Method)parentCls).isAnnotationPresent(NativeX.class)) ;
      }
    }
    return mod;
  }

  public static int Method_getModifiers(Method parentCls) {
    int mod = parentCls.getModifiers();
    if ((mod & 256) != 0) {
      if (parentCls.isAnnotationPresent(NativeX.class)) ;
    }
    return mod;
  }
}
