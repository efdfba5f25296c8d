/*
 * Holds the addresses of remote ASP.NET .asmx web services and the method paths that are joined to
 * them. Every member is a public static String without final, so any code can read or reassign a
 * value at runtime, and later readers see the change. Bases end in a service file name and each
 * path starts with a slash. Joining them by plain concatenation, as in BaseUrl + w_login, gives an
 * address ending in DownloadService.asmx/login. Nothing in this class ties a path to a particular
 * base.
 */
package com.brimerio.jewellers.Webservices;

/**
 * All members are static, so an instance would carry no state of its own.
 */
public class Base_url_service {

    /**
     * The bases use two hosts: BaseUrl, BaseUrlupload, BaseUrlChat and BaseUrl_path share one, and
     * the others share the second.
     */
    public static String Erp_Shiksha = "https://203.0.113.20/PartnerWebService/PartnerWebService.asmx";
    /**
     * BaseUrl and BaseUrlOld name the same DownloadService file on different hosts, and tesingUrl
     * is the same string as BaseUrlOld. Switching among them therefore changes only the host.
     */
    public static String BaseUrl = "https://203.0.113.10/SchoolWebService/DownloadService.asmx";
      public static String tesingUrl = "https://203.0.113.20/SchoolWebService/DownloadService.asmx";
    public static String BaseUrlOld = "https://203.0.113.20/SchoolWebService/DownloadService.asmx";
    /**
     * BaseUrlupload and tesinguploadUrl also differ only in host; both point at
     * uploadservice.asmx.
     */
    public static String BaseUrlupload = "https://203.0.113.10/SchoolWebService/uploadservice.asmx";
    public static String BaseUrlChat="https://203.0.113.10/SchoolWebService/chatservice.asmx";
    public static String tesinguploadUrl = "https://203.0.113.20/SchoolWebService/uploadservice.asmx";
    public static String Toppers_Library = "https://203.0.113.20/onlineerpwebservice/Library.asmx";
    /**
     * Erp_path and Erp_Acme both end in erpnew.asmx but sit under different directories, so one
     * path such as /Dashboard gives two different addresses depending on the base.
     */
    public static String Erp_path="https://203.0.113.20/onlineerpwebservice/erpnew.asmx";
    public static String BaseUrl_path="https://203.0.113.10/SchoolWebService/complainservice.asmx";

    public static String Erp_Acme = "https://203.0.113.20/clientwebservice/erpnew.asmx";



    /**
     * From here on most values hold just a method name with a leading slash and no query string,
     * so one base plus one path gives a complete method address.
     */
    public static String w_Profile="/updateprofile";
    public static String w_Referregistration="/Referregistration";

    /**
     * w_login and wuserLogin_new are both /login, so either gives the same address with a given
     * base.
     */
    public static String w_login="/login";
    public static String w_FillDashBoard="/FillDashBoard";
    public static String w_AgentAccountdetail="/AgentAccountdetail";

    public static String w_Referlist="/Referlist";

    public static String w_booklib="/Libraryfeature";
    public static String w_ProductDetails="/ProductDetails";

    public static String w_Productimage="/Productimage";

    public static String w_FillMenu="/FillMenu";
    public static String w_SubgroupDetails="/SubgroupDetails";
     public static String w_Performancesummary="/Performancesummary";
    public static String w_PerformanceDetails="/PerformanceDetails";
    public static String w_Withdrowrequest="/Withdrowrequest";
    public static String w_Libraryname="/Libraryname";

    public static String w_miscActivity="/miscActivity";

    /**
     * This value holds its own service file, uploadhomeworkdata.asmx, before the method
     * TeacherWork. Appending it to a base that already ends in .asmx would put two .asmx segments
     * in one address. wuploadhomework holds only the method part.
     */
    public static String w_uploadhomeworkdata="/uploadhomeworkdata.asmx/TeacherWork";
    public static String wuploadhomework="/TeacherWork";

    public static String w_getfeecollection="/getfeecollection";

    public static String w_purchase="/selfpurchase";

    public static String w_purchasedevice="/purchasedevice";

    public static String w_devicelist="/devicelist";


    public static String w_noticedetails="/noticedetails";
    public static String w_newsdetails="/newsdetails";
    public static String w_summarrydetails="/summarrydetails";
    public static String w_feeCalculation="/feeCalculation";
    public static String w_feepaid="/feepaid";
    public static String w_todaytransaction="/todaytransaction";
    public static String w_incidentdetail="/incidentdetail";
    /**
     * Field names and values do not always agree; for example, w_getattandance_details holds
     * /attendancestatus. Matching a server method means searching by value, not by name.
     */
    public static String w_getattandance_details="/attendancestatus";
    public static String w_todayattandance = "/todayattendance";
    public static String w_agentWallet = "/agentWallet";
    public static String w_agentWalletwithdraw = "/agentWalletwithdraw";

    public static String w_getidproof = "/Idproof";
    //URL lIST
    public   static String wuserLogin="/displayuserdetails";
    public   static String wuserLogin_new="/login";
    public   static String wverifyuser="/Serachuser";
    public   static String wdispaystudentdetails="/displaystudentdetails";
    public   static String wclasses="/getClass";
    public   static String wsections="/getSection";
    public   static String wgetstudentlist="/getresult";
    public   static String wsubject="/getSubject";
    public   static String wmarkesfor="/getMarksfor";
    public   static String wgetminimax="/getminmaxmarks";
    public   static String wuploadexam="/Insertexam";

    public   static String wmatchotp="/matchotp";
    public   static String wresendOTP="/resendotp";
    public   static String wWebdefaltureProcess="/getdefaulterProcess";
    public   static String wSendnotificaton="/sendnotify";
    public   static String wFeesdefaltures="/getdefaulterResult";
    public   static String wgetmode="/getMode";
    /**
     * Selects the transport attendance method, which is separate from the /InsertStudentAttendance
     * value held by sendattendance and wAttandanceupload below.
     */
    public  static String wuploadattandance="/InsertStudentTransportAttendance";
    public   static String wgetroute="/getRoute";
    public  static String wgetstopage="/getstop";
    public  static String wgetvehicleno="/getvehicalno";
    public  static String wgetsudentfortransport="/getsudentfortransport";
    public  static String wuploadtransportattance_new="/getsudentfortransportwithoutstop";

    public  static String wload_send_teacherhomwork="/homeworkdetails";

    public   static String wusertype_change="/displayuserdetailsfor";
    public   static String wmaxminmarkes="/getmarksentry";
    public  static String wdeviceregistration="/deviceregistration";
    public   static String wchekdeviceregistration="/chekdeviceregistration";
    public   static String wappregister="/Insertmobileappregistration";
    public    static String wgetSubject="/getsubjecthomework";

    //WalletMethod
    public static String wallethistory="/wallethistory";
    /**
     * Plain method paths like the rest, with no base implied by their grouping here.
     */
    public static String checkbalance="/checkbalance";

   //Erp
    public static String listItem="/ItemNameFill";   //Item dropdown
    /**
     * The trailing remarks in this block, such as Session and Registration, label each field; keep
     * them next to their fields if lines move.
     */
    public static String getsession= "/getsession";        //Session


    public static String planname= "/planname";
    public static String registration= "/TeacherRegistration";        //Registration
    public static String matchotps= "/VerifiedOTP";        //OTp

  public static String feeCalculationnew= "/feeCalculationnew";        //fee Calculation new


    public static String InsertOrderNew= "/InsertOrderNew";
    public static String ConfirmedStudent= "/ConfirmedStudent";

    public static String ItemNameDropdown = "/ItemNameDropdown";
    public static String ItemNameFillWithCode = "/ItemNameFillWithCode";
    public static String FollowLeadCompanyDetailsFill = "/FollowLeadCompanyDetailsFill";
    public static String Followhistory = "/Followhistory";
    public static String LeadExecutiveDropdown = "/FollowLeadExecutiveDropdown";
    public static String RequestByDropdown = "/RequestByDropdown";
    public static String LeadPurposeDropdown = "/LeadPurposeDropdown";
    public static String LeadStatusDropdown = "/LeadStatusDropdown";
    public static String LeadFollowUpInsert = "/LeadFollowUpInsert";
    public static String CompanyName = "/CompanyName";
    public static String LeadEntry = "/LeadEntry";
    public static String LeadItemDetails = "/LeadItemDetails";
    public static String DashBoard = "/Dashboard";
    public static String Ordernewitems = "/Ordernewitems";
    public static String Unit = "/Unit";
    /**
     * account_code holds /CompanyNamefororder, another field whose name differs from the method it
     * selects.
     */
    public static String account_code = "/CompanyNamefororder";
    public static String OrdernewDirect = "/OrdernewDirect";
    public static String OrdernewitemsDetails = "/OrdernewitemsDetails";
    public static String FinancialYear= "/FinancialYear";
    public static String LeadEntryDirect= "/LeadEntryDirect";
    public static String LeadEntryDetails= "/LeadEntryDetails";
    public static String LeadEntryDetailsbyfilter= "/LeadEntryDetailsbyfilter";
    public static String StudentConfirmeddetails= "/StudentConfirmeddetails";
    public static String TaskAssignment = "/TaskAssignment";
    public static String pendingTaskFill = "/pendingTaskFill";
    public static String CreateIndent = "/CreateIndent";
    public static String indentforDropdown = "/indentforDropdown";
    public static String comp_details = "/searchcompanydetail";
    /**
     * Gallery and EventGallery select /Fillevent and /Fillpicture. The server sees only these
     * values, never the field names.
     */
    public static String Gallery = "/Fillevent";
    public static String EventGallery = "/Fillpicture";

    public static String TaskstatusFill = "/TaskstatusFill";
    public static String TaskclientReferenceFill = "/TaskclientReferenceFill";
    public static String TaskHistoryFill = "/TaskHistoryFill";
    public static String TaskFollowUpinsert = "/TaskFollowUpinsert";

    public static String filldetails = "/filldetails";
    /**
     * sendattendance and wAttandanceupload are separate fields with equal values, so both must be
     * edited to send attendance to a different method.
     */
    public static String sendattendance = "/InsertStudentAttendance";
    public static String wAttandanceupload = "/InsertStudentAttendance";
    public static String insertchat="/insertmychat";

    //erp_old faturers
    public static String classdropdownbind="/classdropdownbind";
    public static String subjectdropdownbind="/subjectdropdownbind";
    public static String companydetail="/companydetail";
    public static String veryfymobile="/veryfymobile";
    public static String showchat="/showchat";
    public static String addcontact="/addcontact";
    public static String viewchatdetails="/viewchatdetails";
    public static String create_profile="/create_profile";
    public static String showcomplain="/showcomplain";
    public static String leave_details="/leavedetails";
    public static String accoundetail="/accoundetail";
    public static String Insertleave="/Insertleave";
    public static String branchdetail="/branchdetail";
    public static String Profileupdate="/Profileupdate";
    /**
     * resendotp is /ResendOTP while wresendOTP above is /resendotp. The two are distinct strings
     * that differ only in letter case.
     */
    public static String resendotp="/ResendOTP";
    public static String StudentEnquirydetails = "/StudentEnquirydetails";
    public static String StudentContacteddetails = "/StudentContacteddetails";
    public static String ContactedStudent = "/ContactedStudent";
    /**
     * Deleteworksheet holds a lowercase method name, /deleteworksheet, unlike the capitalised
     * field.
     */
    public static String Deleteworksheet = "/deleteworksheet";

    //erp_old
    public static String getexam="/getexam";
    public static String getmonthlist="/getmonthlist";
    /**
     * tutorbyfilter selects /StudentEnquiryFilter, so its name gives no hint of the method it
     * reaches.
     */
    public static String tutorbyfilter="/StudentEnquiryFilter";
    public static String visitdetails="/visitdetails";
    public static String visitHistoryFill = "/visitHistoryFill";
    /**
     * visitStatusDropdown selects /visitstatusFill rather than a dropdown-named method; the values
     * in this group are the only link to the server.
     */
    public static String visitStatusDropdown = "/visitstatusFill";
    public static String visitInsertFollowUp = "/visitInsertFollowUp";
    public static String getperiod="/getperiod";
}
