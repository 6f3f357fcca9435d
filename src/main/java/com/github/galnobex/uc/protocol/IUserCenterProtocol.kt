/*
 * Names the default user-center contract as its own type without adding members.
 */
package com.github.galnobex.uc.protocol

interface IUserCenterProtocol : IDefaultUserCenterProtocol
