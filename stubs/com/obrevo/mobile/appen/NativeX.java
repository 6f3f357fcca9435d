// Stand-in for the app protector's NativeX marker annotation (methods the protector turns native); only its presence is read.
package com.obrevo.mobile.appen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NativeX {
}
