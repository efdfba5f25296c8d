/*
 * Wraps one SharedPreferences file in typed getters and setters. Every write goes through apply(),
 * so a later read through any UserInfo on the same file sees the value at once. A missing string
 * key reads as null and a missing int key reads as 0. Lists round-trip through JSON array text,
 * and clearAll wipes every key, lists included.
 */
package com.brimerio.jewellers.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The signed-in user's details, kept in the "MyPref" preferences file that the screens also open.
 * A setter and its getter share one key; lists are stored in order as JSON arrays.
 */
public class UserInfo {

    /**
     * Android gives every caller in the process the same preferences object for "MyPref". That is
     * why LoginTest can build a fresh UserInfo and still read what the login stored.
     */
    private final SharedPreferences pref;

    public UserInfo(Context context) {
        pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /**
     * Each call opens its own editor, so every setter saves its one key alone and nothing is
     * batched across keys.
     */
    private void put(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    /**
     * JSONArray keeps the list's order, so ["ring","chain"] is stored as the text ["ring","chain"]
     * and reads back in that order.
     */
    private void putList(String key, ArrayList<String> list) {
        put(key, new JSONArray(list).toString());
    }

    /**
     * An absent key falls back to "[]" and gives an empty list. Stored text that is not a JSON
     * array throws inside the try, which logs the trace and returns the still-empty list.
     */
    private ArrayList<String> getList(String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(pref.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public String Username() {
        return pref.getString("username", null);
    }

    public void Username(String username) {
        put("username", username);
    }

    /**
     * The user id is stored as text; EmpId and getStudentid give the parsed number.
     */
    public String UserId() {
        return pref.getString("userid", null);
    }

    public void UserId(String userid) {
        put("userid", userid);
    }

    /** The user id that UserId(String) stores, as an int; 0 when none. */
    public int EmpId() {
        // Integer.parseInt(null) also throws NumberFormatException, so a missing id takes the same
        // 0 branch as non-numeric text. The stored "11" gives 11.
        try {
            return Integer.parseInt(UserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Gives exactly the same value as EmpId.
     */
    public int getStudentid() {
        return EmpId();
    }

    public void Userpass(String userpass) {
        put("userpass", userpass);
    }

    public String getmobileno() {
        return pref.getString("mobileno", null);
    }

    public void setmobileno(String mobileno) {
        put("mobileno", mobileno);
    }

    public void setpartyregno(String partyregno) {
        put("partyregno", partyregno);
    }

    public String getuserType() {
        return pref.getString("usertype", null);
    }

    public void setuserType(String usertype) {
        put("usertype", usertype);
    }

    /**
     * compid, branchid and agentid are written with putInt. A string stored under one of these
     * keys would make getInt throw ClassCastException, so write them only through the int setters.
     */
    public int getCompid() {
        return pref.getInt("compid", 0);
    }

    public void setCompid(int compid) {
        pref.edit().putInt("compid", compid).apply();
    }

    public int getbranchid() {
        return pref.getInt("branchid", 0);
    }

    public void setbranchid(int branchid) {
        pref.edit().putInt("branchid", branchid).apply();
    }

    public String getemail() {
        return pref.getString("email", null);
    }

    public void setemail(String email) {
        put("email", email);
    }

    /**
     * Reads and writes share the name agentId and differ only by parameter, with 0 when nothing is
     * stored.
     */
    public int agentId() {
        return pref.getInt("agentid", 0);
    }

    public void agentId(int agentid) {
        pref.edit().putInt("agentid", agentid).apply();
    }

    public void setLogoutstate(String state) {
        put("logoutstate", state);
    }

    public String getSchoollogo() {
        return pref.getString("schoollogo", null);
    }

    public String YearId() {
        return pref.getString("yearid", null);
    }

    public String SchoolID() {
        return pref.getString("schoolid", null);
    }

    /**
     * The clear and any later put are applied in call order. So a put right after clearAll, like
     * the logout flag Profile writes, survives the clear.
     */
    public void clearAll() {
        pref.edit().clear().apply();
    }

    /**
     * Each list getter builds a new ArrayList from the stored text. Changing the returned list
     * changes nothing stored until it is passed back to the matching setter.
     */
    public ArrayList<String> getMenu_name_list() {
        return getList("menu_name_list");
    }

    public void setMenu_name_list(ArrayList<String> list) {
        putList("menu_name_list", list);
    }

    public ArrayList<String> getMenu_item_list() {
        return getList("menu_item_list");
    }

    public void setMenu_item_list(ArrayList<String> list) {
        putList("menu_item_list", list);
    }

    public ArrayList<String> get_menu_item_lbname() {
        return getList("menu_item_lbname");
    }

    public void set_menu_item_lbname(ArrayList<String> list) {
        putList("menu_item_lbname", list);
    }

    public ArrayList<String> getMenu_id_list() {
        return getList("menu_id_list");
    }

    public void setMenu_id_list(ArrayList<String> list) {
        putList("menu_id_list", list);
    }

    public ArrayList<String> get_slider_list() {
        return getList("slider_list");
    }

    public void set_slider_list(ArrayList<String> list) {
        putList("slider_list", list);
    }

    public ArrayList<String> getfeeds_heading() {
        return getList("feeds_heading");
    }

    public void setfeeds_heading(ArrayList<String> list) {
        putList("feeds_heading", list);
    }

    public ArrayList<String> getfeedslogo() {
        return getList("feedslogo");
    }

    public void setfeedslogo(ArrayList<String> list) {
        putList("feedslogo", list);
    }
}
