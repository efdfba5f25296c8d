/*
 * Plain mutable holder of string fields, with one getter and one setter per field and no checks,
 * so any value, including null, is kept as given. In this package ReferList fills tranid, cr, dr
 * and trans_for, and both adapters read only those four.
 */
package com.brimerio.jewellers.refer;

public class Wallet_model {

    String tranid;
    public String getTranid() {
        return tranid;
    }


    public void setTranid(String tranid) {
        this.tranid = tranid;
    }


    /**
     * ReferList stores the name here and the mobile number in dr.
     */
    String cr;
    public String getCr() {
        return cr;
    }

    public void setCr(String cr) {
        this.cr = cr;
    }

    String dr;
    public String getDr() {
        return dr;
    }

    public void setDr(String dr) {
        this.dr = dr;
    }

    String flag;


    String trans_date;
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTrans_date() {
        return trans_date;
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }



    String wallet_amt;

    public String getWallet_amt() {
        return wallet_amt;
    }

    public void setWallet_amt(String wallet_amt) {
        this.wallet_amt = wallet_amt;
    }


    String trans_for;

    public String getTrans_for() {
        return trans_for;
    }

    public void setTrans_for(String trans_for) {
        this.trans_for = trans_for;
    }

    String arrimg;
    public String getArrimg() {
        return arrimg;
    }

    public void setArrimg(String arrimg) {
        this.arrimg = arrimg;
    }

}
