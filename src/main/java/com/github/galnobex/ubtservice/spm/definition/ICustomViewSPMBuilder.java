/*
 * Requires implementers to hand back an SPMViewBean through a getViewBean method.
 */
package com.github.galnobex.ubtservice.spm.definition;

public interface ICustomViewSPMBuilder {
    SPMViewBean getViewBean();
}
