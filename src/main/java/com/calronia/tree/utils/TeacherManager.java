/*
 * Keeps the current TeacherInfo in memory inside one lazily created instance, built under a class
 * lock on the first getInstance call; setUser replaces it and removeUser clears it.
 */
package com.calronia.tree.utils;

import com.calronia.tree.model.teacher.TeacherInfo;

public class TeacherManager {

    private static TeacherManager mTeacherManager = null;

    private TeacherInfo mTeacherInfo = null;

    public static TeacherManager getInstance() {
        if (null == mTeacherManager) {
            synchronized (TeacherManager.class) {
                if (null == mTeacherManager) {
                    mTeacherManager = new TeacherManager();
                }
            }
        }
        return mTeacherManager;
    }

    public void setUser(TeacherInfo teacherInfo) {
        this.mTeacherInfo = teacherInfo;
        saveLocal(teacherInfo);
    }

    private void saveLocal(TeacherInfo teacherInfo) {

    }

    /**
     * False before any setUser, after removeUser, or after setUser(null).
     */
    public boolean hasTeacherInfo() {
        return mTeacherInfo != null;
    }

    public TeacherInfo getmTeacherInfo() {
        return mTeacherInfo;
    }

    public void removeUser() {
        this.mTeacherInfo = null;
    }
}
