/*
 * Type bound of the protocol's bind methods; implementers return SPMParams from handleCancel.
 */
package com.github.galnobex.ubtservice.spm.definition;

public interface ISPMPVBuilder {

    SPMParams handleCancel();

}
