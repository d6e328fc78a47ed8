/*
 * An empty class: no fields, so an instance carries no data.
 */
package com.landalia.pluginmain.cloudmodule.user;

public class InviteUserAddBalanceRequest {
}
