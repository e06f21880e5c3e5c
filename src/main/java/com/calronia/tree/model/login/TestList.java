/*
 * Gson target holding a single name field, read only through its getter.
 */
package com.calronia.tree.model.login;

public class TestList {

    private String name;

    public String getName() {
        return name;
    }
}
