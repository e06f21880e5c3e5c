/*
 * Holds one date string and the notes listed under it; both setters must be called, since data
 * starts null.
 */
package com.calronia.tree.model.release;

import java.util.List;

/**
 * Notes of one day, grouped on the client under their date.
 */
public class CustomObservationNot {

    /**
     * Nothing here checks that each note's own schedule_date equals this value.
     */
    private String schedule_date;
    private List<ObservationNotDetailed> data;

    public String getSchedule_date() {
        return schedule_date;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

    public List<ObservationNotDetailed> getData() {
        return data;
    }

    public void setData(List<ObservationNotDetailed> data) {
        this.data = data;
    }
}
