/*
 * Holds a background string and a list of TicketEntity items, each with an image string and an int
 * id.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class Shihuimgbean {

    private String background;
    private List<TicketEntity> ticket;

    public void setTicket(List<TicketEntity> ticket) {
        this.ticket = ticket;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public List<TicketEntity> getTicket() {
        return ticket;
    }

    public String getBackground() {
        return background;
    }

    /**
     * TicketEntity is a non-static inner class, so each instance belongs to an enclosing
     * Shihuimgbean and needs one to be created.
     */
    public class TicketEntity {

        private String img;
        private int ticket_id;

        public void setImg(String img) {
            this.img = img;
        }

        public void setTicket_id(int ticket_id) {
            this.ticket_id = ticket_id;
        }

        public String getImg() {
            return img;
        }

        public int getTicket_id() {
            return ticket_id;
        }
    }
}
