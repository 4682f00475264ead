/*
 * Sets up the app's Realm storage. initRealm initializes Realm, builds a stepwise migration that
 * brings an older on-disk file up to schema version 22, and installs it as the default
 * configuration for the file named rabbit.realm. The migration edits the dynamic schema by class
 * and field name: it gets or creates each class, then adds string or int columns, single-object
 * links and list links. getInMemoryRealm separately opens one in-memory Realm on first use and
 * keeps it in a static field. initRealm must run first, because it is the only place that calls
 * Realm.init.
 */
package app.database;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Static holder for Realm setup. initRealm configures the persistent default Realm, and
 * getInMemoryRealm hands out a cached in-memory Realm.
 */
public class RealmManager {
    /**
     * Starts null and is filled by getInMemoryRealm on its first call. Because it is public, code
     * that reassigns it directly bypasses that lazy creation.
     */
    public static Realm inMemoryRealm;


    /**
     * Call once at startup, before any Realm.getDefaultInstance or getInMemoryRealm call. It opens
     * no file itself; it only registers the configuration and migration that the default instance
     * uses later.
     */
    public static void initRealm(Context context) {
        // Realm has to be initialized with a Context before any configuration can be opened. This
        // includes the in-memory one built in getInMemoryRealm.
        Realm.init(context);
        // 定义迁移规则
        RealmMigration migration = new RealmMigration() {
            // Realm calls this once per open when the file's stored version is lower than the
            // configured schemaVersion. The ifs form a chain: each block checks oldVersion,
            // applies its changes and advances oldVersion, so the next block matches in the same
            // call. The steps begin at version 2.
            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                // Changes go through this dynamic schema by string name, so each class and field
                // name must match the model class and field names exactly, or Realm reports a
                // schema mismatch on open.
                RealmSchema schema = realm.getSchema();
                /**
                 * 版本 2 → 3
                 * 1、InitConfig 增加字段 String is_open_club
                 * 2、SystemSettings 增加字段 String is_say_hello
                 */
                if (oldVersion == 2){
                    // schema.get returns null when the class is not in the file. The create call
                    // below then makes an empty class, so the field additions that follow always
                    // have a target.
                    RealmObjectSchema initConfigSchema = schema.get("InitConfig");
                    if (initConfigSchema == null){
                        initConfigSchema = schema.create("InitConfig");
                    }
                    // addField throws if the column already exists, so the hasField check lets
                    // this step run against a file that already has the column.
                    if (!initConfigSchema.hasField("is_open_club")){
                        initConfigSchema.addField("is_open_club",String.class);
                    }
                    RealmObjectSchema systemSettingSchema = schema.get("SystemSettings");
                    if (systemSettingSchema == null ){
                        systemSettingSchema  = schema.create("SystemSettings");
                    }
                    if (!systemSettingSchema.hasField("is_say_hello")){
                        systemSettingSchema.addField("is_say_hello",String.class);
                    }
                    // Moves 2 to 3, so the following 3-or-4 block also runs in this same migrate
                    // call.
                    oldVersion++;
                }
                /**
                 * 版本 3、4 → 5
                 * 1、Friend 增加字段 String index_say_hello
                 */
                if (oldVersion == 3 || oldVersion == 4){
                    // Files at version 3 and files at version 4 both enter this block. The step
                    // only adds a column to Friend.
                    RealmObjectSchema friendSchema = schema.get("Friend");
                    if (friendSchema == null){
                        friendSchema = schema.create("Friend");
                    }
                    if (!friendSchema.hasField("index_say_hello")){
                        friendSchema.addField("index_say_hello",String.class);
                    }
                    // The value is assigned, not incremented, so both entry versions land on 5.
                    // With ++ a file starting at 3 would reach 4 and then skip the version 5
                    // block.
                    oldVersion = 5;
                }
                /**
                 * 版本 5 → 6
                 * 1、UserInfo 增加字段 String is_pay、index_say_hello
                 * 2、UserInfo 增加对象字段 guardian_icon_url
                 */
                if (oldVersion == 5){
                    // The 5 to 6 step adds two string columns and an object link to UserInfo, each
                    // guarded so it is skipped if already present.
                    RealmObjectSchema userInfoSchema = schema.get("UserInfo");
                    if(userInfoSchema == null){
                        userInfoSchema = schema.create("UserInfo");
                    }
                    if (!userInfoSchema.hasField("is_pay")){
                        userInfoSchema.addField("is_pay",String.class);
                    }
                    if (!userInfoSchema.hasField("index_say_hello")){
                        userInfoSchema.addField("index_say_hello",String.class);
                    }
                    //守护icon url
                    if (!userInfoSchema.hasField("guardian_icon_url")){
                        // The target class is looked up or created only when the link is missing.
                        // A newly created UserInfo_Guardian_Icon has no columns of its own here.
                        RealmObjectSchema Guardian_icon =  schema.get("UserInfo_Guardian_Icon");
                        if (Guardian_icon == null){
                            Guardian_icon = schema.create("UserInfo_Guardian_Icon");
                        }
                        // addRealmObjectField makes a single-object link. The target schema must
                        // already exist, which is why it is fetched or created just above.
                        userInfoSchema.addRealmObjectField("guardian_icon_url",Guardian_icon);
                    }
                    oldVersion = 6;
                }
                /**
                 * 版本 6 → 7
                 * 1、UserTag 字段 String tag bg_color
                 * 2、Friend 增加字段 String nickname_color 及标签列表 user_tags
                 * 3、UserInfo 增加字段 String chat_rate_text、vip_tag、user_tags
                 * 4、NoticeConfig、InitConfig_ExtInfo、InitConfig_Beauty 字段，InitConfig 关联字段
                 *
                 */
                if (oldVersion == 6 ){
                    // The 6 to 7 step builds UserTag first, because both Friend and UserInfo link
                    // to it by list later in this block.
                    RealmObjectSchema userTag = schema.get("UserTag");
                    if (userTag == null) {
                        userTag = schema.create("UserTag");
                    }
                    // These two adds and most adds in the following blocks have no hasField check,
                    // so each runs exactly once as the file passes this version.
                    userTag.addField("tag",String.class);
                    userTag.addField("bg_color",String.class);

                    RealmObjectSchema friend_userTag =  schema.get("Friend");
                    if (friend_userTag == null ){
                        friend_userTag = schema.create("Friend");
                    }
                    if (!friend_userTag.hasField("nickname_color")){
                        friend_userTag.addField("nickname_color",String.class);
                    }
                    // A list link to UserTag: each Friend row can hold any number of UserTag rows.
                    friend_userTag.addRealmListField("user_tags", userTag);
                    RealmObjectSchema userInfoSchema = schema.get("UserInfo");
                    if(userInfoSchema == null){
                        userInfoSchema = schema.create("UserInfo");
                    }
                    if (!userInfoSchema.hasField("chat_rate_text")){
                        userInfoSchema.addField("chat_rate_text",String.class);
                    }
                    // IconInfo is only fetched or created here to serve as the element class of
                    // the vip_tag list below.
                    RealmObjectSchema iconInfo = schema.get("IconInfo");
                    if (iconInfo == null){
                        iconInfo = schema.create("IconInfo");
                    }
                    // UserInfo gets two list links, vip_tag to IconInfo and user_tags to the same
                    // UserTag class that Friend uses.
                    userInfoSchema.addRealmListField("vip_tag",iconInfo);
                    userInfoSchema.addRealmListField("user_tags",userTag);
                    // NoticeConfig, InitConfig_ExtInfo and InitConfig_Beauty are filled with
                    // columns before InitConfig links to them, so each link points at a class that
                    // already has its fields.
                    RealmObjectSchema noticeConfig = schema.get("NoticeConfig");
                    if (noticeConfig == null){
                        noticeConfig = schema.create("NoticeConfig");
                    }
                    noticeConfig.addField("is_show",String.class);
                    noticeConfig.addField("msg_one",String.class);
                    noticeConfig.addField("msg_two",String.class);
                    RealmObjectSchema extInfo = schema.get("InitConfig_ExtInfo");
                    if (extInfo == null){
                        extInfo = schema.create("InitConfig_ExtInfo");
                    }
                    extInfo.addField("notice_url",String.class);
                    RealmObjectSchema initConfigBeauty = schema.get("InitConfig_Beauty");
                    if (initConfigBeauty == null){
                        initConfigBeauty = schema.create("InitConfig_Beauty");
                    }
                    initConfigBeauty.addField("tisdkkey",String.class);
                    initConfigBeauty.addField("defaultSe",String.class);
                    RealmObjectSchema initConfig = schema.get("InitConfig");
                    if(initConfig == null){
                        initConfig = schema.create("InitConfig");
                    }
                    // Three single-object links from InitConfig, plus two string columns added
                    // right after.
                    initConfig.addRealmObjectField("sys_notice",noticeConfig);
                    initConfig.addRealmObjectField("ext_info",extInfo);
                    initConfig.addRealmObjectField("beauty",initConfigBeauty);
                    initConfig.addField("chat_btn",String.class);
                    initConfig.addField("chat_notice",String.class);
                    oldVersion = 7;
                }
                /**
                 * 版本 7 → 8
                 * 1、InitConfig 增加字段 String face_analyze
                 */
                if (oldVersion == 7){
                    // The 7 to 8 step adds one string column to InitConfig.
                    RealmObjectSchema initConfig = schema.get("InitConfig");
                    if(initConfig == null){
                        initConfig = schema.create("InitConfig");
                    }
                    initConfig.addField("face_analyze",String.class);
                    oldVersion = 8;
                }
                /**
                 * 版本 8 → 9
                 * 1、InitConfig 增加字段 String hangup_not_income
                 */
                if (oldVersion == 8){
                    // The 8 to 9 step adds one string column to InitConfig.
                    RealmObjectSchema initConfig = schema.get("InitConfig");
                    if(initConfig == null){
                        initConfig = schema.create("InitConfig");
                    }
                    initConfig.addField("hangup_not_income",String.class);
                    oldVersion = 9;
                }
                /**
                 * 版本 9 → 10
                 * 1、DynamicInfo 字段 String total
                 * 2、LabelInfo 字段 String copy
                 * 3、MenuEntity 字段 String id,img_src,img_link,btn
                 * 4、UserInfo_Guardstat 字段 String follows,funs
                 * 5、UserVerifyTagEntity 字段 String url desc，int w h
                 * 6、UserVerifyEntity 字段 String target，UserVerifyTagEntity 列表 tag
                 * 7、LabelEntity 字段 String id name
                 * 8、UserExtension 字段 String height weight profession，LabelEntity 列表 expects hobby
                 * 9、UserInfo 字段 extension userVerifyEntity，String constellation，int online
                 * 10、Friend 字段 String update_time，String extend_attr
                 * 11、InitConfig_Tab 增加字段 String style
                 *
                 */
                if (oldVersion == 9){
                    //DynamicInfo
                    RealmObjectSchema dynamicInfo = schema.get("DynamicInfo");
                    // The 9 to 10 step creates or extends eleven classes. The ones used as link
                    // targets, UserVerifyTagEntity, LabelEntity, UserExtension and
                    // UserVerifyEntity, get their columns before anything links to them.
                    if (dynamicInfo == null){
                        dynamicInfo = schema.create("DynamicInfo");
                    }
                    dynamicInfo.addField("total",String.class);
                    RealmObjectSchema labelInfo = schema.get("LabelInfo");
                    if (labelInfo == null){
                        labelInfo = schema.create("LabelInfo");
                    }
                    labelInfo.addField("copy",String.class);
                    RealmObjectSchema menuInfo = schema.get("MenuEntity");
                    if (menuInfo == null){
                        menuInfo = schema.create("MenuEntity");
                    }
                    menuInfo.addField("id",String.class);
                    menuInfo.addField("img_src",String.class);
                    menuInfo.addField("img_link",String.class);
                    menuInfo.addField("btn",String.class);
                    RealmObjectSchema userGuardstatInfo = schema.get("UserInfo_Guardstat");
                    if (userGuardstatInfo == null){
                        userGuardstatInfo = schema.create("UserInfo_Guardstat");
                    }
                    userGuardstatInfo.addField("follows",String.class);
                    userGuardstatInfo.addField("funs",String.class);
                    RealmObjectSchema userVerifyTagEntity = schema.get("UserVerifyTagEntity");
                    if (userVerifyTagEntity == null){
                        userVerifyTagEntity = schema.create("UserVerifyTagEntity");
                    }
                    userVerifyTagEntity.addField("url",String.class);
                    userVerifyTagEntity.addField("desc",String.class);
                    // int.class gives a required integer column, so rows that exist during
                    // migration read as 0 rather than null.
                    userVerifyTagEntity.addField("w",int.class);
                    userVerifyTagEntity.addField("h",int.class);
                    RealmObjectSchema userVerifyEntity = schema.get("UserVerifyEntity");
                    if (userVerifyEntity == null){
                        userVerifyEntity = schema.create("UserVerifyEntity");
                    }
                    userVerifyEntity.addField("target",String.class);
                    // UserVerifyEntity holds a list of UserVerifyTagEntity rows under the name
                    // tag.
                    userVerifyEntity.addRealmListField("tag",userVerifyTagEntity);
                    RealmObjectSchema labelEntity = schema.get("LabelEntity");
                    if (labelEntity == null){
                        labelEntity = schema.create("LabelEntity");
                    }
                    labelEntity.addField("id",String.class);
                    labelEntity.addField("name",String.class);
                    RealmObjectSchema userExtension = schema.get("UserExtension");
                    if (userExtension == null){
                        userExtension = schema.create("UserExtension");
                    }
                    userExtension.addField("height",String.class);
                    userExtension.addField("weight",String.class);
                    userExtension.addField("profession",String.class);
                    // expects and hobby are two separate lists that share the one LabelEntity
                    // element class.
                    userExtension.addRealmListField("expects",labelEntity);
                    userExtension.addRealmListField("hobby",labelEntity);
                    RealmObjectSchema userInfo = schema.get("UserInfo");
                    if (userInfo == null){
                        userInfo = schema.create("UserInfo");
                    }
                    // Links UserInfo to the UserExtension and UserVerifyEntity classes built
                    // above, and adds a string and an int column.
                    userInfo.addRealmObjectField("extension",userExtension);
                    userInfo.addRealmObjectField("userVerifyEntity",userVerifyEntity);
                    userInfo.addField("constellation",String.class);
                    userInfo.addField("online",int.class);
                    RealmObjectSchema friend = schema.get("Friend");
                    if (friend == null){
                        friend = schema.create("Friend");
                    }
                    // Friend gains two plain string columns in this step.
                    friend.addField("update_time",String.class);
                    friend.addField("extend_attr",String.class);

                    RealmObjectSchema initConfigTab = schema.get("InitConfig_Tab");
                    if(initConfigTab == null){
                        initConfigTab = schema.create("InitConfig_Tab");
                    }
                    // The last change of the 9 to 10 step, adding a string column to
                    // InitConfig_Tab.
                    initConfigTab.addField("style",String.class);
                    oldVersion = 10;
                }
                 /*
                 * 版本 10 → 11
                 * UserInfo 字段 String we_chat_status
                 */
                if (oldVersion == 10) {
                    // The 10 to 11 step adds one string column to UserInfo.
                    RealmObjectSchema userInfo = schema.get("UserInfo");
                    if (userInfo == null) {
                        userInfo = schema.create("UserInfo");
                    }
                    userInfo.addField("we_chat_status", String.class);

                    oldVersion = 11;
                }
                /**
                 * 版本 11 → 12
                 * 1、UserInfo 字段 String we_chat
                 *
                 */
                if (oldVersion == 11) {
                    // The 11 to 12 step adds one string column to UserInfo.
                    RealmObjectSchema userInfo = schema.get("UserInfo");
                    if (userInfo == null) {
                        userInfo = schema.create("UserInfo");
                    }
                    userInfo.addField("we_chat", String.class);
                    oldVersion = 12;
                }
                /**
                 * 版本 12 → 13
                 * 1、InitConfig_Screenshot 字段 String status before frequency_before frequency no_reporting addr
                 * 2、InitConfig_Config 对象字段 screenshot
                 *
                 */
                if (oldVersion == 12){
                    // The 12 to 13 step adds six string columns to InitConfig_Screenshot, then
                    // links it from InitConfig_Config.
                    RealmObjectSchema initConfigSreenShot = schema.get("InitConfig_Screenshot");
                    if (initConfigSreenShot == null){
                        initConfigSreenShot = schema.create("InitConfig_Screenshot");
                    }
                    initConfigSreenShot.addField("status",String.class);
                    initConfigSreenShot.addField("before",String.class);
                    initConfigSreenShot.addField("frequency_before",String.class);
                    initConfigSreenShot.addField("frequency",String.class);
                    initConfigSreenShot.addField("no_reporting",String.class);
                    initConfigSreenShot.addField("addr",String.class);
                    RealmObjectSchema initConfigConfig = schema.get("InitConfig_Config");
                    if (initConfigConfig == null){
                        initConfigConfig = schema.create("InitConfig_Config");
                    }
                    // A single-object link, so each InitConfig_Config row refers to at most one
                    // screenshot row.
                    initConfigConfig.addRealmObjectField("screenshot",initConfigSreenShot);
                    oldVersion = 13;
                }
                /**
                 * 版本 13 → 14
                 * 1、UserInfo 字段 String ip_address
                 *
                 */
                if (oldVersion == 13){
                    // The 13 to 14 step adds one string column to UserInfo.
                    RealmObjectSchema userInfo = schema.get("UserInfo");
                    if (userInfo == null){
                        userInfo = schema.create("UserInfo");
                    }
                    userInfo.addField("ip_address",String.class);
                    oldVersion = 14;
                }
                /**
                 * 版本 14 → 15
                 * 1、InitConfig_Config 字段 int grade_show
                 *
                 */
                if (oldVersion == 14){
                    // The 14 to 15 step adds a required int column to InitConfig_Config, which
                    // reads 0 on existing rows.
                    RealmObjectSchema initConfigConfig = schema.get("InitConfig_Config");
                    if (initConfigConfig == null){
                        initConfigConfig = schema.create("InitConfig_Config");
                    }
                    initConfigConfig.addField("grade_show",int.class);
                    oldVersion = 15;
                }
                /**
                 * 版本 15 → 16
                 * 1、InitConfig_SearchTopMenu 字段 String status，SearchTopMenu 列表 menu
                 * 2、SearchTopMenu 字段 String title href ,SearchTopMenuIcon icon
                 * 3、SearchTopMenuIcon 字段 String url，int w h
                 * 4、InitConfig_Config 对象字段 search_top_menu
                 *
                 */
                if (oldVersion == 15){
                    // The 15 to 16 step builds a three-level tree bottom-up. InitConfig_Config
                    // links one InitConfig_SearchTopMenu, which holds a list of SearchTopMenu, and
                    // each SearchTopMenu links one SearchTopMenuIcon.
                    RealmObjectSchema initConfigSearchTopMenuSchema = schema.get("InitConfig_SearchTopMenu");
                    if (initConfigSearchTopMenuSchema == null){
                        initConfigSearchTopMenuSchema = schema.create("InitConfig_SearchTopMenu");
                    }
                    initConfigSearchTopMenuSchema.addField("status",String.class);
                    RealmObjectSchema searchTopMenuSchema = schema.get("SearchTopMenu");
                    if (searchTopMenuSchema == null){
                        searchTopMenuSchema = schema.create("SearchTopMenu");
                    }
                    searchTopMenuSchema.addField("title",String.class);
                    searchTopMenuSchema.addField("href",String.class);
                    RealmObjectSchema searchTopMenuIconSchema = schema.get("SearchTopMenuIcon");
                    if (searchTopMenuIconSchema == null){
                        searchTopMenuIconSchema = schema.create("SearchTopMenuIcon");
                    }
                    searchTopMenuIconSchema.addField("url",String.class);
                    searchTopMenuIconSchema.addField("w",int.class);
                    searchTopMenuIconSchema.addField("h",int.class);
                    // Each menu entry is linked to one icon only after the icon class has its url,
                    // w and h columns.
                    searchTopMenuSchema.addRealmObjectField("icon",searchTopMenuIconSchema);
                    // The list field menu can only be added once SearchTopMenu exists, which is
                    // ensured above.
                    initConfigSearchTopMenuSchema.addRealmListField("menu",searchTopMenuSchema);
                    RealmObjectSchema initConfigConfig = schema.get("InitConfig_Config");
                    if (initConfigConfig == null){
                        initConfigConfig = schema.create("InitConfig_Config");
                    }
                    // This link is the one that connects the new menu tree to the existing config
                    // object.
                    initConfigConfig.addRealmObjectField("search_top_menu",initConfigSearchTopMenuSchema);
                    oldVersion = 16;
                }
                 /**
                 * 版本 16 → 17
                 * 1、InitConfig_Config 字段 String chat_msg_show
                 * 2、Top_tips、UserProfile、Friend、DynamicModel、GoodsListBean、PayListBean、RecentHeaderInfo、Plist 补充字段
                 *
                 */
                if (oldVersion == 16) {
                    // The 16 to 17 step starts with one unguarded column on InitConfig_Config, and
                    // every later change in it checks hasField first.
                    RealmObjectSchema initConfig = schema.get("InitConfig_Config");
                    if (initConfig == null) {
                        initConfig = schema.create("InitConfig_Config");
                    }
                    initConfig.addField("chat_msg_show", String.class);

                    // Top_tips and UserProfile receive their text and color or name and value
                    // columns. UserProfile is then used as the element class of Friend's
                    // user_profile list.
                    RealmObjectSchema scheme = schema.get("Top_tips");
                    if (scheme == null) {
                        scheme = schema.create("Top_tips");
                    }
                    if (!scheme.hasField("text")){
                        scheme.addField("text",String.class);
                    }
                    if (!scheme.hasField("color")){
                        scheme.addField("color",String.class);
                    }
                    RealmObjectSchema profile = schema.get("UserProfile");
                    if (profile == null) {
                        profile = schema.create("UserProfile");
                    }
                    if (!profile.hasField("name")){
                        profile.addField("name",String.class);
                    }
                    if (!profile.hasField("value")){
                        profile.addField("value",String.class);
                    }
                    RealmObjectSchema friend = schema.get("Friend");
                    if (friend == null) {
                        friend = schema.create("Friend");
                    }
                    if (!friend.hasField("user_profile")){
                        friend.addRealmListField("user_profile",profile);
                    }
                    RealmObjectSchema dynamicModel = schema.get("DynamicModel");
                    if (dynamicModel == null) {
                        dynamicModel = schema.create("DynamicModel");
                    }
                    if (!dynamicModel.hasField("master_map")){
                        // addRealmListField with String.class makes a list of plain strings rather
                        // than a list of linked objects.
                        dynamicModel.addRealmListField("master_map",String.class);
                    }
                    if (!dynamicModel.hasField("isMoreOpen")){
                        // The boxed Boolean type makes a nullable boolean column, so existing rows
                        // read null until they are written.
                        dynamicModel.addField("isMoreOpen",Boolean.class);
                        if (dynamicModel.isNullable("isMoreOpen")){
                            dynamicModel.setNullable("isMoreOpen", true);
                        }
                    }
                    RealmObjectSchema goodsListBean = schema.get("GoodsListBean");
                    if (goodsListBean == null) {
                        goodsListBean = schema.create("GoodsListBean");
                    }
                    // The same int column item_type is added to GoodsListBean, PayListBean and
                    // RecentHeaderInfo. Each is guarded separately, so a class that already has it
                    // is left alone.
                    if (!goodsListBean.hasField("item_type")){
                        goodsListBean.addField("item_type",int.class);
                    }

                    RealmObjectSchema payListBean = schema.get("PayListBean");
                    if (payListBean == null) {
                        payListBean = schema.create("PayListBean");
                    }
                    if (!payListBean.hasField("item_type")){
                        payListBean.addField("item_type",int.class);
                    }

                    RealmObjectSchema headerInfo = schema.get("RecentHeaderInfo");
                    if (headerInfo == null) {
                        headerInfo = schema.create("RecentHeaderInfo");
                    }
                    if (!headerInfo.hasField("item_type")){
                        headerInfo.addField("item_type",int.class);
                    }

                    // Plist gains the avatar_video and avatar string columns, each only if absent.
                    RealmObjectSchema plist = schema.get("Plist");
                    if (plist == null) {
                        plist = schema.create("Plist");
                    }
                    if (!plist.hasField("avatar_video")){
                        plist.addField("avatar_video",String.class);
                    }
                    if (!plist.hasField("avatar")){
                        plist.addField("avatar",String.class);
                    }
                    // Moves 16 to 17 so the next block runs in this same call.
                    oldVersion++;
                }
                // The 17 to 18 step adds the required int column junior to SystemSettings.
                if(oldVersion == 17){
                    RealmObjectSchema systemSettingSchema = schema.get("SystemSettings");
                    if (systemSettingSchema == null ){
                        systemSettingSchema  = schema.create("SystemSettings");
                    }
                    if (!systemSettingSchema.hasField("junior")){
                        systemSettingSchema.addField("junior",int.class);
                    }
                    oldVersion++;
                }
                // The 18 to 19 step adds an InitConfig_Beian link with num and b_url columns. The
                // target class is prepared only when InitConfig lacks the beian field.
                if(oldVersion == 18){
                    RealmObjectSchema initConfig = schema.get("InitConfig");
                    if (initConfig == null ){
                        initConfig  = schema.create("InitConfig");
                    }
                    if (!initConfig.hasField("beian")){
                        RealmObjectSchema initConfigBeian = schema.get("InitConfig_Beian");
                        if (initConfigBeian == null ){
                            initConfigBeian  = schema.create("InitConfig_Beian");
                        }
                        if (!initConfigBeian.hasField("num")){
                            initConfigBeian.addField("num",String.class);
                        }
                        if (!initConfigBeian.hasField("b_url")){
                            initConfigBeian.addField("b_url",String.class);
                        }
                        initConfig.addRealmObjectField( "beian",initConfigBeian);
                    }
                    oldVersion++;
                }
                // The 19 to 20 step adds a required int column black to InitConfig.
                if(oldVersion == 19){
                    RealmObjectSchema initConfig = schema.get("InitConfig");
                    if (initConfig == null ){
                        initConfig  = schema.create("InitConfig");
                    }
                    if (!initConfig.hasField("black")){
                        initConfig.addField("black",int.class);
                    }
                    oldVersion++;
                }
                // The 20 to 21 step adds the domain link to an InitConfigDomainResult object
                // holding three string columns.
                if(oldVersion == 20){
                    RealmObjectSchema initConfig = schema.get("InitConfig");
                    if (initConfig == null ){
                        initConfig  = schema.create("InitConfig");
                    }
                    if (!initConfig.hasField("domain")){
                        RealmObjectSchema initConfigDomainResult = schema.get("InitConfigDomainResult");
                        if (initConfigDomainResult == null ){
                            initConfigDomainResult  = schema.create("InitConfigDomainResult");
                        }
                        if (!initConfigDomainResult.hasField("ca")){
                            initConfigDomainResult.addField("ca",String.class);
                        }
                        if (!initConfigDomainResult.hasField("dm")){
                            initConfigDomainResult.addField("dm",String.class);
                        }
                        if (!initConfigDomainResult.hasField("tips")){
                            initConfigDomainResult.addField("tips",String.class);
                        }
                        initConfig.addRealmObjectField( "domain",initConfigDomainResult);
                    }
                    oldVersion++;
                }
                // Final step, from 21 toward 22. Unlike the others it does not advance oldVersion,
                // because no block follows; a new block placed after it would not match unless an
                // increment is added here.
                if(oldVersion == 21){
                    RealmObjectSchema initConfigBeauty = schema.get("InitConfig_Beauty");
                    if(initConfigBeauty == null){
                        initConfigBeauty = schema.create("InitConfig_Beauty");
                    }
                    if (!initConfigBeauty.hasField("upload_url")){
                        initConfigBeauty.addField("upload_url",String.class);
                    }
                }
            }
        };
        // schemaVersion 22 is one above the last step's entry version, 21. Example: a file stored
        // at 19 runs the 19 block (black), goes to 20 and runs the domain block, goes to 21 and
        // runs the upload_url block, and is then opened as version 22.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("rabbit.realm")
                .schemaVersion(22)
                // 替换原有的Migration，使用自己定义的migration
                .migration(migration)
                .build());
    }


    /**
     * Lazily opens one shared in-memory Realm. Realm instances are bound to the thread that opened
     * them, so the cached instance is for the thread that made the first call.
     */
    public static Realm getInMemoryRealm() {
        // Only the first call builds the instance. Later calls return the same object.
        if (inMemoryRealm == null) {
            // No schemaVersion or migration is set, since an in-memory Realm has no older file to
            // upgrade. Its data lives only while at least one instance for inMem.realm stays open.
            inMemoryRealm = Realm.getInstance(new RealmConfiguration.Builder()
                    .name("inMem.realm")
                    .inMemory()
                    .build());
        }
        return inMemoryRealm;
    }
}
