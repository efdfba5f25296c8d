/*
 * Keeps the app's local SQLite store on the device. On first open the helper creates six tables,
 * and on a version change it rebuilds most of them. It exposes one method per insert, read, update
 * or clear. Every method opens its connection through getWritableDatabase or getReadableDatabase,
 * and some close it before returning. No table declares a primary key or unique column, so
 * repeated inserts add duplicate rows, and a lookup by id or userid can match several.
 * Notification rows come back as Notifymodel objects, while Studentlist and the attendance tables
 * are only written, probed or emptied here.
 */
package com.brimerio.jewellers.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brimerio.jewellers.notification.Notifymodel;

import java.util.ArrayList;

/**
 * SQLiteOpenHelper compares the version stored in the file with Database_Version on open, then
 * calls onCreate for a new file or onUpgrade for an older one.
 */
public class DatabaseHelper  extends SQLiteOpenHelper{

    /**
     * Raising this makes devices with an older store run onUpgrade. Setting it below an installed
     * version makes opening fail, because onDowngrade is not overridden and the framework default
     * throws.
     */
    private static final int Database_Version=4;
    private static final String Database_Name="Dicor";

    SQLiteDatabase dbase;

    /**
     * The database file is not opened here; that happens lazily on the first getWritableDatabase
     * or getReadableDatabase call.
     */
    public DatabaseHelper( Context context) {
        super(context,Database_Name,null,Database_Version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // Each statement uses IF NOT EXISTS, so onCreate can run again from onUpgrade. The
        // spellings datetimetamp and signaturenamme are the exact keys used by the inserts and by
        // getColumnIndex, so renaming a column means changing every one of those strings.
        String notification="CREATE TABLE IF NOT EXISTS Notifications(id INTEGER,title TEXT  ," +
                "message TEXT,nick TEXT,room TEXT,datetimetamp DATETIME,readflag INTEGER," +
                "signaturenamme TEXT,userid INTEGER)";

        sqLiteDatabase.execSQL(notification);

        String Noteworkworksheet="CREATE TABLE IF NOT EXISTS Homework_Notifications(id INTEGER,title TEXT  ," +
                "message TEXT,nick TEXT,room TEXT,datetimetamp DATETIME,readflag INTEGER," +
                "signaturenamme TEXT,userid INTEGER)";

        sqLiteDatabase.execSQL(Noteworkworksheet);

        // Only itemid is numeric. The role flags isadmin, isparent and isteacher are TEXT, so they
        // are passed and stored as strings.
        String studentlist="CREATE TABLE IF NOT EXISTS Studentlist(itemid INTEGER,yearid TEXT  ," +
                "studentid TEXT,itmname TEXT,itmqty TEXT,currentclass TEXT,currentsection TEXT ,isadmin TEXT," +
                "isparent TEXT,isteacher TEXT ,schoollogo TEXT)";
        sqLiteDatabase.execSQL(studentlist);

        String CalanderAttandanc="CREATE TABLE IF NOT EXISTS CalanderAttandance(studentid INTEGER,yearid TEXT  ," +
                "attanancestatus TEXT )";
        sqLiteDatabase.execSQL(CalanderAttandanc);

        String CalanderAttandanceSummary="CREATE TABLE IF NOT EXISTS CalanderAttandanceSummary(studentid INTEGER,header TEXT  ," +
                "workingday TEXT ,present TEXT,absent TEXT,leave TEXT,persantage TEXT )";
        sqLiteDatabase.execSQL(CalanderAttandanceSummary);

        // SQLite column names ignore case, so the lowercase profileimageid and profileimage keys
        // used by the methods below still match these columns.
        String profilepic="CREATE TABLE IF NOT EXISTS Profilepic(profileImageid INTEGER,profileImage BLOB )";
        sqLiteDatabase.execSQL(profilepic);


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldversion, int newversion) {
        // newversion is the Database_Version passed to the constructor, which is 4, so this branch
        // does not run. Notifications keeps its rows across upgrades while every table below is
        // dropped and rebuilt empty.
        if (newversion<4){
            sqLiteDatabase.execSQL("drop table if exists Notifications");
        }
        sqLiteDatabase.execSQL("drop table if exists Homework_Notifications");
        sqLiteDatabase.execSQL("drop table if exists Studentlist");
        sqLiteDatabase.execSQL("drop table if exists CalanderAttandance");
        sqLiteDatabase.execSQL("drop table if exists CalanderAttandanceSummary");
        sqLiteDatabase.execSQL("drop table if exists Profilepic");

        // Recreates the dropped tables. Notifications is skipped by IF NOT EXISTS, so a column
        // change to it in onCreate would not reach an existing install.
        onCreate(sqLiteDatabase);

    }

    //Notification

    public void Insertnotification(int id,String title,String message,String nick,String room,String datetimestamp,int readflag,String signaturename,int userid){
        // The table assigns no id, so the caller must supply one; getdataid gives one above the
        // current maximum.
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id",id);
        values.put("title",title);
        values.put("message",message);
        values.put("nick",nick);
        values.put("room",room);
        values.put("datetimetamp",datetimestamp);
        values.put("readflag",readflag);
        values.put("signaturenamme",signaturename);
        values.put("userid",userid);

        // insert returns the new row id, or -1 on failure. The result is only logged, and the
        // method returns nothing either way.
        long b=db.insert("Notifications",null,values);
        if (b!=-1){
            Log.e("error=================","sucesss");
        }
        else {
            Log.e("error=================","error");
        }

        db.close();


    }
    /**
     * Returns the user's notifications with the highest id first, or an empty list when none
     * match. The stored userid column is not copied into the model.
     */
    public ArrayList<Notifymodel> getNotifications(int userid){

        ArrayList<Notifymodel> data=new ArrayList<Notifymodel>();
        SQLiteDatabase db=this.getReadableDatabase();
        String get="select * from Notifications  where userid="+userid+" order by id desc ";
        Cursor cursor=db.rawQuery(get,null);
        // moveToFirst returns false on an empty result, so the loop is skipped and the empty list
        // is returned.
        if ((cursor!=null)&&(cursor.moveToFirst())){
            while (!cursor.isAfterLast()){
                Notifymodel data1=new Notifymodel();

                // getColumnIndex returns -1 for a name that is not in the result, so each string
                // must match its CREATE TABLE spelling exactly.
                data1.setId(cursor.getInt(cursor.getColumnIndex("id")));
                data1.setReadflag(cursor.getInt(cursor.getColumnIndex("readflag")));
                data1.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data1.setSignaturename(cursor.getString(cursor.getColumnIndex("signaturenamme")));
                data1.setDatetime(cursor.getString(cursor.getColumnIndex("datetimetamp")));
                data1.setMessage(cursor.getString(cursor.getColumnIndex("message")));
                data1.setNick(cursor.getString(cursor.getColumnIndex("nick")));
                data1.setRoom(cursor.getString(cursor.getColumnIndex("room")));

                data.add(data1);

                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return data;
    }

    //calander

    public void CalanderAttandance(int studentid,String yearid,String attanancestatus){
        // Adds one status row per call. Rows build up until deletcalander empties the table.
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("studentid",studentid);
        values.put("yearid",yearid);
        values.put("attanancestatus",attanancestatus);
        long b=db.insert("CalanderAttandance", null,values);
        if (b!=-1){
            Log.e("error=================","sucesss");
        }
        else {
            Log.e("error=================","error");
        }
        db.close();
    }
    /**
     * Stores the counts and percentage as text exactly as passed, with no arithmetic or checks.
     * Rows build up until deletcalanderSummary empties the table.
     */
    public void CalanderAttandanceSummary(int studentid,String header,String workingday,String present,String absent,String leave,String persantage){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("studentid",studentid);
        values.put("header",header);
        values.put("workingday",workingday);
        values.put("present",present);
        values.put("absent",absent);
        values.put("leave",leave);
        values.put("persantage",persantage);
        long b=db.insert("CalanderAttandanceSummary", null,values);
        if (b!=-1){
            Log.e("error=================","sucesss");
        }
        else {
            Log.e("error=================","error");
        }
        db.close();

    }

    //Insert Homwork notification
    public void Insert_homework_notification(int id,String title,String message,String nick,String room,String datetimestamp,int readflag,String signaturename,int userid){
        // Uses the same column layout as Insertnotification but writes to Homework_Notifications,
        // whose next id comes from getuploadhomworkdataid.
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id",id);
        values.put("title",title);
        values.put("message",message);
        values.put("nick",nick);
        values.put("room",room);
        values.put("datetimetamp",datetimestamp);
        values.put("readflag",readflag);
        values.put("signaturenamme",signaturename);
        values.put("userid",userid);

        long b=db.insert("Homework_Notifications",null,values);
        if (b!=-1){
            Log.e("error=================","sucesss homworkupdate");
        }
        else {
            Log.e("error=================","error");
        }
        db.close();

    }

    /**
     * Always adds a new row, even when one with this id exists. updateprofile_image changes an
     * existing row instead, and getprofile_imageid reports whether one is present.
     */
    public void InsertProfileimage(int profileimageid,byte[] profileimage){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("profileimageid",profileimageid);
        values.put("profileimage",profileimage);

        long b=db.insert("Profilepic",null,values);
        if (b!=-1){
            Log.e("error=================","sucesss");
        }
        else {
            Log.e("error=================","error");
        }
        db.close();

    }

    /**
     * itemid is stored as an integer while studentid and the other values stay text. hasObject and
     * delete find rows by itemid.
     */
    public void InsertStudentlist(int itemid,String yearid,String studentid,String itmname,String itmqty,String currentclass,String currentsection,String isadmin,String isparnet,String teacher,String schoollogo) {


        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("studentid",studentid );
        contentValues.put("yearid",yearid );
        contentValues.put("itemid",itemid);
        contentValues.put("itmname",itmname );
        contentValues.put("itmqty",itmqty );
        contentValues.put("currentclass",currentclass );
        contentValues.put("currentsection",currentsection );
        contentValues.put("isadmin",isadmin );
        contentValues.put("isparent",isparnet );
        contentValues.put("isteacher",teacher );
        contentValues.put("schoollogo",schoollogo );

        long b=db.insert("Studentlist ",null,contentValues);
        if (b!=-1){
            Log.e("error=================","sucesss");
        }
        else {
            Log.e("error=================","error");
        }
        db.close();



    }

//get latest id
    public int getdataid(){
        SQLiteDatabase db=this.getReadableDatabase();
        int nextid = 0;
        // Yields one more than the largest stored id; for example, ids 3 and 7 give 8. On an empty
        // table MAX is NULL, so the sum is NULL and getInt reads it as 0. Two calls made before
        // either insert return the same id.
        String crteria="SELECT MAX(id)+1 AS id from Notifications  ";
        Cursor cursor=db.rawQuery(crteria,null);
        if ((cursor!=null)&&(cursor.moveToFirst())){
            nextid= cursor.getInt(0);
        }
        cursor.close();
        return nextid;

    }
    //uploadhomwork
    public int getuploadhomworkdataid(){
        // Applies the same next-id rule as getdataid, but to Homework_Notifications.
        SQLiteDatabase db=this.getReadableDatabase();
        int nextid = 0;
        String crteria="SELECT MAX(id)+1 AS id from Homework_Notifications  ";
        Cursor cursor=db.rawQuery(crteria,null);
        if ((cursor!=null)&&(cursor.moveToFirst())){
            nextid= cursor.getInt(0);
        }
        cursor.close();
        return nextid;

    }

    /**
     * Returns the stored bytes for this id, or the zero-length array when no row matches.
     */
    public byte[] getprofile_image(int userid){

        SQLiteDatabase db=this.getReadableDatabase();
        byte[] eventimg =new byte[0];
        String querry="SELECT profileimage from Profilepic Where profileimageid="+userid+" order by profileimageid desc ";

        Cursor cursor=db.rawQuery(querry,null);
        if ((cursor!=null)&&(cursor.moveToFirst())){
            eventimg= cursor.getBlob(0);
        }
        cursor.close();
        return eventimg;
    }

    /**
     * Returns userid itself when a matching row exists and 0 otherwise; for example, 12 gives 12
     * or 0. For userid 0 both cases give 0.
     */
    public int getprofile_imageid(int userid){

        SQLiteDatabase db=this.getReadableDatabase();
        int imageid = 0;
        String crteria="SELECT profileimageid from Profilepic Where profileimageid="+userid;
        Cursor cursor=db.rawQuery(crteria,null);
        if ((cursor!=null)&&(cursor.moveToFirst())){
            imageid= cursor.getInt(0);
        }
        cursor.close();
        return imageid;

    }

    /**
     * The string is bound to an INTEGER column. SQLite applies numeric affinity to the bound
     * value, so "5" matches a stored 5.
     */
    public boolean hasObject(String itemid) {
        SQLiteDatabase db = this.getReadableDatabase();
        boolean hasObject = false;
        Cursor cursor = db.rawQuery("SELECT * FROM  Studentlist WHERE itemid =?", new String[]{itemid});
        if (cursor.moveToFirst()) {
            hasObject = true;

            while (cursor.moveToNext()) {
            }

        }

        cursor.close();
        db.close();
        return hasObject;
    }

    /**
     * Removes every Studentlist row with this itemid, passing the value as a bound parameter
     * rather than into the SQL text.
     */
    public void delete(String Contactid) {

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("delete from Studentlist where itemid=?", new Object[]{Contactid});
    }

    //Update Readflag status
    public boolean updatenotification(int id,int readflag){

        // Sets readflag on every row with this id, since ids are not unique. Returns true when at
        // least one row changed and false when none exists.
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("readflag",readflag);
        int update =db.update("Notifications",values,"id=?", new String[]{Integer.toString(id)});
        if (update>0){
            Log.e("error=================","sucesss update");
            return true;
        }
        else {
            Log.e("error=================","error in update");
            return false;
        }
    }


    /**
     * Replaces the bytes for each row with this id. When no row exists nothing is written, false
     * is returned, and InsertProfileimage is needed instead.
     */
    public boolean updateprofile_image(int id,byte[] profileimage){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("profileimage",profileimage);
        int update =db.update("Profilepic",values,"profileimageid=?", new String[]{Integer.toString(id)});
        if (update>0){
            Log.e("error=================","sucesss update");
            return true;
        }
        else {
            Log.e("error=================","error in update");
            return false;
        }
    }

    /**
     * A null where clause removes every row. This method and the two below return true whatever
     * the delete count.
     */
    public boolean deletstudentlist(){
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete("Studentlist",null,null);
        return true;
    }
    public boolean deletcalander(){
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete("CalanderAttandance",null,null);
        return true;
    }
    public boolean deletcalanderSummary(){
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete("CalanderAttandanceSummary",null,null);
        return true;
    }





}
