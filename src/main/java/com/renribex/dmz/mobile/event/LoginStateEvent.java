/*
 * Immutable message carrying whether the user is now logged in.
 */
package com.renribex.dmz.mobile.event;

public class LoginStateEvent {
    public final boolean login;

    public LoginStateEvent(boolean login) {
        this.login = login;
    }
}
