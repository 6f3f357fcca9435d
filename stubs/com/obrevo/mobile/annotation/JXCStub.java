// Stand-in for the app protector's JXCStub marker annotation (methods its build step converts); markers only, nothing reads it at run time.
package com.obrevo.mobile.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface JXCStub {
}
