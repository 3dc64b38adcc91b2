/*
 * Holds a record made of status and code strings, a Success flag, one CurrentBean and a list of
 * TracesBean entries. All three types only store values through getters and setters, with no
 * parsing or sorting, so callers see the Traces list in whatever order it was set. The fields keep
 * capitalized names, so several setters assign without this because the parameter differs only in
 * case.
 */
package com.telneno.citymall.bean;

import java.util.List;

public class LogisticsBean {

    private String Location;
    private String State;
    private String LogisticCode;
    private String DeliveryManTel;
    private CurrentBean current;
    private String ShipperCode;
    private String company_name;
    private String StateEx;
    private String EBusinessID;
    private String DeliveryMan;
    /**
     * As a primitive it defaults to false and cannot express an absent value. Its getter is
     * isSuccess, which gives the JavaBeans property name success.
     */
    private boolean Success;
    /**
     * Stored and returned as the same list reference; nothing here sorts, copies or null-checks
     * it, so a list that was never set reads as null.
     */
    private List<TracesBean> Traces;

    public String getStateEx() {
        return StateEx;
    }

    /**
     * The parameter stateEx differs from the field StateEx only by case, so the bare assignment
     * targets the field. Renaming the parameter to StateEx would make it assign to itself and
     * leave the field unchanged.
     */
    public void setStateEx(String stateEx) {
        StateEx = stateEx;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        LogisticCode = logisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String shipperCode) {
        ShipperCode = shipperCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public String getDeliveryMan() {
        return DeliveryMan;
    }

    public void setDeliveryMan(String DeliveryMan) {
        this.DeliveryMan = DeliveryMan;
    }

    public String getDeliveryManTel() {
        return DeliveryManTel;
    }

    public void setDeliveryManTel(String deliveryManTel) {
        DeliveryManTel = deliveryManTel;
    }

    public boolean isSuccess() {
        return Success;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required; without it the
     * parameter would be assigned to itself.
     */
    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public CurrentBean getCurrent() {
        return current;
    }

    public void setCurrent(CurrentBean current) {
        this.current = current;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<TracesBean> Traces) {
        this.Traces = Traces;
    }

    /**
     * Being static nested, it can be created without a LogisticsBean instance. It has the same
     * five string fields as TracesBean but is a separate type, so values must be copied field by
     * field to move between them.
     */
    public static class CurrentBean {

        private String Action_name;
        private String Location;
        private String Action;
        private String AcceptTime;
        private String AcceptStation;

        public String getAction() {
            return Action;
        }

        public void setAction(String action) {
            Action = action;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            AcceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            AcceptTime = acceptTime;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String location) {
            Location = location;
        }

        public String getAction_name() {
            return Action_name;
        }

        public void setAction_name(String action_name) {
            Action_name = action_name;
        }
    }

    /**
     * Same shape as CurrentBean; each entry in Traces is one of these, stored exactly as given.
     */
    public static class TracesBean {

        private String Action;
        private String AcceptStation;
        private String AcceptTime;
        private String Location;
        private String Action_name;

        public String getAction() {
            return Action;
        }

        public void setAction(String action) {
            Action = action;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            AcceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            AcceptTime = acceptTime;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String location) {
            Location = location;
        }

        public String getAction_name() {
            return Action_name;
        }

        public void setAction_name(String action_name) {
            Action_name = action_name;
        }
    }
}
