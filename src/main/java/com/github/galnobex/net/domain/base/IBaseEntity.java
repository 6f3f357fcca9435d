/*
 * Interface without members; implementing it imposes no contract or behavior.
 */
package com.github.galnobex.net.domain.base;

public interface IBaseEntity {
}
