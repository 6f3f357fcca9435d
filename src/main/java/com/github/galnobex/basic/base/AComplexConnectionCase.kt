/*
 * Empty abstract base class that declares no members of its own.
 */
package com.github.galnobex.basic.base

abstract class AComplexConnectionCase
