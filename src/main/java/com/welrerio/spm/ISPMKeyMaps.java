/*
 * Empty interface that declares no members, so implementers need no methods.
 */
package com.welrerio.spm;

public interface ISPMKeyMaps {
}
