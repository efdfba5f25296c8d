/*
 * Login screen that checks a mobile number and password locally, posts them to the login web
 * service and, on a successful reply, stores the user's profile in UserInfo and opens the
 * Dashboard. The button handler runs LoginData, which validates the fields and starts a Web_Json
 * task. That task's callback calls parseLogin on the UI thread with the raw response. The activity
 * fields hold the last parsed user record between the parsing loop and the final branch that acts
 * on it. A second back press within two seconds finishes the task's activities.
 */
package com.brimerio.jewellers.loginsection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimerio.jewellers.R;
import com.brimerio.jewellers.Webservices.Base_url_service;
import com.brimerio.jewellers.dashboard.Dashboard;
import com.brimerio.jewellers.interfce.RequestCallbacks;
import com.brimerio.jewellers.json.Web_Json;
import com.brimerio.jewellers.preferences.UserInfo;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login_new1 extends AppCompatActivity {

    EditText username,pass_et;
    Button bt_login;
    TextView txtforgotpass, activity_name,help_text;
    String strusername, strpassword, strflag;
    String str_username, str_mobileno, str_user_type, str_compid, str_branchid, str_paryregno, token, str_email;
    int userid, accountcode,str_mid;
    RelativeLayout relativelayout,rellay1, rellay2;
    ImageView  menu_name;
    ImageButton button_back;
    TextView  txtRegister,txtRegisternew;

    /**
     * The first back press sets this, and a Handler clears it 2000 ms later. A second press while
     * it is true exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    EditText email_et, phone_no, mpin;
    LinearLayout layout_otp;
    LinearLayout layout_loginText,linearlayout;
    String  stremail,Schoolnamelist, isadminlist,isparentlist, sectionlist,classlist,studentidlist,yearidlist,isteacherlist, namelist,schoolidlist;
    Handler handler = new Handler();
    int compid;
    /**
     * Preference store that receives the mobile number before the request and the full profile
     * after a Success reply.
     */
    UserInfo userInfo;
    TextView login_bn;

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new1);
        setGui();
        // LoginData reads the fields on every click, so edits made after a failed attempt are
        // picked up.
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    LoginData();
            }
        });
    }

    /**
     * This must run after setContentView, because each findViewById here looks up views in
     * activity_login_new1. linearlayout is the anchor for every Snackbar this screen shows.
     */
    public void setGui() {
        userInfo = new UserInfo(this);
        button_back = (ImageButton) findViewById(R.id.button_back);
        phone_no = (EditText) findViewById(R.id.editTextMobile);
        mpin = (EditText) findViewById(R.id.editTextPassword);
        bt_login = (Button) findViewById(R.id.cirLoginButton);
        linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
        handler.postDelayed(runnable, 2000);

    }

    /**
     * Validates in order and stops at the first failing check: empty number, number shorter than
     * 10 characters, empty password. A number longer than 10 passes, so a 12-character entry goes
     * to the server unchanged, while "98765" (length 5) shows the 10-digit message. Only the text
     * length is checked, not whether it holds digits.
     */
    private void LoginData() {

        String mobileNo = phone_no.getText().toString();
        String password = mpin.getText().toString();

        if (phone_no.getText().toString().equals(""))
        {
            Snackbar snackbar = Snackbar.make(linearlayout, "Please provide 10 digit Mobile Number", Snackbar.LENGTH_SHORT);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(getResources().getColor(R.color.black));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        }
        else  if (phone_no.getText().toString().length()<10)
        {
            Snackbar snackbar = Snackbar.make(linearlayout, "Please provide 10 digit Mobile Number", Snackbar.LENGTH_SHORT);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(getResources().getColor(R.color.black));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        }
        else  if (password.equals(""))
        {
            Snackbar snackbar = Snackbar.make(linearlayout, "Please Enter Password", Snackbar.LENGTH_SHORT);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(getResources().getColor(R.color.black));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        }
        else
        {
            // The number is stored before the server answers, so it stays in UserInfo even if the
            // login then fails.
            userInfo.setmobileno(mobileNo);
            HashMap<String, String> hashMap = new HashMap<>();
            // userid and Password are the form field names the login service receives. The mobile
            // number is sent as userid.
            hashMap.put("userid", mobileNo);
            hashMap.put("Password", password);
            // Web_Json shows a blocking loading dialog during the request and calls success on the
            // UI thread afterwards, so parseLogin can touch views.
            new Web_Json(this, new RequestCallbacks() {
                @Override
                public void success(String resp) {
                    parseLogin(resp);
                }
            }, hashMap).execute(Base_url_service.Toppers_Library + Base_url_service.w_login);
        }
    }
    /**
     * True only when the length is exactly 10. The content is not inspected.
     */
    private boolean ismobilecheck(String mobileno) {
        return mobileno.length() == 10;
    }
    /**
     * True for up to 8 characters after trimming outer whitespace, an empty string included.
     */
    private boolean ismpincheck(String pin) {
        return pin.trim().length() <= 8;
    }

    /**
     * A null response shows nothing. The body must be a JSON array. Anything else, such as a JSON
     * object, raises JSONException and shows the generic message.
     */
    private void parseLogin(String resp) {
        if (resp != null) {
            try {
                JSONArray json = new JSONArray(resp);
                // Each element overwrites these, so after the loop they hold the last element's
                // values, and the last element alone picks the branch below. An empty array leaves
                // all three empty and matches no branch, so no message appears.
                String error = "", message = "", result = "";

                for (int i = 0; i < json.length(); i++) {
                    // Only a Success element carries the user fields. In it, a missing key, or a
                    // compid/BranchId that is not an integer, fails the login with the generic
                    // message. UserInfo values set before that point stay set.
                    try {
                        JSONObject s = json.getJSONObject(i);
                        error = s.getString("error");
                        message = s.getString("message");
                        result = s.getString("result");
                        // The comparison ignores case, so success or SUCCESS also counts.
                        if (!result.equalsIgnoreCase("Success")) {
                            continue;
                        }
                        str_username = s.getString("name");
                        str_mobileno = s.getString("username");
                        str_user_type = s.getString("usertype");
                        str_compid = s.getString("compid");
                        str_branchid = s.getString("BranchId");
                        // getInt fails this element if the value cannot be read as a number.
                        userid = s.getInt("userid");
                        accountcode = s.getInt("accountcode");
                        str_paryregno = s.getString("PartyRegno");
                        str_email = s.getString("Emailid");

                        // The profile is written for each Success element. A Failure element
                        // leaves the stored values as they were.
                        userInfo.Username(str_username);
                        userInfo.setmobileno(str_mobileno);
                        userInfo.UserId(String.valueOf(userid));
                        userInfo.Userpass(strpassword);
                        userInfo.setpartyregno(str_paryregno);
                        userInfo.setuserType(str_user_type);
                        userInfo.setCompid(Integer.parseInt(str_compid));
                        userInfo.setbranchid(Integer.parseInt(str_branchid));
                        userInfo.setemail(str_email);
                        userInfo.agentId(accountcode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        error = "true";
                        // Marking error as true steers the final check to the first branch, unless
                        // a later element overwrites it.
                        message = "Somthing went wrong, please try again later";
                    }
                }
                // contains is case-sensitive, unlike the result checks. An error value of True
                // does not match here, while any value containing "true" does.
                if (error.contains("true")) {
                    Snackbar snackbar = Snackbar.make(linearlayout, "" + message, Snackbar.LENGTH_SHORT);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(getResources().getColor(R.color.black));
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.text_colornew));
                    snackbar.show();
                } else if (result.equalsIgnoreCase("Failure")) {
                    Snackbar snackbar = Snackbar.make(linearlayout, "" + message, Snackbar.LENGTH_SHORT);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(getResources().getColor(R.color.black));
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.text_colornew));
                    snackbar.show();
                } else if (result.equalsIgnoreCase("Success")) {
                    Snackbar snackbar = Snackbar.make(linearlayout, "" + message, Snackbar.LENGTH_SHORT);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(getResources().getColor(R.color.black));
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.text_colornew));
                    snackbar.show();

                    // Marks the session as logged in, then writes the profile again from the
                    // fields kept from the last element before leaving.
                    userInfo.setLogoutstate("LogIn");
                    userInfo.Username(str_username);
                    userInfo.setmobileno(str_mobileno);
                    userInfo.UserId(String.valueOf(userid));
                    userInfo.Userpass(strpassword);
                    userInfo.setpartyregno(str_paryregno);
                    userInfo.setuserType(str_user_type);
                    userInfo.setCompid(Integer.parseInt(str_compid));
                    userInfo.setbranchid(Integer.parseInt(str_branchid));
                    userInfo.setemail(str_email);
                    userInfo.agentId(accountcode);

                    // finish removes the login screen, so pressing back on the Dashboard does not
                    // return here.
                    Intent intent = new Intent(Login_new1.this, Dashboard.class);
                    startActivity(intent);
                    finish();
                }
            } catch (JSONException e) {
                // Covers a body that is not a JSON array. JSON errors within an element are caught
                // inside the loop.
                Snackbar snackbar = Snackbar.make(linearlayout, "Somthing went wrong, please try again later", Snackbar.LENGTH_SHORT);
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(getResources().getColor(R.color.black));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.text_colornew));
                snackbar.show();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Second press within 2000 ms: the default back handling runs, then AppExit closes the
        // app.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            AppExit();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit Apps", Toast.LENGTH_SHORT).show();

        // Clears the flag after 2000 ms, so a later single press starts the cycle again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;

            }
        }, 2000);
    }
    public void AppExit()
    {
        // finishAffinity finishes this activity and those below it in the current task that share
        // its affinity.
        finishAffinity();
        super.finish();
    }
}
