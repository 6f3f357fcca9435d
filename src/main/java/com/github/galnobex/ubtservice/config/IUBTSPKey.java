/*
 * Declares an interface with no members, so it defines no methods.
 */
package com.github.galnobex.ubtservice.config;

public interface IUBTSPKey {
}
