/*
 * Serializable data holder for one lead record, so an instance can be put into an Intent or Bundle
 * extra. Every value is a String with a plain getter and setter, plus a boolean selection flag.
 * The nine-argument constructor fills only nine of the seventeen string fields; the other eight
 * stay null until their setters are called. The no-argument constructor leaves all of them null.
 */
package com.brimerio.jewellers.search;

import java.io.Serializable;

public class LeadDetailModel implements Serializable {
    /**
     * The fields are package-private, so classes in this package can read or write them directly,
     * bypassing the setters. Amount- and count-like values such as feeamt and totalseat are kept
     * as text, so any parsing is left to the caller.
     */
    String compname,contactPerson,followupdate,lastFollowup,compmobileno,leadid,specefication,planno,plandate,leadtype,emailid,leaddate,fetureid,libraryfet,totalseat,feeamt,available;
    /**
     * Starts false under both constructors. It is not transient, so the selection survives
     * serialization along with the strings.
     */
    private boolean isChecked = false;

    /**
     * Parameter order differs from the field declaration order: the mobile number comes first,
     * before the company name. Positional callers must follow this order, and swapping two strings
     * compiles silently. Leadtype, emailid, leaddate, fetureid, libraryfet, totalseat, feeamt and
     * available are left null.
     */
    public LeadDetailModel(String compmobileno,String compname,String contactPerson,String followupdate,String lastFollowup, String leadid,String specefication,String planno,String plandate) {
        this.compmobileno=compmobileno;
        this.compname = compname;
        this.contactPerson = contactPerson;
        this.followupdate=followupdate;
        this.lastFollowup = lastFollowup;
        this.leadid=leadid;
        this.specefication = specefication;
        this.planno = planno;
        this.plandate = plandate;

    }
    /**
     * Every string stays null and isChecked stays false, so all values must come from the setters.
     */
    public LeadDetailModel() {

    }
    /**
     * Independent of the lead data: it only reflects the last value passed to setChecked, or false
     * if it was never called.
     */
    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
    public String getCompname() {
        return compname;
    }

    public void setCompname(String compname) {
        this.compname = compname;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getFollowupdate() {
        return followupdate;
    }

    public void setFollowupdate(String followupdate) {
        this.followupdate = followupdate;
    }

    public String getLastFollowup() {
        return lastFollowup;
    }

    public void setLastFollowup(String lastFollowup) {
        this.lastFollowup = lastFollowup;
    }

    public String getCompmobileno() {
        return compmobileno;
    }

    public void setCompmobileno(String compmobileno) {
        this.compmobileno = compmobileno;
    }

    public String getLeadid() {
        return leadid;
    }

    public void setLeadid(String leadid) {
        this.leadid = leadid;
    }

    public String getSpecefication() {
        return specefication;
    }

    public void setSpecefication(String specefication) {
        this.specefication = specefication;
    }

    public String getPlanno() {
        return planno;
    }

    public void setPlanno(String planno) {
        this.planno = planno;
    }

    public String getPlandate() {
        return plandate;
    }

    public void setPlandate(String plandate) {
        this.plandate = plandate;
    }

    /**
     * This getter and the ones after it read fields the nine-argument constructor never sets. They
     * return null unless the matching setter ran first.
     */
    public String getLeadtype() {
        return leadtype;
    }

    public void setLeadtype(String leadtype) {
        this.leadtype = leadtype;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getLeaddate() {
        return leaddate;
    }

    public void setLeaddate(String leaddate) {
        this.leaddate = leaddate;
    }

    public String getFetureid() {
        return fetureid;
    }

    public void setFetureid(String fetureid) {
        this.fetureid = fetureid;
    }

    public String getLibraryfet() {
        return libraryfet;
    }

    public void setLibraryfet(String libraryfet) {
        this.libraryfet = libraryfet;
    }

    public String getTotalseat() {
        return totalseat;
    }

    public void setTotalseat(String totalseat) {
        this.totalseat = totalseat;
    }

    public String getFeeamt() {
        return feeamt;
    }

    public void setFeeamt(String feeamt) {
        this.feeamt = feeamt;
    }
    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available= available;
    }
}
