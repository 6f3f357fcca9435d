package com.prirofen.sis.app_core.user

/**
 * This class has no members yet; it is only declared.
 */
class UserSexSelWheel
