/*
 * Holds a single LoginActivity reference for code that needs one.
 */
package app.velroria.listeners;

import app.velroria.Velroria.view.LoginActivity;

public final class LoginActivityHolder {

    public final LoginActivity activity;

    public LoginActivityHolder(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
