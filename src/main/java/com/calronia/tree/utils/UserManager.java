/*
 * Holds the logged-in LoginEvent in memory inside one lazily created instance; UpLoadUtil reads
 * its getData() to request upload tokens.
 */
package com.calronia.tree.utils;

import com.calronia.tree.model.login.LoginEvent;

/**
 * @desc 单例模式
 */

public class UserManager {

    private static UserManager userManager = null;

    private LoginEvent user = null;

    public static UserManager getInstance() {
        if (null == userManager) {
            synchronized (UserManager.class) {
                if (null == userManager) {
                    userManager = new UserManager();
                }
            }
        }
        return userManager;
    }

    public void setUser(LoginEvent user) {
        this.user = user;
        saveLocal(user);
    }

    private void saveLocal(LoginEvent user) {

    }

    public boolean hasLogined() {
        return user != null;
    }

    /**
     * Returns null before setUser, after removeUser, or after setUser(null); callers reading
     * getData() need a user set first.
     */
    public LoginEvent getUser() {
        return user;
    }

    public void removeUser() {
        this.user = null;
    }
}
