// Stand-in for the app protector's JDXSTRP marker annotation (classes its build step processes); markers only, nothing reads it at run time.
package com.obrevo.mobile.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface JDXSTRP {
}
