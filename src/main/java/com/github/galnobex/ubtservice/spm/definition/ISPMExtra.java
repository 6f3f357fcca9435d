package com.github.galnobex.ubtservice.spm.definition;

/**
 * Interface with no members; implementing it adds no required methods.
 */
public interface ISPMExtra {
}
