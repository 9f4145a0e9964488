/*
 * Immutable message carrying whether the user is now logged in.
 */
package com.renribex.fkz.mobile.event;

public class LoginStateEvent {
    public final boolean loggedIn;

    public LoginStateEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
