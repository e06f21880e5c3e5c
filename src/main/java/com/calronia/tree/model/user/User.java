/*
 * Plain holder that UserUtilityDao fills from and writes to its columns id, number and password.
 */
package com.calronia.tree.model.user;

/**
 * The last login's phone number and password, kept by UserUtilityDao.
 */
public class User {

    /**
     * Row key in the table; saving a second User with the same id overwrites the first row.
     */
    private int id;
    private String number;
    private String password;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
