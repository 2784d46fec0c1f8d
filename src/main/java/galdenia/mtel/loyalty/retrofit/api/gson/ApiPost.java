/*
 * Gathers the values for many separate requests into small inner payload classes. Most of their
 * constructors fill every field at once, so callers normally just construct the object and hand it
 * on. The values come from the caller's arguments, from AppPrefs (member id, access token, push
 * token and other stored preference keys) and from android.os.Build. Each value is read during
 * construction and stored, so a member id or token that changes in preferences afterwards is not
 * seen by an existing object; most fields can be changed later only through their setters. None of
 * the nested classes is static, so code outside ApiPost creates them through an enclosing
 * instance, for example new ApiPost().new buy(context, 12, 1). The bill-payment classes take a
 * PaymentInfo, convert its amount text with Integer.parseInt, and pack bank fields into a small
 * JSON text that AesCbcUtils.encryptFixedKey turns into payment_info.
 */
package galdenia.mtel.loyalty.retrofit.api.gson;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.fragment.tab_bar.home.AdsExposureLogUtil;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.model.banner.ExposureLogItem;
import galdenia.mtel.loyalty.model.member_event.MemberEventIdGenerator;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import java.util.List;

import app.popup.DeviceLevelUtils;

/**
 * Outer container with no state of its own. Its public no-argument constructor supplies the
 * enclosing instance that every nested class here needs, because none of them is declared static.
 * Under Gson's default field-based serialization, field names rather than getter names would
 * become JSON keys, which matters wherever the two differ below.
 */
public class ApiPost
{
    public ApiPost()
    {
    }

    /**
     * Collects a device description. The constructor takes the member id and push token from
     * AppPrefs and the model from android.os.Build, and sets device_type to the fixed code 1, so
     * nothing has to be set afterwards for a complete object.
     */
    public class checkVersion
    {
        private String member_id = "";
        private String device_token = "";
        private String device_model = "";
        private int device_type;
        /**
         * Filled by the field initializer, which runs before the constructor body. The constructor
         * never assigns it, so setApp_ver is the only way to carry a different value.
         */
        private String app_ver= "4.19.0";
        /**
         * Read from Build.VERSION.RELEASE when the object is created. This is the release string
         * of the running Android system, such as 13 or 8.1.0, not the numeric API level.
         */
        private String os_ver=Build.VERSION.RELEASE;

        /**
         * The empty-string initializers above run first, and the constructor then overwrites
         * member_id, device_token, device_model and device_type. An object built through this
         * constructor therefore never carries those defaults.
         */
        public checkVersion(Context context) {

            member_id = AppPrefs.getMemberId(context);
            device_token = AppPrefs.getFcmToken(context);
            device_model = Build.MODEL;
            // The int 1 is assigned here rather than by an initializer, and no argument feeds it.
            // Giving one object a different code needs setDevice_type after construction.
            device_type = 1;
        }

        public String getApp_ver() {
            return app_ver;
        }

        public String getDevice_model() {
            return device_model;
        }

        public String getDevice_token() {
            return device_token;
        }

        public int getDevice_type() {
            return device_type;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getOs_ver() {
            return os_ver;
        }

        public void setApp_ver(String app_ver) {
            this.app_ver = app_ver;
        }

        public void setDevice_model(String device_model)
        {
            this.device_model = device_model;
        }

        public void setDevice_token(String device_token)
        {
            this.device_token = device_token;
        }

        public void setDevice_type(int device_type)
        {
            this.device_type = device_type;
        }

        public void setMember_id(String member_id)
        {
            this.member_id = member_id;
        }

        public void setOs_ver(String os_ver) {
            this.os_ver = os_ver;
        }
    }

    /**
     * Builds a push-token update. It pairs the current token with the one stored under the
     * preference key OldGoogleToken, adds the value stored under AdvertisingId and a level from
     * DeviceLevelUtils, and repeats the model, version and OS details that checkVersion also
     * carries.
     */
    public class updateDeviceToken
    {
        /**
         * These empty-string initializers are all replaced in the constructor. Only device_type
         * and device_level have no initializer, and they start at the int default 0 until their
         * setters run.
         */
        private String member_id = "";
        private String access_token = "";
        private String device_token = "";
        private String device_token_old = "";
        private String device_model = "";
        private String idfa = "";
        private int device_type;
        /**
         * Unlike in checkVersion, app_ver and os_ver have no initializer here. They stay null
         * until the constructor's setter calls fill them.
         */
        private String app_ver;
        private String os_ver;
        /**
         * The field is named device_level while its accessors are getDeviceLevel and
         * setDeviceLevel. With field-based serialization the key follows the field, so renaming
         * the accessors changes nothing in the output but renaming the field does.
         */
        private int device_level;

        /**
         * member_id and access_token are assigned directly and the rest go through setters. Every
         * setter here is a plain assignment, so both routes give the same state.
         * SharedPreferences.getString returns its supplied default when a key is absent, so with
         * no OldGoogleToken stored the object carries device_token_old = "" rather than null.
         */
        public updateDeviceToken(Context context)
        {
            member_id = AppPrefs.getMemberId(context);
            access_token = AppPrefs.getAccessToken(context);
            setApp_ver("4.19.0");
            setDevice_model(Build.MODEL);
            setDevice_token(AppPrefs.getFcmToken(context));
            // The lookup goes through AppPrefs.getPrefs with a literal key, not a dedicated
            // AppPrefs accessor. The text OldGoogleToken must therefore match, letter for letter,
            // the key used wherever that value is written; a mismatch silently yields the ""
            // default.
            setDevice_token_old(AppPrefs.getPrefs(context).getString("OldGoogleToken", ""));
            // Same lookup pattern with the key AdvertisingId. Until something has stored a value
            // under it, idfa is "".
            setIdfa(AppPrefs.getPrefs(context).getString("AdvertisingId", ""));
            setDevice_type(1);
            setOs_ver(Build.VERSION.RELEASE);
            // Evaluated once during construction. If the level the helper would report changes
            // later, this object keeps the value it read here.
            setDeviceLevel(DeviceLevelUtils.getDeviceLevel(context));
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getApp_ver() {
            return app_ver;
        }

        public int getDeviceLevel() {
            return device_level;
        }

        public String getDevice_model() {
            return device_model;
        }

        public String getDevice_token() {
            return device_token;
        }

        public String getDevice_token_old() {
            return device_token_old;
        }

        public int getDevice_type() {
            return device_type;
        }

        public String getIdfa() {
            return idfa;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getOs_ver() {
            return os_ver;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setApp_ver(String app_ver) {
            this.app_ver = app_ver;
        }

        public void setDeviceLevel(int device_level) {
            this.device_level = device_level;
        }

        public void setDevice_model(String device_model)
        {
            this.device_model = device_model;
        }

        public void setDevice_token(String device_token)
        {
            this.device_token = device_token;
        }

        public void setDevice_token_old(String device_token_old) {
            this.device_token_old = device_token_old;
        }

        public void setDevice_type(int device_type)
        {
            this.device_type = device_type;
        }

        public void setIdfa(String idfa) {
            this.idfa = idfa;
        }

        public void setMember_id(String member_id)
        {
            this.member_id = member_id;
        }

        public void setOs_ver(String os_ver) {
            this.os_ver = os_ver;
        }

    }

    /**
     * Sends member id and access token from AppPrefs plus the act_id argument. act_id starts at 0
     * from its initializer and is replaced through setAct_id inside the constructor, so the 0 only
     * shows if the caller passes 0.
     */
    public class getActivityDescription
    {
        private String member_id = "";
        private String access_token = "";
        private int act_id = 0;

        public getActivityDescription(Context context, int act_id)
        {
            member_id = AppPrefs.getMemberId(context);
            access_token = AppPrefs.getAccessToken(context);
            setAct_id(act_id);
        }

        public String getAccess_token() {
            return access_token;
        }

        public int getAct_id() {
            return act_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setAct_id(int act_id) {
            this.act_id = act_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Banner request in which one type string becomes both ad_type and the filter applied to the
     * exposure log. The log sent with a request is therefore the part selected for the requested
     * type.
     */
    public class getBanner
    {
        private String member_id = "";
        private String ad_type = "";
        private String app_ver;
        private int device_type;
        /**
         * Filled once, in the constructor. The class declares no getter or setter for it, so the
         * list changes only if the list object it points to is changed.
         */
        private List<ExposureLogItem> exposure_log;

        /**
         * The constructor assigns ad_type, then member_id, then the fixed app_ver and device_type,
         * and finally does the exposure-log lookup. For new getBanner(ctx, t) the result holds
         * ad_type = t and exposure_log = filterByAdType(t).
         */
        public getBanner(Context context, String type)
        {
            this.ad_type = type;
            member_id = AppPrefs.getMemberId(context);
            app_ver = "4.19.0";
            device_type = 1;
            // Companion is the way Java code reaches a Kotlin companion object. getInstance() is
            // called on every construction, so each getBanner asks it afresh for the entries of
            // its own type.
            exposure_log = AdsExposureLogUtil.Companion.getInstance().filterByAdType(type);
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Commodity lookup carrying the item id, the member id and a device_type field. No access
     * token is read for this request.
     */
    public class getCommodityDetail
    {
        private int id;
        private String device_type;
        private String member_id;

        public getCommodityDetail(Context context, int id)
        {
            this.id = id;
            // A text value "android", while checkVersion, updateDeviceToken and getBanner hold an
            // int 1 in a field of the same name. Values cannot be copied between these classes
            // without a type change.
            this.device_type = "android";
            this.member_id = AppPrefs.getMemberId(context);
        }

        public String getDevice_type() {
            return device_type;
        }

        public int getId() {
            return id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Purchase request. commodity_id and quantity are stored exactly as passed with no range
     * check, so a quantity of 0 or a negative number reaches the object unchanged.
     */
    public class buy
    {
        private String member_id;
        private int commodity_id;
        private int quantity;
        private String access_token;

        /**
         * access_token is read last, after the caller's numbers are stored. Both AppPrefs reads
         * happen now, so a token refreshed in preferences later is not picked up by this object.
         */
        public buy(Context context, int commodity_id, int quantity)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.commodity_id = commodity_id;
            this.quantity = quantity;
            this.access_token = AppPrefs.getAccessToken(context);

        }

        public String getAccess_token() {
            return access_token;
        }

        public int getCommodity_id() {
            return commodity_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setCommodity_id(int commodity_id) {
            this.commodity_id = commodity_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }

    /**
     * Records an opened notification by its int batch_no together with the member id read from
     * AppPrefs at construction. No access token is included.
     */
    public class recordOpenedPushingNotify
    {
        private String member_id;
        private int batch_no;

        public recordOpenedPushingNotify(Context context, int batch_no)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.batch_no = batch_no;
        }

        public int getBatch_no() {
            return batch_no;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setBatch_no(int batch_no) {
            this.batch_no = batch_no;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Paged list request. page is stored as given with no lower bound enforced, and the member id
     * is the only other field.
     */
    public class getWinnerList
    {
        private String member_id;
        private int page;

        public getWinnerList(Context context, int page)
        {
            this.page = page;
            this.member_id = AppPrefs.getMemberId(context);
        }

        public String getMember_id() {
            return member_id;
        }

        public int getPage() {
            return page;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }

    /**
     * Record query that combines identity fields with record_type. record_type is a free string
     * this class does not check, so any value the caller passes, including null or "", is stored.
     */
    public class getMemberRedemptionRecord
    {
        private String member_id;
        private String record_type;
        private String access_token;

        public getMemberRedemptionRecord(Context context, String record_type)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.record_type = record_type;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getRecord_type() {
            return record_type;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setRecord_type(String record_type) {
            this.record_type = record_type;
        }
    }

    /**
     * Carries only the member id and the ads_id argument. No access token is read.
     */
    public class coverAdsNotShowNextTime
    {
        private String member_id;
        private int ads_id;

        public coverAdsNotShowNextTime(Context context, int ads_id)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.ads_id = ads_id;
        }

        public int getAds_id() {
            return ads_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setAds_id(int ads_id) {
            this.ads_id = ads_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }



    /**
     * Lookup keyed by monster_id, with member id and access token taken from AppPrefs at
     * construction. The constructor stores the caller's id first.
     */
    public class getAnimationListInShowroom
    {
        private String member_id;
        private String access_token;
        private int monster_id;

        public getAnimationListInShowroom(Context context, int monster_id)
        {
            this.monster_id = monster_id;
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getMember_id() {
            return member_id;
        }

        public int getMonster_id() {
            return monster_id;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMonster_id(int monster_id) {
            this.monster_id = monster_id;
        }
    }

    /**
     * Manual invoice entry. It holds identity fields from AppPrefs plus the caller's invoice
     * number, date, comment and integer amount.
     */
    public class traditionInvoiceManualInput
    {
        private String member_id;
        private String access_token;
        private String inv_num;
        private String inv_date;
        private String comment;
        /**
         * The annotation only silences an IDE inspection that suggests turning the field into a
         * local variable. It changes nothing at runtime or in serialized output.
         */
        @SuppressWarnings("FieldCanBeLocal")
        private int amount;

        /**
         * inv_num, inv_date and comment are stored verbatim with no trimming or format check. A
         * date in an unexpected format is carried exactly as typed, and an amount of 0 or below is
         * not rejected.
         */
        public traditionInvoiceManualInput(Context context, String inv_num, String inv_date, String comment, int amount)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.inv_num = inv_num;
            this.inv_date = inv_date;
            this.comment = comment;
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }

        public String getComment() {
            return comment;
        }

        public String getInv_date() {
            return inv_date;
        }

        public String getInv_num() {
            return inv_num;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setInv_date(String inv_date) {
            this.inv_date = inv_date;
        }

        public void setInv_num(String inv_num) {
            this.inv_num = inv_num;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Bank-binding data whose fields use camelCase names (memberID, bankNo, accountNo, rocID)
     * instead of the snake_case used by most classes here. Under field-based serialization those
     * names become the keys.
     */
    public class bindBankToCardNo
    {
        private String memberID;
        private String bankNo;
        private String accountNo;
        private String userType;
        private String rocID;	//身分證字號
        private String name;
        private String cell;

        /**
         * The parameter names do not match the fields they fill. card_no goes to accountNo,
         * account goes to bankNo, and phone goes to cell. Swapping arguments at a call site
         * compiles silently because all of them are Strings. The member id is set last, from
         * AppPrefs.
         */
        public bindBankToCardNo(Context context, String card_no, String account, String userType, String rocID, String name, String phone)
        {
            this.setAccountNo(card_no);
            this.setBankNo(account);
            this.setUserType(userType);
            this.setRocID(rocID);
            this.setName(name);
            this.setCell(phone);
            this.setMemberID(AppPrefs.getMemberId(context));
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getCell() {
            return cell;
        }

        public String getMemberID() {
            return memberID;
        }

        public String getName() {
            return name;
        }

        public String getRocID() {
            return rocID;
        }

        public String getUserType() {
            return userType;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setCell(String cell) {
            this.cell = cell;
        }

        public void setMemberID(String memberID) {
            this.memberID = memberID;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRocID(String rocID) {
            this.rocID = rocID;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

    /**
     * List request for a given list_type, sent with member id and access token from AppPrefs.
     * list_type is an int this class does not range-check.
     */
    public class guessList
    {
        private String member_id;
        private String access_token;
        private int list_type;

        public guessList(Context context, int list_type)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.list_type = list_type;
            this.access_token = AppPrefs.getAccessToken(context);
        }

        public String getAccess_token() {
            return access_token;
        }

        public int getList_type() {
            return list_type;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setList_type(int list_type) {
            this.list_type = list_type;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Detail request for one bet_id with the member id only. No access token is read.
     */
    public class GetGuessInfo
    {
        private String member_id;
        private int bet_id;

        public GetGuessInfo(Context context, int bet_id)
        {
            this.bet_id = bet_id;
            this.member_id = AppPrefs.getMemberId(context);
        }

        public int getBet_id() {
            return bet_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setBet_id(int bet_id) {
            this.bet_id = bet_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Records request with bet_id and page plus member id and access token. Neither number is
     * validated here.
     */
    public class getGuessRecordsV2
    {
        private String member_id;
        private String access_token;
        private int bet_id;
        private int page;

        public getGuessRecordsV2(Context context, int bet_id, int page)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.bet_id = bet_id;
            this.page = page;
        }

        public String getAccess_token() {
            return access_token;
        }

        public int getBet_id() {
            return bet_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public int getPage() {
            return page;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setBet_id(int bet_id) {
            this.bet_id = bet_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }

    /**
     * One option entry. No constructor is declared, so the implicit one leaves option_id,
     * bet_amount and bet_count at 0 and is_open at false until the setters run. As a non-static
     * inner class it also needs an ApiPost instance to be created.
     */
    public class Bet_optionBean {
        private int option_id;
        private int bet_amount;
        private int bet_count;
        private boolean is_open;

        public int getBet_amount() {
            return bet_amount;
        }

        public int getBet_count() {
            return bet_count;
        }

        public int getOption_id() {
            return option_id;
        }

        /**
         * Because the boolean field is already named is_open, the bean-style getter name becomes
         * isIs_open. Field-based serializers still use the field name is_open.
         */
        public boolean isIs_open() {
            return is_open;
        }

        public void setBet_amount(int bet_amount) {
            this.bet_amount = bet_amount;
        }

        public void setBet_count(int bet_count) {
            this.bet_count = bet_count;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        public void setOption_id(int option_id) {
            this.option_id = option_id;
        }
    }

    /**
     * Bet submission holding bet_id and the list of option entries, with the member id read from
     * AppPrefs. No access token is included.
     */
    public class bettingGuess
    {
        private String member_id;
        private int bet_id;
        private List<Bet_optionBean> bet_options;

        /**
         * The parameter is a raw List assigned to a List<Bet_optionBean> field, which compiles
         * with only an unchecked warning. Elements are not checked at runtime, so callers must
         * pass Bet_optionBean items. The list reference is stored without copying, so later edits
         * to that list by the caller show up in this object.
         */
        public bettingGuess(Context context, int bet_id, List bet_options)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.bet_id = bet_id;
            this.bet_options = bet_options;
        }

        public int getBet_id() {
            return bet_id;
        }

        /**
         * Returns the raw List type, so callers receive Object elements unless they cast.
         */
        public List getBet_options() {
            return bet_options;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setBet_id(int bet_id) {
            this.bet_id = bet_id;
        }

        public void setBet_options(List bet_options) {
            this.bet_options = bet_options;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * New card entry. membership_id, the display name, the card number and barcode_symbology are
     * stored as passed, with the member id from AppPrefs.
     */
    public class AddMemberMembership
    {
        private String member_id;
        private int membership_id;
        private String mem_membership_name;
        private String mem_membership_card_no;
        private int barcode_symbology;

        /**
         * barcode_symbology is an int code stored as given. This class does not check it against
         * any list of allowed values, so 0 or a negative number passes through.
         */
        public AddMemberMembership(Context context, int membership_id, String mem_membership_name, String mem_membership_card_no, int barcode_symbology)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.membership_id = membership_id;
            this.mem_membership_name = mem_membership_name;
            this.mem_membership_card_no = mem_membership_card_no;
            this.barcode_symbology = barcode_symbology;
        }

        public int getBarcode_symbology() {
            return barcode_symbology;
        }

        public String getMem_membership_card_no() {
            return mem_membership_card_no;
        }

        public String getMem_membership_name() {
            return mem_membership_name;
        }

        public String getMember_id() {
            return member_id;
        }

        public int getMembership_id() {
            return membership_id;
        }

        public void setBarcode_symbology(int barcode_symbology) {
            this.barcode_symbology = barcode_symbology;
        }

        public void setMem_membership_card_no(String mem_membership_card_no) {
            this.mem_membership_card_no = mem_membership_card_no;
        }

        public void setMem_membership_name(String mem_membership_name) {
            this.mem_membership_name = mem_membership_name;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMembership_id(int membership_id) {
            this.membership_id = membership_id;
        }
    }

    /**
     * Has the same fields as AddMemberMembership plus mem_membership_id, a separate int beside
     * membership_id. deleteMemberMembership sends the same mem_membership_id field.
     */
    public class editMemberMembership
    {
        private String member_id;
        private int mem_membership_id;
        private int membership_id;
        private String mem_membership_name;
        private String mem_membership_card_no;
        private int barcode_symbology;

        public editMemberMembership(Context context, int mem_membership_id, int membership_id, String mem_membership_name, String mem_membership_card_no, int barcode_symbology)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.mem_membership_id = mem_membership_id;
            this.membership_id = membership_id;
            this.mem_membership_name = mem_membership_name;
            this.mem_membership_card_no = mem_membership_card_no;
            this.barcode_symbology = barcode_symbology;
        }

        public int getBarcode_symbology() {
            return barcode_symbology;
        }

        public String getMem_membership_card_no() {
            return mem_membership_card_no;
        }

        public int getMem_membership_id() {
            return mem_membership_id;
        }

        public String getMem_membership_name() {
            return mem_membership_name;
        }

        public String getMember_id() {
            return member_id;
        }

        public int getMembership_id() {
            return membership_id;
        }

        public void setBarcode_symbology(int barcode_symbology) {
            this.barcode_symbology = barcode_symbology;
        }

        public void setMem_membership_card_no(String mem_membership_card_no) {
            this.mem_membership_card_no = mem_membership_card_no;
        }

        public void setMem_membership_id(int mem_membership_id) {
            this.mem_membership_id = mem_membership_id;
        }

        public void setMem_membership_name(String mem_membership_name) {
            this.mem_membership_name = mem_membership_name;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMembership_id(int membership_id) {
            this.membership_id = membership_id;
        }
    }

    /**
     * Carries only the member id, read from AppPrefs at construction.
     */
    public class GetMemberMembershipList
    {
        private String member_id;

        public GetMemberMembershipList(Context context)
        {
            this.member_id = AppPrefs.getMemberId(context);
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Removal request keyed by mem_membership_id, the same field name editMemberMembership uses,
     * with the member id and no access token.
     */
    public class deleteMemberMembership
    {
        private String member_id;
        private int mem_membership_id;

        public deleteMemberMembership(Context context, int mem_membership_id)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.mem_membership_id = mem_membership_id;
        }

        public int getMem_membership_id() {
            return mem_membership_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMem_membership_id(int mem_membership_id) {
            this.mem_membership_id = mem_membership_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Holds tran_no as a boxed Long, so null is possible. Gson with default settings leaves null
     * fields out of its output instead of writing null. Member id and access token come from
     * AppPrefs.
     */
    public class getHilifePincode
    {
        private String member_id;
        private Long tran_no;

        private String access_token;

        public getHilifePincode(Context context, Long tran_no)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.tran_no = tran_no;
            this.access_token = AppPrefs.getAccessToken(context);
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getMember_id() {
            return member_id;
        }

        public Long getTran_no() {
            return tran_no;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setTran_no(Long tran_no) {
            this.tran_no = tran_no;
        }
    }

    /**
     * Has exactly the same fields and constructor steps as the class above; only the type name
     * distinguishes the two.
     */
    public class getFamilyPincode
    {
        private String member_id;
        private Long tran_no;

        private String access_token;

        public getFamilyPincode(Context context, Long tran_no)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.tran_no = tran_no;
            this.access_token = AppPrefs.getAccessToken(context);
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getMember_id() {
            return member_id;
        }

        public Long getTran_no() {
            return tran_no;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setTran_no(Long tran_no) {
            this.tran_no = tran_no;
        }
    }

    /**
     * Has the same fields as the two classes above, but its accessors are named getMemberID and
     * setMemberID while the field stays member_id. The serialized key follows the field.
     */
    public class getPincode
    {
        private String member_id;
        private Long tran_no;

        private String access_token;

        public getPincode(Context context, Long tran_no)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.tran_no = tran_no;
            this.access_token = AppPrefs.getAccessToken(context);
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getMemberID() {
            return member_id;
        }

        public Long getTran_no() {
            return tran_no;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setMemberID(String member_id) {
            this.member_id = member_id;
        }

        public void setTran_no(Long tran_no) {
            this.tran_no = tran_no;
        }
    }

    /**
     * Needs no Context. No member id or token is read, and all six values, including awards_id,
     * come from the caller.
     */
    public class updateVoucherAddress
    {
        private int awards_id;
        private String name;
        private String cell_no;
        private String county;
        private String district;
        private String address;

        /**
         * Parameters arrive in field order: awards_id, name, cell_no, county, district, address.
         * The five text values are plain Strings, so passing county and district in swapped order
         * stores them swapped without any error.
         */
        public updateVoucherAddress(int awards_id, String name, String cell_no, String county, String district, String address)
        {
            this.awards_id = awards_id;
            this.name = name;
            this.cell_no = cell_no;
            this.county = county;
            this.district = district;
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public int getAwards_id() {
            return awards_id;
        }

        public String getCell_no() {
            return cell_no;
        }

        public String getCounty() {
            return county;
        }

        public String getDistrict() {
            return district;
        }

        public String getName() {
            return name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAwards_id(int awards_id) {
            this.awards_id = awards_id;
        }

        public void setCell_no(String cell_no) {
            this.cell_no = cell_no;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Voucher lookup by redeem_mode and a boxed Long tran_no, plus member id and access token from
     * AppPrefs. redeem_mode is a free string not checked here.
     */
    public class getVoucherDetail
    {
        private String member_id;
        private String redeem_mode;
        private Long tran_no;

        private String access_token;

        public getVoucherDetail(Context context, String redeem_mode, Long tran_no) {
            this.member_id = AppPrefs.getMemberId(context);
            this.redeem_mode = redeem_mode;
            this.tran_no = tran_no;
            this.access_token = AppPrefs.getAccessToken(context);
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getRedeem_mode() {
            return redeem_mode;
        }

        public Long getTran_no() {
            return tran_no;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setRedeem_mode(String redeem_mode) {
            this.redeem_mode = redeem_mode;
        }

        public void setTran_no(Long tran_no) {
            this.tran_no = tran_no;
        }
    }

    /**
     * Member event record. The caller supplies the channel name, channel id and event name. The
     * constructor fills in the member id, the link from AppPrefs.getInviteLinkUrl and a newly
     * generated event_id.
     */
    public class RecordMemberEvent {

        private String event_id = "";
        /**
         * Both root_event_id and parent_event_id keep their "" initializers unless their setters
         * are called; the constructor does not touch them.
         */
        private String root_event_id = "";
        private String parent_event_id = "";
        private String member_id;
        private String deep_link;
        private String ta_channel;
        private int ta_channel_id;
        private String event;

        /**
         * event_id is assigned last, replacing its "" initializer with the result of
         * MemberEventIdGenerator.newEventId(). The generator is called once per construction, so
         * two objects built for the same event carry whatever two separate calls return.
         */
        public RecordMemberEvent(Context context, String ta_channel,int ta_channel_id , String event) {
            this.member_id = AppPrefs.getMemberId(context);
            this.deep_link = AppPrefs.getInviteLinkUrl(context);
            this.ta_channel = ta_channel;
            this.ta_channel_id = ta_channel_id;
            this.event = event;
            event_id = MemberEventIdGenerator.newEventId();
        }

        public String getDeep_link() {
            return deep_link;
        }

        public String getEvent() {
            return event;
        }

        public String getEvent_id() {
            return event_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getParent_event_id() {
            return parent_event_id;
        }

        public String getRoot_event_id() {
            return root_event_id;
        }

        public String getTa_channel() {
            return ta_channel;
        }

        public int getTa_channel_id() {
            return ta_channel_id;
        }

        public void setDeep_link(String deep_link)
        {
            this.deep_link = deep_link;
        }

        public void setEvent(String event)
        {
            this.event = event;
        }

        public void setEvent_id(String event_id)
        {
            this.event_id = event_id;
        }

        public void setMember_id(String member_id)
        {
            this.member_id = member_id;
        }

        public void setParent_event_id(String parent_event_id)
        {
            this.parent_event_id = parent_event_id;
        }

        public void setRoot_event_id(String root_event_id)
        {
            this.root_event_id = root_event_id;
        }

        public void setTa_channel(String ta_channel)
        {
            this.ta_channel = ta_channel;
        }

        public void setTa_channel_id(int ta_channel_id)
        {
            this.ta_channel_id = ta_channel_id;
        }
    }

    /**
     * Takes event_id, root_event_id and parent_event_id from the caller instead of generating
     * them, so they can be filled, for instance, from a RecordMemberEvent's getters. guide_id and
     * is_apply are ints stored as passed.
     */
    public class giveCoinByGuide {

        private String member_id;
        private String access_token;
        private int guide_id;
        private int is_apply;
        private String event_id;
        private String root_event_id;
        private String parent_event_id;

        /**
         * Two values come from AppPrefs and five from the caller, in the order guide_id, is_apply,
         * event_id, root_event_id, parent_event_id. None of the strings is checked for null or
         * emptiness.
         */
        public giveCoinByGuide(Context context, int guide_id, int is_apply, String event_id, String root_event_id, String parent_event_id){
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.guide_id = guide_id;
            this.is_apply = is_apply;
            this.event_id = event_id;
            this.root_event_id = root_event_id;
            this.parent_event_id = parent_event_id;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getEvent_id() {
            return event_id;
        }

        public int getGuide_id() {
            return guide_id;
        }

        public int getIs_apply() {
            return is_apply;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getParent_event_id() {
            return parent_event_id;
        }

        public String getRoot_event_id() {
            return root_event_id;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public void setGuide_id(int guide_id) {
            this.guide_id = guide_id;
        }

        public void setIs_apply(int is_apply) {
            this.is_apply = is_apply;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setParent_event_id(String parent_event_id) {
            this.parent_event_id = parent_event_id;
        }

        public void setRoot_event_id(String root_event_id) {
            this.root_event_id = root_event_id;
        }
    }

    /**
     * Only the member id, read from AppPrefs when the object is created.
     */
    public class isShowGiftIcon{
        private String member_id;

        public isShowGiftIcon(Context context) {
            this.member_id = AppPrefs.getMemberId(context);
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * act_id has accessors, declared above the constructor. member_id has none, so its value is
     * fixed at construction from AppPrefs.
     */
    public class actCompleteInvoiceList{
        private String member_id;
        private int act_id;

        public int getAct_id() {
            return act_id;
        }

        public void setAct_id(int act_id) {
            this.act_id = act_id;
        }

        public actCompleteInvoiceList(Context context, int act_id)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.act_id = act_id;
        }
    }

    /**
     * Needs no Context and reads no preferences. guideID comes from the caller and os is the fixed
     * code 1. Field names are camelCase here, not snake_case.
     */
    public class getSecondGuideMissionInfo
    {
        private int guideID;
        private int os;

        public getSecondGuideMissionInfo(int guideID)
        {
            this.guideID = guideID;
            this.os = 1;

        }

        public int getGuideID() {
            return guideID;
        }

        public int getOs() {
            return os;
        }

        public void setGuideID(int guideID) {
            this.guideID = guideID;
        }

        public void setOs(int os) {
            this.os = os;
        }
    }

    /**
     * Opens one allocation by alloc_id, sending member id and access token from AppPrefs. The
     * access token is read after the id is stored.
     */
    public class openScratch
    {
        private String member_id;
        private int alloc_id;
        private String access_token;

        public openScratch(Context context, int alloc_id)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.alloc_id = alloc_id;
            this.access_token = AppPrefs.getAccessToken(context);

        }

        public String getAccess_token() {
            return access_token;
        }

        public int getAlloc_id() {
            return alloc_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setAlloc_id(int alloc_id) {
            this.alloc_id = alloc_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Matches openScratch field for field and step for step; only the type name differs.
     */
    public class openBox
    {
        private String member_id;
        private int alloc_id;
        private String access_token;

        public openBox(Context context, int alloc_id)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.alloc_id = alloc_id;
            this.access_token = AppPrefs.getAccessToken(context);

        }

        public String getAccess_token() {
            return access_token;
        }

        public int getAlloc_id() {
            return alloc_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setAlloc_id(int alloc_id) {
            this.alloc_id = alloc_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Batch variant that takes several alloc ids at once as an int array, with member id and
     * access token from AppPrefs.
     */
    public class openLotteryBox
    {
        private String member_id;
        private String access_token;
        private int[] alloc_id_list;

        /**
         * The array reference is stored without copying, so if the caller changes an element after
         * construction, this object sees the change. An empty array is accepted as is.
         */
        public openLotteryBox(Context context,  int[] alloc_id_list)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.alloc_id_list = alloc_id_list;
        }

        public String getAccess_token() {
            return access_token;
        }

        public int[] getAlloc_id_list() {
            return alloc_id_list;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setAlloc_id_list(int[] alloc_id_list) {
            this.alloc_id_list = alloc_id_list;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Detail request keyed by raffle_id and raffle_mode, with member id and access token from
     * AppPrefs. raffle_mode is not checked.
     */
    public class GetRaffleDetail
    {
        private String member_id;
        private String access_token;
        private int raffle_id;
        private String raffle_mode;

        public GetRaffleDetail(Context context, int raffle_id, String raffle_mode)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.raffle_id = raffle_id;
            this.raffle_mode = raffle_mode;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getMember_id() {
            return member_id;
        }

        public int getRaffle_id() {
            return raffle_id;
        }

        public String getRaffle_mode() {
            return raffle_mode;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setRaffle_id(int raffle_id) {
            this.raffle_id = raffle_id;
        }

        public void setRaffle_mode(String raffle_mode) {
            this.raffle_mode = raffle_mode;
        }
    }

    public class GetRaffleList
    {
        private String member_id;
        private String access_token;
        /**
         * Set only by the constructor, since the class declares accessors for member_id and
         * access_token but none for this field. Carrying a different offset means building a new
         * object.
         */
        private int base_offset;

        public GetRaffleList(Context context, int base_offset)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.base_offset = base_offset;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Only the member id, taken from AppPrefs at construction.
     */
    public class GetBlessingCardList
    {
        private String member_id;

        public GetBlessingCardList(Context context)
        {
            this.member_id = AppPrefs.getMemberId(context);
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Requests one card by blessing_id, together with the member id from AppPrefs.
     */
    public class BlessingCardData
    {
        private String member_id;
        private int blessing_id;

        public BlessingCardData(Context context, int blessing_id)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.blessing_id = blessing_id;
        }

        public int getBlessing_id() {
            return blessing_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setBlessing_id(int blessing_id) {
            this.blessing_id = blessing_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Only the member id, read once when the object is built.
     */
    public class GetPostcardList
    {
        private String member_id;

        public GetPostcardList(Context context)
        {
            this.member_id = AppPrefs.getMemberId(context);
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Requests one postcard by postcard_id, together with the member id from AppPrefs.
     */
    public class PostcardData
    {
        private String member_id;
        private int postcard_id;

        public PostcardData(Context context, int postcard_id)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.postcard_id = postcard_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public int getPostcard_id() {
            return postcard_id;
        }


        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setPostcard_id(int postcard_id) {
            this.postcard_id = postcard_id;
        }
    }

    /**
     * Check-in carrying act_id and vax_no as passed. vax_no is a string stored without checks, and
     * no access token is read.
     */
    public class CheckIn
    {
        private String member_id;
        private int act_id;
        private String vax_no;

        public CheckIn(Context context, int act_id, String vax_no)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.act_id = act_id;
            this.vax_no = vax_no;
        }

        public int getAct_id() {
            return act_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getVax_no() {
            return vax_no;
        }

        public void setAct_id(int act_id) {
            this.act_id = act_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setVax_no(String vax_no) {
            this.vax_no = vax_no;
        }
    }

    /**
     * Activity info request by act_id with the member id, and no token.
     */
    public class getCheckInActInfo
    {
        private String member_id;
        private int act_id;

        public getCheckInActInfo(Context context, int act_id)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.act_id = act_id;
        }

        public int getAct_id() {
            return act_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setAct_id(int act_id) {
            this.act_id = act_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Carries both productID, a string, and commodityID, an int, under camelCase keys.
     * inAppPurchaseAndroid uses the same three key names for these values.
     */
    public class isCommodityPurchasable
    {
        private String memberID;
        private String productID;
        private int commodityID;

        public isCommodityPurchasable(Context context, String productID, int commodityID)
        {
            this.memberID = AppPrefs.getMemberId(context);
            this.productID = productID;
            this.commodityID = commodityID;
        }

        public int getCommodityID() {
            return commodityID;
        }

        public String getMemberID() {
            return memberID;
        }

        public String getProductID() {
            return productID;
        }

        public void setCommodityID(int commodityID) {
            this.commodityID = commodityID;
        }

        public void setMemberID(String memberID) {
            this.memberID = memberID;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }
    }

    /**
     * Purchase confirmation. productID, purchaseToken and commodityID come from the caller,
     * memberID comes from AppPrefs, and packageName and app_ver are fixed literals.
     */
    public class inAppPurchaseAndroid
    {
        private String memberID;
        private String productID;
        private String purchaseToken;
        private String packageName;
        private int commodityID;
        private String app_ver;

        /**
         * memberID is read first. The three caller values are stored unchanged, so the purchase
         * token must be passed exactly as received.
         */
        public inAppPurchaseAndroid(Context context, String productID, String purchaseToken, int commodityID)
        {
            this.memberID = AppPrefs.getMemberId(context);
            this.productID = productID;
            this.purchaseToken = purchaseToken;
            // A literal rather than context.getPackageName(), so a build with a different
            // application id would still carry this text.
            this.packageName = "galdenia.mtel.loyalty";
            this.commodityID = commodityID;
            // app_ver has no getter or setter in this class, so this literal is the only value it
            // can hold.
            this.app_ver = "4.19.0";
        }

        public int getCommodityID() {
            return commodityID;
        }

        public String getMemberID() {
            return memberID;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getProductID() {
            return productID;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }

        public void setCommodityID(int commodityID) {
            this.commodityID = commodityID;
        }

        public void setMemberID(String memberID) {
            this.memberID = memberID;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
        }
    }

    /**
     * Only the member id, read from AppPrefs at construction.
     */
    public class monsterWidgetStyleList
    {
        private String member_id;

        public monsterWidgetStyleList(Context context)
        {
            this.member_id = AppPrefs.getMemberId(context);
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Reads its monster id from the app's own SharedPreferences file instead of AppPrefs, and
     * carries no member id.
     */
    public class getMonsterWidgetStyle
    {
        private int monster_id;
        private boolean android_new_version;

        /**
         * Opens the preferences file named after the package in private mode and reads the int
         * under widget_select_monster_id, defaulting to 0. A null Context or a missing key both
         * give monster_id = 0; for example, a device where that key was never written sends 0.
         * android_new_version is set to true on every path.
         */
        public getMonsterWidgetStyle(Context context)
        {
            if (context != null) {
                String packageName = context.getPackageName();
                SharedPreferences prefs = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
                this.monster_id = prefs.getInt("widget_select_monster_id", 0);
            }
            else {
                this.monster_id = 0;
            }
            this.android_new_version = true;
        }

        public int getMonster_id() {
            return monster_id;
        }

        public boolean isAndroid_new_version() {
            return android_new_version;
        }

        public void setAndroid_new_version(boolean android_new_version) {
            this.android_new_version = android_new_version;
        }

        public void setMonster_id(int monster_id) {
            this.monster_id = monster_id;
        }
    }

    /**
     * Holds only the member id, taken from AppPrefs when constructed.
     */
    public class widgetInfo
    {
        private String member_id;

        public widgetInfo(Context context)
        {
            this.member_id = AppPrefs.getMemberId(context);
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Holds only the member id, read once at construction.
     */
    public class getMonsterSlaveList
    {
        private String member_id;

        public getMonsterSlaveList(Context context)
        {
            this.member_id = AppPrefs.getMemberId(context);
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Carries just the member id from AppPrefs, and no token.
     */
    public class getMonsterSlaveInviteCode
    {
        private String member_id;

        public getMonsterSlaveInviteCode(Context context)
        {
            this.member_id = AppPrefs.getMemberId(context);
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Requests one item by its slave_id string, with the member id.
     */
    public class getMonsterSlaveInfoV2
    {
        private String member_id;
        private String slave_id;

        public getMonsterSlaveInfoV2(Context context, String slave_id)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.slave_id = slave_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getSlave_id() {
            return slave_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setSlave_id(String slave_id) {
            this.slave_id = slave_id;
        }
    }

    /**
     * Sends spur_words_id together with a list of slave ids. The List<String> reference is stored
     * without copying, so later edits by the caller show up here.
     */
    public class spurMonsterSlave
    {
        private String member_id;
        private int spur_words_id;
        private List<String> slave_id_list;

        public spurMonsterSlave(Context context, int spur_words_id, List<String> slave_id_list)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.spur_words_id = spur_words_id;
            this.slave_id_list = slave_id_list;
        }

        public String getMember_id() {
            return member_id;
        }

        /**
         * The getter and setter use the raw List type, so setSlave_id_list accepts a list of any
         * element type even though the field is declared List<String>.
         */
        public List getSlave_id_list() {
            return slave_id_list;
        }

        public int getSpur_words_id() {
            return spur_words_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setSlave_id_list(List slave_id_list) {
            this.slave_id_list = slave_id_list;
        }

        public void setSpur_words_id(int spur_words_id) {
            this.spur_words_id = spur_words_id;
        }
    }

    /**
     * Renames one item. slave_id and the new name are stored as passed, with no length or
     * emptiness check.
     */
    public class updateMonsterSlaveName
    {
        private String member_id;
        private String slave_id;
        private String name;

        public updateMonsterSlaveName(Context context, String slave_id, String name)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.slave_id = slave_id;
            this.name = name;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getName() {
            return name;
        }

        public String getSlave_id() {
            return slave_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSlave_id(String slave_id) {
            this.slave_id = slave_id;
        }
    }

    /**
     * Point query for many ids at once. Like spurMonsterSlave, it stores the caller's list
     * reference and exposes it through raw-typed accessors.
     */
    public class getAllMonsterSlavePoint
    {
        private String member_id;
        private List<String> slave_id_list;

        public getAllMonsterSlavePoint(Context context, List<String> slave_id_list)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.slave_id_list = slave_id_list;
        }

        public String getMember_id() {
            return member_id;
        }

        public List getSlave_id_list() {
            return slave_id_list;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setSlave_id_list(List slave_id_list) {
            this.slave_id_list = slave_id_list;
        }
    }

    /**
     * Award request with act_id and the two redeem ints, plus member id and access token. The
     * access token is read last, after the caller's values are stored.
     */
    public class checkInSecuXGetAward
    {
        private String member_id;
        private String access_token;
        private int act_id;
        private int redeem_secux_no;
        private int redeem_status;

        public checkInSecuXGetAward(Context context, int act_id, int redeem_secux_no, int redeem_status)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.act_id = act_id;
            this.redeem_secux_no = redeem_secux_no;
            this.redeem_status = redeem_status;
            this.access_token = AppPrefs.getAccessToken(context);
        }

        public String getAccess_token() {
            return access_token;
        }

        public int getAct_id() {
            return act_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public int getRedeem_secux_no() {
            return redeem_secux_no;
        }

        public int getRedeem_status() {
            return redeem_status;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setAct_id(int act_id) {
            this.act_id = act_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setRedeem_secux_no(int redeem_secux_no) {
            this.redeem_secux_no = redeem_secux_no;
        }

        public void setRedeem_status(int redeem_status) {
            this.redeem_status = redeem_status;
        }
    }

    /**
     * Carries the QR payload as a Gson JsonObject, which Gson writes as a nested object rather
     * than a string, plus iv_key and the member id.
     */
    public class getSecuXCipher
    {
        private String member_id;
        private JsonObject qr_code;
        private String iv_key;

        /**
         * The JsonObject is stored by reference. Adding or removing properties on it after
         * construction changes what this object holds.
         */
        public getSecuXCipher(Context context, JsonObject qr_code, String iv_key)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.qr_code = qr_code;
            this.iv_key = iv_key;
        }

        public String getIv_key() {
            return iv_key;
        }

        public String getMember_id() {
            return member_id;
        }

        public JsonObject getQr_code() {
            return qr_code;
        }

        public void setIv_key(String iv_key) {
            this.iv_key = iv_key;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setQr_code(JsonObject qr_code) {
            this.qr_code = qr_code;
        }
    }

    /**
     * Takes only the QR JsonObject: no Context, no member id and no token.
     */
    public class getSecuxBluetoothParams
    {
        private JsonObject qr_code;

        public getSecuxBluetoothParams(JsonObject qr_code)
        {
            this.qr_code = qr_code;
        }

        public JsonObject getQr_code() {
            return qr_code;
        }

        public void setQr_code(JsonObject qr_code) {
            this.qr_code = qr_code;
        }
    }

    /**
     * Requests the voucher list for a QR payload, with the member id from AppPrefs.
     */
    public class GetSecuxVoucherList
    {
        private String member_id;
        private JsonObject qr_code;

        public GetSecuxVoucherList(Context context, JsonObject qr_code)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.qr_code = qr_code;
        }

        public String getMember_id() {
            return member_id;
        }

        public JsonObject getQr_code() {
            return qr_code;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setQr_code(JsonObject qr_code) {
            this.qr_code = qr_code;
        }
    }

    /**
     * Redeem request that combines the QR JsonObject, iv_key and tran_no with the member id.
     */
    public class RedeemSecuxAward
    {
        private String member_id;
        private JsonObject qr_code;
        private String iv_key;
        /**
         * An int here, while getVoucherDetail and the pincode classes hold tran_no as a Long. A
         * number such as 3000000000 fits in those Long fields but not in this one, whose maximum
         * is 2147483647.
         */
        private int tran_no;

        /**
         * The member id is read first. The QR object is then stored by reference, and iv_key and
         * tran_no as passed.
         */
        public RedeemSecuxAward(Context context, JsonObject qr_code, String iv_key, int tran_no)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.qr_code = qr_code;
            this.iv_key = iv_key;
            this.tran_no = tran_no;
        }

        public String getIv_key() {
            return iv_key;
        }

        public String getMember_id() {
            return member_id;
        }

        public JsonObject getQr_code() {
            return qr_code;
        }

        public int getTran_no() {
            return tran_no;
        }

        public void setIv_key(String iv_key) {
            this.iv_key = iv_key;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setQr_code(JsonObject qr_code) {
            this.qr_code = qr_code;
        }

        public void setTran_no(int tran_no) {
            this.tran_no = tran_no;
        }
    }

    /**
     * Shares the same two redeem ints with the award check-in class above, but is keyed by an int
     * tran_no instead of act_id and carries no access token.
     */
    public class ConfirmSecuxAward
    {
        private String member_id;
        private int tran_no;
        private int redeem_secux_no;
        private int redeem_status;

        public ConfirmSecuxAward(Context context, int tran_no, int redeem_secux_no, int redeem_status)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.tran_no = tran_no;
            this.redeem_secux_no = redeem_secux_no;
            this.redeem_status = redeem_status;
        }

        public String getMember_id() {
            return member_id;
        }

        public int getRedeem_secux_no() {
            return redeem_secux_no;
        }

        public int getRedeem_status() {
            return redeem_status;
        }

        public int getTran_no() {
            return tran_no;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setRedeem_secux_no(int redeem_secux_no) {
            this.redeem_secux_no = redeem_secux_no;
        }

        public void setRedeem_status(int redeem_status) {
            this.redeem_status = redeem_status;
        }

        public void setTran_no(int tran_no) {
            this.tran_no = tran_no;
        }
    }

    /**
     * No Context and no member id: all four strings, including card_no and card_type, come from
     * the caller.
     */
    public class UpdateCarrierName
    {
        private String mobile_barcode;
        private String card_no;
        private String card_type;
        private String custom_carrier_name;

        /**
         * Parameter order matches field order. All four are Strings, so arguments swapped at a
         * call site compile and are stored swapped.
         */
        public UpdateCarrierName(String mobile_barcode, String card_no, String card_type, String custom_carrier_name)
        {
            this.mobile_barcode = mobile_barcode;
            this.card_no = card_no;
            this.card_type = card_type;
            this.custom_carrier_name = custom_carrier_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getCustom_carrier_name() {
            return custom_carrier_name;
        }

        public String getMobile_barcode() {
            return mobile_barcode;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public void setCustom_carrier_name(String custom_carrier_name) {
            this.custom_carrier_name = custom_carrier_name;
        }

        public void setMobile_barcode(String mobile_barcode) {
            this.mobile_barcode = mobile_barcode;
        }
    }
    ;

    /**
     * Holds only a deep link supplied by the caller.
     */
    public class accountTransferPage
    {
        private String deep_link;

        public accountTransferPage(String deep_link)
        {
            this.deep_link = deep_link;
        }

        public String getDeep_link() {
            return deep_link;
        }

        public void setDeep_link(String deep_link) {
            this.deep_link = deep_link;
        }
    }
    ;

    /**
     * Transfer request with the current and new cell numbers and a caller-supplied token. Nothing
     * is read from AppPrefs, so this token is not the stored access token.
     */
    public class AccountTransfer
    {
        private String cell_no;
        private String new_cell_no;
        private String token;

        /**
         * cell_no comes before new_cell_no. Both are Strings, so reversing them at a call site
         * compiles and stores them reversed.
         */
        public AccountTransfer(String cell_no, String new_cell_no, String token)
        {
            this.cell_no = cell_no;
            this.new_cell_no = new_cell_no;
            this.token = token;
        }

        public String getCell_no() {
            return cell_no;
        }

        public String getNew_cell_no() {
            return new_cell_no;
        }

        public String getToken() {
            return token;
        }

        public void setCell_no(String cell_no) {
            this.cell_no = cell_no;
        }

        public void setNew_cell_no(String new_cell_no) {
            this.new_cell_no = new_cell_no;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
    ;

    /**
     * Same one-field shape as accountTransferPage, holding the caller's deep link.
     */
    public class accountDeletePage
    {
        private String deep_link;

        public accountDeletePage(String deep_link)
        {
            this.deep_link = deep_link;
        }

        public String getDeep_link() {
            return deep_link;
        }

        public void setDeep_link(String deep_link) {
            this.deep_link = deep_link;
        }
    }
    ;

    /**
     * Deletion request with cell_no and a caller-supplied token, and no member id.
     */
    public class accountDelete
    {
        private String cell_no;
        private String token;

        public accountDelete(String cell_no, String token)
        {
            this.cell_no = cell_no;
            this.token = token;
        }

        public String getCell_no() {
            return cell_no;
        }

        public String getToken() {
            return token;
        }

        public void setCell_no(String cell_no) {
            this.cell_no = cell_no;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }


    ///generic bill
    public class billPaymentPage
    {
        /**
         * The only field of this class, filled from AppPrefs when the object is built.
         */
        private String member_id;

        public billPaymentPage(Context context)
        {
            this.member_id = AppPrefs.getMemberId(context);
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Carries fee_type alone, with no member id or token.
     */
    public class getFeeRefIdList
    {
        private int fee_type;

        public getFeeRefIdList(Context context, int fee_type)
        {
            this.fee_type = fee_type;
        }

        public int getFee_type() {
            return fee_type;
        }

        public void setFee_type(int fee_type) {
            this.fee_type = fee_type;
        }
    }

    /**
     * Parking-fee query. fee_ref_id, vehicle_type and car_no come from the caller, and the access
     * token and member id from AppPrefs, with the token read first.
     */
    public class billQueryParkingFee
    {
        private String member_id;
        private String access_token;
        private String fee_ref_id;
        private int vehicle_type;
        private String car_no;

        public billQueryParkingFee(Context context, String fee_ref_id, int vehicle_type, String car_no)
        {
            this.access_token = AppPrefs.getAccessToken(context);
            this.member_id = AppPrefs.getMemberId(context);
            this.fee_ref_id = fee_ref_id;
            this.vehicle_type = vehicle_type;
            this.car_no = car_no;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getCar_no() {
            return car_no;
        }

        public String getFee_ref_id() {
            return fee_ref_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public int getVehicle_type() {
            return vehicle_type;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setCar_no(String car_no) {
            this.car_no = car_no;
        }

        public void setFee_ref_id(String fee_ref_id) {
            this.fee_ref_id = fee_ref_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setVehicle_type(int vehicle_type) {
            this.vehicle_type = vehicle_type;
        }
    }

    /**
     * Payment request built from a PaymentInfo. Identifiers are copied, the amount text is parsed
     * to int, and the three bank values are not kept as fields but packed into payment_info.
     */
    public class billPayParkingFee
    {
        private String member_id;
        private String access_token;
        private String request_uuid;
        private String fee_ref_id;
        private int txn_amount;
        /**
         * The caller's array reference is stored, so later changes to its elements by the caller
         * are visible here.
         */
        private String[] ship_no_list;
        // encrypted JSON with tra_bank_id, tra_account and idn_ban
        private String payment_info;

        /**
         * Everything is computed once in this constructor, so changing the PaymentInfo afterwards
         * has no effect; a new object has to be built. If paymentNfo is null, the first getter
         * call throws NullPointerException after only the two AppPrefs values have been stored.
         */
        public billPayParkingFee(Context context, PaymentInfo paymentNfo, String[] ship_no_list)
        {
            this.access_token = AppPrefs.getAccessToken(context);
            this.member_id = AppPrefs.getMemberId(context);
            this.request_uuid = paymentNfo.getRequest_uuid();
            this.fee_ref_id = paymentNfo.getFee_ref_id();
            // Integer.parseInt accepts only an optional sign and decimal digits. "1500" gives
            // 1500, while "1,500", "15.00", null or anything above 2147483647 throws
            // NumberFormatException, and the object is never created.
            this.txn_amount = Integer.parseInt(paymentNfo.getTxn_amount());
            this.ship_no_list = ship_no_list;
            // JsonObject keeps properties in insertion order, so p.toString() lists tra_bank_id,
            // then tra_account, then idn_ban. addProperty takes the PaymentInfo values as they
            // are.
            JsonObject p = new JsonObject();
            p.addProperty("tra_bank_id",paymentNfo.getTra_bank_id());
            p.addProperty("tra_account",paymentNfo.getTra_account());
            p.addProperty("idn_ban",paymentNfo.getIdn_ban());

            // Encryption happens only here. setPayment_info later stores whatever string it
            // receives without encrypting it, so replacing the bank data means building a new
            // object or encrypting before calling the setter.
            this.payment_info = AesCbcUtils.encryptFixedKey(p.toString());
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getFee_ref_id() {
            return fee_ref_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getPayment_info() {
            return payment_info;
        }

        public String getRequest_uuid() {
            return request_uuid;
        }

        public String[] getShip_no_list() {
            return ship_no_list;
        }

        public int getTxn_amount() {
            return txn_amount;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setFee_ref_id(String fee_ref_id) {
            this.fee_ref_id = fee_ref_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setPayment_info(String payment_info) {
            this.payment_info = payment_info;
        }

        public void setRequest_uuid(String request_uuid) {
            this.request_uuid = request_uuid;
        }

        public void setShip_no_list(String[] ship_no_list) {
            this.ship_no_list = ship_no_list;
        }

        public void setTxn_amount(int txn_amount) {
            this.txn_amount = txn_amount;
        }
    }

    /**
     * Credit-card check by fee_ref_id, with member id and access token from AppPrefs.
     */
    public class billCheckCreditCard
    {
        private String member_id;
        private String access_token;
        private String fee_ref_id;

        public billCheckCreditCard(Context context, String fee_ref_id)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.fee_ref_id = fee_ref_id;

        }

        public String getAccess_token() {
            return access_token;
        }

        public String getFee_ref_id() {
            return fee_ref_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setFee_ref_id(String fee_ref_id) {
            this.fee_ref_id = fee_ref_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Log detail request by payment_id, with member id and access token read at construction.
     */
    public class billPaymentLogDetail
    {
        private String member_id;
        private String access_token;
        private int payment_id;

        public billPaymentLogDetail(Context context, int payment_id)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.payment_id = payment_id;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getMember_id() {
            return member_id;
        }

        public int getPayment_id() {
            return payment_id;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setPayment_id(int payment_id) {
            this.payment_id = payment_id;
        }
    }

    /**
     * Phone-bill payment. request_uuid, fee_ref_id, bill_no, the deadline and the bill date are
     * copied from PaymentInfo as strings, the phone number becomes telecom_no, and the bank values
     * go into the encrypted payment_info.
     */
    public class billPayPhone
    {
        private String member_id;
        private String access_token;
        private String request_uuid;
        private String fee_ref_id;
        private String bill_no;
        private String telecom_no;
        private int txn_amount;
        private String payment_deadline;//繳費截止日
        private String bill_date;
        // encrypted JSON with tra_bank_id, tra_account and idn_ban
        private String payment_info;

        /**
         * A null PaymentInfo throws NullPointerException at the first getter. Each getter is
         * called once, and the three bank values are read only to build the JSON.
         */
        public billPayPhone(Context context, PaymentInfo paymentInfo)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.request_uuid = paymentInfo.getRequest_uuid();
            this.fee_ref_id = paymentInfo.getFee_ref_id();
            this.bill_no = paymentInfo.getBill_no();
            // The PaymentInfo getter is getPhone_number, but the field, and so the key, is
            // telecom_no.
            this.telecom_no = paymentInfo.getPhone_number();
            // Parsed before the JSON is built, so a non-numeric amount aborts construction with
            // NumberFormatException before any encryption is attempted.
            this.txn_amount = Integer.parseInt(paymentInfo.getTxn_amount());
            this.payment_deadline = paymentInfo.getPayment_deadline();
            this.bill_date = paymentInfo.getBill_date();
            JsonObject p = new JsonObject();
            p.addProperty("tra_bank_id",paymentInfo.getTra_bank_id());
            p.addProperty("tra_account",paymentInfo.getTra_account());
            p.addProperty("idn_ban",paymentInfo.getIdn_ban());

            this.payment_info = AesCbcUtils.encryptFixedKey(p.toString());
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getBill_date() {
            return bill_date;
        }

        public String getBill_no() {
            return bill_no;
        }

        public String getFee_ref_id() {
            return fee_ref_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getPayment_deadline() {
            return payment_deadline;
        }

        public String getPayment_info() {
            return payment_info;
        }

        public String getRequest_uuid() {
            return request_uuid;
        }

        public String getTelecom_no() {
            return telecom_no;
        }

        public int getTxn_amount() {
            return txn_amount;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setBill_date(String bill_date) {
            this.bill_date = bill_date;
        }

        public void setBill_no(String bill_no) {
            this.bill_no = bill_no;
        }

        public void setFee_ref_id(String fee_ref_id) {
            this.fee_ref_id = fee_ref_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setPayment_deadline(String payment_deadline) {
            this.payment_deadline = payment_deadline;
        }

        public void setPayment_info(String payment_info) {
            this.payment_info = payment_info;
        }

        public void setRequest_uuid(String request_uuid) {
            this.request_uuid = request_uuid;
        }

        public void setTelecom_no(String telecom_no) {
            this.telecom_no = telecom_no;
        }

        public void setTxn_amount(int txn_amount) {
            this.txn_amount = txn_amount;
        }
    }

    /**
     * Credit-card payment that carries notice_no instead of bill numbers. Amount parsing and
     * payment_info packing follow the same steps as billPayParkingFee.
     */
    public class billPayCreditCard
    {
        private String member_id;
        private String access_token;
        private String request_uuid;
        private String fee_ref_id;
        private String notice_no;
        private int txn_amount;
        // encrypted JSON with tra_bank_id, tra_account and idn_ban
        private String payment_info;

        public billPayCreditCard(Context context, PaymentInfo paymentInfo)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.request_uuid = paymentInfo.getRequest_uuid();
            this.fee_ref_id = paymentInfo.getFee_ref_id();
            this.notice_no = paymentInfo.getNotice_no();
            this.txn_amount = Integer.parseInt(paymentInfo.getTxn_amount());
            JsonObject p = new JsonObject();
            p.addProperty("tra_bank_id",paymentInfo.getTra_bank_id());
            p.addProperty("tra_account",paymentInfo.getTra_account());
            p.addProperty("idn_ban",paymentInfo.getIdn_ban());

            // Uses the same three keys as the other pay classes and the same
            // AesCbcUtils.encryptFixedKey call, with one encryption per construction.
            this.payment_info = AesCbcUtils.encryptFixedKey(p.toString());
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getFee_ref_id() {
            return fee_ref_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getNotice_no() {
            return notice_no;
        }

        public String getPayment_info() {
            return payment_info;
        }

        public String getRequest_uuid() {
            return request_uuid;
        }

        public int getTxn_amount() {
            return txn_amount;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setFee_ref_id(String fee_ref_id) {
            this.fee_ref_id = fee_ref_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setNotice_no(String notice_no) {
            this.notice_no = notice_no;
        }

        public void setPayment_info(String payment_info) {
            this.payment_info = payment_info;
        }

        public void setRequest_uuid(String request_uuid) {
            this.request_uuid = request_uuid;
        }

        public void setTxn_amount(int txn_amount) {
            this.txn_amount = txn_amount;
        }
    }

    /**
     * Phone-bill query. Here idn_ban travels as its own plain field, whereas the pay classes pack
     * it into payment_info.
     */
    public class billQueryPhone
    {
        private String member_id;
        private String access_token;
        private String fee_ref_id;
        private String telecom_no;
        private String idn_ban;

        /**
         * Parameters arrive in field order: fee_ref_id, telecom_no, idn_ban. All are Strings
         * stored without checks.
         */
        public billQueryPhone(Context context, String fee_ref_id, String telecom_no, String idn_ban)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.fee_ref_id = fee_ref_id;
            this.telecom_no = telecom_no;
            this.idn_ban= idn_ban;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getFee_ref_id() {
            return fee_ref_id;
        }

        public String getIdn_ban() {
            return idn_ban;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getTelecom_no() {
            return telecom_no;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setFee_ref_id(String fee_ref_id) {
            this.fee_ref_id = fee_ref_id;
        }

        public void setIdn_ban(String idn_ban) {
            this.idn_ban = idn_ban;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setTelecom_no(String telecom_no) {
            this.telecom_no = telecom_no;
        }
    }

    /**
     * Pre-payment check carrying the same notice_no, amount, deadline and verify_code that
     * billPayFuelTax sends, but with no request_uuid and no payment_info. idn_ban is a plain field
     * here.
     */
    public class billCheckFuelTax
    {
        private String member_id;
        private String access_token;
        private String notice_no;
        private int txn_amount;
        private String payment_deadline;
        private String idn_ban;
        private String verify_code;

        public billCheckFuelTax(Context context, PaymentInfo paymentInfo)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);

            this.notice_no = paymentInfo.getNotice_no();
            // The amount is already parsed here, so a malformed amount fails at the check stage
            // with NumberFormatException, before any pay object exists.
            this.txn_amount = Integer.parseInt(paymentInfo.getTxn_amount());
            this.payment_deadline = paymentInfo.getPayment_deadline();
            this.idn_ban = paymentInfo.getIdn_ban();
            this.verify_code = paymentInfo.getVerify_code();
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getIdn_ban() {
            return idn_ban;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getNotice_no() {
            return notice_no;
        }

        public String getPayment_deadline() {
            return payment_deadline;
        }

        public int getTxn_amount() {
            return txn_amount;
        }

        public String getVerify_code() {
            return verify_code;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setIdn_ban(String idn_ban) {
            this.idn_ban = idn_ban;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setNotice_no(String notice_no) {
            this.notice_no = notice_no;
        }

        public void setPayment_deadline(String payment_deadline) {
            this.payment_deadline = payment_deadline;
        }

        public void setTxn_amount(int txn_amount) {
            this.txn_amount = txn_amount;
        }

        public void setVerify_code(String verify_code) {
            this.verify_code = verify_code;
        }
    }

    /**
     * Payment counterpart of billCheckFuelTax. It adds request_uuid and moves idn_ban into the
     * encrypted payment_info together with the bank values.
     */
    public class billPayFuelTax
    {
        private String member_id;
        private String access_token;
        private String request_uuid;
        private String notice_no;
        private int txn_amount;
        private String payment_deadline;
        private String verify_code;
        // encrypted JSON with tra_bank_id, tra_account and idn_ban
        private String payment_info;

        public billPayFuelTax(Context context, PaymentInfo paymentInfo)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.request_uuid = paymentInfo.getRequest_uuid();
            this.notice_no = paymentInfo.getNotice_no();
            this.txn_amount = Integer.parseInt(paymentInfo.getTxn_amount());
            this.payment_deadline = paymentInfo.getPayment_deadline();
            this.verify_code = paymentInfo.getVerify_code();

            JsonObject p = new JsonObject();
            p.addProperty("tra_bank_id",paymentInfo.getTra_bank_id());
            p.addProperty("tra_account",paymentInfo.getTra_account());
            p.addProperty("idn_ban",paymentInfo.getIdn_ban());
            // Runs after the plain fields are set, so a bad amount throws before this encryption
            // is reached.
            this.payment_info = AesCbcUtils.encryptFixedKey(p.toString());
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getNotice_no() {
            return notice_no;
        }

        public String getPayment_deadline() {
            return payment_deadline;
        }

        public String getPayment_info() {
            return payment_info;
        }

        public String getRequest_uuid() {
            return request_uuid;
        }

        public int getTxn_amount() {
            return txn_amount;
        }

        public String getVerify_code() {
            return verify_code;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setNotice_no(String notice_no) {
            this.notice_no = notice_no;
        }

        public void setPayment_deadline(String payment_deadline) {
            this.payment_deadline = payment_deadline;
        }

        public void setPayment_info(String payment_info) {
            this.payment_info = payment_info;
        }

        public void setRequest_uuid(String request_uuid) {
            this.request_uuid = request_uuid;
        }

        public void setTxn_amount(int txn_amount) {
            this.txn_amount = txn_amount;
        }

        public void setVerify_code(String verify_code) {
            this.verify_code = verify_code;
        }
    }

    /**
     * Query built from a PaymentInfo, taking only car_no and idn_ban from it. There is no numeric
     * parsing step, so a malformed amount in the PaymentInfo does not affect this object.
     */
    public class billQueryETag
    {
        private String member_id;
        private String access_token;
        private String car_no;
        private String idn_ban;

        public billQueryETag(Context context, PaymentInfo paymentInfo)
        {
            this.access_token = AppPrefs.getAccessToken(context);
            this.member_id = AppPrefs.getMemberId(context);
            this.car_no = paymentInfo.getCar_no();
            this.idn_ban = paymentInfo.getIdn_ban();

        }

        public String getAccess_token() {
            return access_token;
        }

        public String getCar_no() {
            return car_no;
        }

        public String getIdn_ban() {
            return idn_ban;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setCar_no(String car_no) {
            this.car_no = car_no;
        }

        public void setIdn_ban(String idn_ban) {
            this.idn_ban = idn_ban;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Pay request with no fee_ref_id or notice number. request_uuid and the parsed amount are the
     * only plain payment values besides identity.
     */
    public class billPayETag
    {
        private String member_id;
        private String access_token;
        private String request_uuid;
        private int txn_amount;
        // encrypted JSON with tra_bank_id and tra_account
        private String payment_info;
        public billPayETag(Context context, PaymentInfo paymentInfo)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.request_uuid = paymentInfo.getRequest_uuid();
            this.txn_amount = Integer.parseInt(paymentInfo.getTxn_amount());
            // Leaves out idn_ban, which every other pay constructor here adds to this JSON.
            JsonObject p = new JsonObject();
            p.addProperty("tra_bank_id",paymentInfo.getTra_bank_id());
            p.addProperty("tra_account",paymentInfo.getTra_account());

            this.payment_info = AesCbcUtils.encryptFixedKey(p.toString());
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getPayment_info() {
            return payment_info;
        }

        public String getRequest_uuid() {
            return request_uuid;
        }

        public int getTxn_amount() {
            return txn_amount;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setPayment_info(String payment_info) {
            this.payment_info = payment_info;
        }

        public void setRequest_uuid(String request_uuid) {
            this.request_uuid = request_uuid;
        }

        public void setTxn_amount(int txn_amount) {
            this.txn_amount = txn_amount;
        }
    }

    /**
     * Water-bill query by water_no, with member id and access token; the token is read first.
     */
    public class billQueryTaipeiWater
    {
        private String member_id;
        private String access_token;
        private String water_no;

        public billQueryTaipeiWater(Context context, String water_no)
        {
            this.access_token = AppPrefs.getAccessToken(context);
            this.member_id = AppPrefs.getMemberId(context);
            this.water_no = water_no;

        }

        public String getAccess_token() {
            return access_token;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getWater_no() {
            return water_no;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setWater_no(String water_no) {
            this.water_no = water_no;
        }
    }

    /**
     * Pay request shaped like the one above it, except that its JSON also carries idn_ban.
     */
    public class billPayTaipeiWater
    {
        private String member_id;
        private String access_token;
        private String request_uuid;
        private int txn_amount;
        // encrypted JSON with tra_bank_id, tra_account and idn_ban
        private String payment_info;
        public billPayTaipeiWater(Context context, PaymentInfo paymentInfo)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.access_token = AppPrefs.getAccessToken(context);
            this.request_uuid = paymentInfo.getRequest_uuid();
            // Same parsing rule as the other pay classes: "800" becomes 800, while text with
            // separators or decimals throws before payment_info is built.
            this.txn_amount = Integer.parseInt(paymentInfo.getTxn_amount());
            JsonObject p = new JsonObject();
            p.addProperty("tra_bank_id",paymentInfo.getTra_bank_id());
            p.addProperty("tra_account",paymentInfo.getTra_account());
            p.addProperty("idn_ban",paymentInfo.getIdn_ban());

            this.payment_info = AesCbcUtils.encryptFixedKey(p.toString());
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getPayment_info() {
            return payment_info;
        }

        public String getRequest_uuid() {
            return request_uuid;
        }

        public int getTxn_amount() {
            return txn_amount;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setPayment_info(String payment_info) {
            this.payment_info = payment_info;
        }

        public void setRequest_uuid(String request_uuid) {
            this.request_uuid = request_uuid;
        }

        public void setTxn_amount(int txn_amount) {
            this.txn_amount = txn_amount;
        }

    }

    /**
     * Requests a bill-payment page URL for a fee_type. The "" initializers of member_id and
     * access_token are overwritten by the AppPrefs values in the constructor.
     */
    public class getBillPaymentWebViewUrl
    {
        private String member_id = "";
        private String access_token = "";
        private int fee_type;

        public getBillPaymentWebViewUrl(Context context, int fee_type)
        {
            this.member_id = AppPrefs.getMemberId(context);
            this.fee_type = fee_type;
            this.access_token = AppPrefs.getAccessToken(context);

        }

        public String getAccess_token()
        {
            return access_token;
        }

        public int getFee_type() {
            return fee_type;
        }

        public String getMember_id()
        {
            return member_id;
        }

        public void setAccess_token(String access_token)
        {
            this.access_token = access_token;
        }

        public void setFee_type(int fee_type) {
            this.fee_type = fee_type;
        }

        public void setMember_id(String member_id)
        {
            this.member_id = member_id;
        }
    }

    /**
     * Has the same fields as actCompleteInvoiceList, but this class also exposes member_id through
     * a getter and a setter.
     */
    public class actCompleteInvoiceListForCoinBack{
        private String member_id;
        private int act_id;
        public actCompleteInvoiceListForCoinBack(Context c, int actId) {
            this.member_id = AppPrefs.getMemberId((c));
            this.act_id = actId;
        }
        public int getAct_id() {
            return act_id;
        }
        public String getMember_id() {
            return member_id;
        }

        public void setAct_id(int act_id) {
            this.act_id = act_id;
        }
        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }
}
